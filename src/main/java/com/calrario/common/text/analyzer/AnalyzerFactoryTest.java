/*
 * Checks that AnalyzerFactory returns a CJKUnigramAnalyzer for ja_JP when the one-ideograph flag
 * is set.
 */
package com.calrario.common.text.analyzer;

import org.apache.lucene.analysis.Analyzer;
import org.junit.Assert;
import org.junit.Test;

public class AnalyzerFactoryTest {
	
	@Test
	public void testOneIdeogram() {
		boolean isOneIdeogramToken = true;
		Analyzer analyzer = AnalyzerFactory.getInstance("ja_JP", isOneIdeogramToken);
		Assert.assertTrue(analyzer instanceof CJKUnigramAnalyzer);
	}
}
