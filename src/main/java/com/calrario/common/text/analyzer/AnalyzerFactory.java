/*
 * Maps a locale string, normalized by LocaleUtils, to a Lucene Analyzer for that language and
 * stamps each analyzer with the shared Lucene version. XTMAnalyzer calls it to tokenize text by
 * language. The class holds no state and cannot be instantiated.
 */
package com.calrario.common.text.analyzer;

import com.calrario.common.locale.LocaleUtils;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.br.BrazilianAnalyzer;
import org.apache.lucene.analysis.cjk.CJKAnalyzer;
import org.apache.lucene.analysis.cz.CzechAnalyzer;
import org.apache.lucene.analysis.de.GermanAnalyzer;
import org.apache.lucene.analysis.el.GreekAnalyzer;
import org.apache.lucene.analysis.fr.FrenchAnalyzer;
import org.apache.lucene.analysis.nl.DutchAnalyzer;
import org.apache.lucene.analysis.ru.RussianAnalyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.th.ThaiAnalyzer;
import org.apache.lucene.analysis.util.CharArraySet;

public final class AnalyzerFactory {
	
	private AnalyzerFactory() {
	}
	
	/**
	 * Compares the normalized code against fixed language_region strings. For example, ja_JP with
	 * isOneIdeographToken true gives a CJKUnigramAnalyzer with no stop words, while an unmatched
	 * code such as es_ES falls through to a StandardAnalyzer with an empty stop set.
	 */
	public static Analyzer getInstance(final String locale, boolean isOneIdeographToken) {
		String langCode = LocaleUtils.getNormalizedLangCode(locale);
		Analyzer analyzer = null;
		if ("zh_CN".equals(langCode) ||
    		"zh_TW".equals(langCode) ||
    		"zh_HK".equals(langCode)) {
			// Chinese uses the no-argument StandardAnalyzer, so its stop words are the library
			// default rather than the empty set used by the fallback.
			analyzer  = new StandardAnalyzer();
		} else if ("ja_JP".equals(langCode) ||
			"ko_KR".equals(langCode)) {
			if (isOneIdeographToken) {
				analyzer = new CJKUnigramAnalyzer(CharArraySet.EMPTY_SET);
			} else {
				analyzer = new CJKAnalyzer();
			}
		} else if ("pt_BR".equals(langCode)) {
			analyzer = new BrazilianAnalyzer();
		} else if ("cs_CZ".equals(langCode)) {
			analyzer = new CzechAnalyzer();
		} else if ("de_DE".equals(langCode) ||
			"de_AT".equals(langCode) ||
			"de_CH".equals(langCode)) {
			analyzer = new GermanAnalyzer();
		} else if ("el_GR".equals(langCode)) {
			analyzer = new GreekAnalyzer();
		} else if ("fr_FR".equals(langCode) ||
			"fr_CA".equals(langCode) ||
			"fr_CH".equals(langCode) ||
			"fr_BE".equals(langCode) ||
			"fr_x_B2B".equals(langCode)) {
			analyzer = new FrenchAnalyzer();
		} else if ("nl_NL".equals(langCode)) {
			analyzer = new DutchAnalyzer();
		} else if ("ru_RU".equals(langCode)) {
			analyzer = new RussianAnalyzer();
		} else if ("th_TH".equals(langCode)) {
			analyzer = new ThaiAnalyzer();
		} else {
			analyzer = new StandardAnalyzer(CharArraySet.EMPTY_SET);
		}
		// Every branch assigns a new analyzer, so this never sees null, and each call returns a
		// fresh instance.
		analyzer.setVersion(LuceneConstants.LUCENE_VERSION);
		return analyzer;
	}
	
	/**
	 *	The non stemming analyzer.
	 */
	public static Analyzer getNonStemmingAnalyzer() {
		Analyzer analyzer = new StandardAnalyzer(CharArraySet.EMPTY_SET);
		analyzer.setVersion(LuceneConstants.LUCENE_VERSION);
		return analyzer;
	}
	
	/**
	 * Builds a full analyzer only to return its fully qualified class name.
	 */
	public static String getInstanceClassName(String locale, boolean isOneIdeographToken) {
		Analyzer analyzer = getInstance(locale, isOneIdeographToken);
		return analyzer.getClass().getName();
	}
}
