/*
 * Builds small XLIFF documents whose header holds metrics:count entries, imports them into Metrics
 * and checks the counters read, their sums and a percentage.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class MetricsTest {

	private static Metrics read(String counts) throws Exception {
		String xliff = "<xliff xmlns:metrics=\"urn:metrics\"><file><header><metrics:metrics>" + counts
				+ "</metrics:metrics></header></file></xliff>";
		// A default factory, which is not namespace aware, parses the text, so element names keep
		// their metrics: prefix as written.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xliff.getBytes(StandardCharsets.UTF_8)));
		Metrics metrics = new Metrics();
		metrics.importValues(doc);
		return metrics;
	}

	/** The counts of two files' XLIFF metrics are read by type and category and summed for the project. */
	@Test
	public void metricsOfTwoFilesAreReadAndSummed() throws Exception {
		Metrics first = read("<metrics:count type=\"TotalWordCount\" value=\"100\"/>"
				+ "<metrics:count type=\"ExactMatchedWordCount\" value=\"20\"/>"
				+ "<metrics:count type=\"FuzzyMatchedWordCount\" category=\"95-99\" value=\"30\"/>");
		Metrics second = read("<metrics:count type=\"TotalWordCount\" value=\"50\"/>"
				+ "<metrics:count type=\"ExactMatchedWordCount\" value=\"10\"/>"
				+ "<metrics:count type=\"FuzzyMatchedWordCount\" category=\"75-84\" value=\"5\"/>");

		Metrics sum = first.add(second);

		// 100 from the first file plus 50 from the second.
		assertEquals(150, sum.getTotalWordCount());
		// 20 plus 10.
		assertEquals(30, sum.getExactMatchedWordCount());
		// Only the first file has category 95-99, which is expected in C1; only the second has
		// 75-84, which is expected in C3.
		assertEquals(30, sum.getFuzzyMatchedWordCountC1());
		assertEquals(5, sum.getFuzzyMatchedWordCountC3());
		// 30 exact words of 150 in total is 20 percent.
		assertEquals(20, sum.getExactMatchedWordCountPercentage());
		// add must leave the first operand's total at 100.
		assertEquals(100, first.getTotalWordCount());
	}

	/** A punctuation-only character count under its unprefixed name counts as non-translatable. */
	@Test
	public void unprefixedPunctuationOnlyCharacterCountIsRead() throws Exception {
		Metrics metrics = read("<metrics:count type=\"NumericOnlyTextUnitCharacterCount\" value=\"4\"/>"
				+ "<metrics:count type=\"PunctuationOnlyTextUnitCharacterCount\" value=\"3\"/>");

		// 4 numeric-only plus 3 punctuation-only characters give 7.
		assertEquals(7, metrics.getNonTranslatablesCC());
	}
}
