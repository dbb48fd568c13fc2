/*
 * Analyzer for Japanese and Korean that gives one token per CJK character (hiragana, katakana,
 * han and hangul), while other words stay whole; everything is lower-cased and full-width forms
 * are normalized as in CJKAnalyzer.
 */
package com.calrario.common.text.analyzer;

import java.util.Collections;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.cjk.CJKBigramFilter;
import org.apache.lucene.analysis.cjk.CJKWidthFilter;
import org.apache.lucene.analysis.core.LowerCaseFilter;
import org.apache.lucene.analysis.core.StopFilter;
import org.apache.lucene.analysis.core.TypeTokenFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.util.CharArraySet;
import org.apache.lucene.analysis.util.StopwordAnalyzerBase;

public class CJKUnigramAnalyzer extends StopwordAnalyzerBase {

	public CJKUnigramAnalyzer(CharArraySet stopwords) {
		super(stopwords);
	}

	@Override
	protected TokenStreamComponents createComponents(String fieldName) {
		Tokenizer source = new StandardTokenizer();
		TokenStream result = new CJKWidthFilter(source);
		result = new LowerCaseFilter(result);
		// unigrams are kept beside the bigrams, which are then dropped
		result = new CJKBigramFilter(result, CJKBigramFilter.HAN | CJKBigramFilter.HIRAGANA | CJKBigramFilter.KATAKANA
				| CJKBigramFilter.HANGUL, true);
		result = new TypeTokenFilter(result, Collections.singleton(CJKBigramFilter.DOUBLE_TYPE));
		result = new StopFilter(result, stopwords);
		return new TokenStreamComponents(source, result);
	}
}
