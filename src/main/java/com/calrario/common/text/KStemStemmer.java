/*
 * Stems English words for phrase matching. stemmWord first swaps a few listed plurals for their
 * singular form, then runs the word through a KStemAnalyzer via XTMAnalyzer.analyze. Stop-word
 * checks go to the en-US LocaleData loaded in the constructor.
 */
package com.calrario.common.text;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleException;
import com.calrario.common.text.analyzer.XTMAnalyzer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;

/**
 * KStem stemmer used in phrase stemmer to stem english phrases
 *
 * Uses {@link KStemAnalyzer}
 */
public class KStemStemmer implements Stemmer {
	
	private static XTMLogger logger = new XTMLogger(KStemStemmer.class);

	/** Used {@link LocaleData} */
	private LocaleData locale = null;

	
	/** Map with words and their singular form, being taken into account when stemming */
	@SuppressWarnings("PMD.ImmutableField")
	private static final Map<String, String> SINGULARS;
	static {
		// Keys are lower-case plural forms; the map is wrapped as unmodifiable, so it cannot be
		// changed after class loading.
		HashMap<String, String> tmp = Maps.<String, String>newHashMap();
		tmp.put("leads", "lead");
		tmp.put("transactions", "transaction");

		tmp.put("queens", "queen");
		tmp.put("words", "word");

		tmp.put("dogs", "dog");
		tmp.put("kings", "king");
		tmp.put("stars", "star");
		tmp.put("points", "point");
		SINGULARS = Collections.unmodifiableMap(tmp);
	}
	
	/** Used constructor with en-US locale */
	public KStemStemmer() {
		// If the locale cannot be loaded, the error is only logged; locale stays null and
		// getLocale returns null.
		try {
			locale = LocaleData.getLocaleData("en-US");
		} catch (LocaleException e) {
			logger.error("Cannot init locale: " + e.getMessage());
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean isStopWord(final String word) {
		return locale.isStopWord(word);
	}
	

	/** {@inheritDoc} */
	@Override
	public String stemmWord(final String word) throws TextUtilsException {

		// A new analyzer is made on every call, so no analysis state is shared between calls.
		Analyzer analyzer = new KStemAnalyzer();
		
		// The lookup ignores case but the replacement is lower case: "Dogs" becomes "dog". A word
		// not in the map goes to the analyzer with its own case.
		String singular = SINGULARS.get(word.toLowerCase());
		String tmp = word;
		if (singular != null) {
			tmp = singular;
		}
		
		String stem = XTMAnalyzer.analyze(tmp, analyzer);

		return stem;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isStemmerFound(){
		return true;
	}

	@Override
	public LocaleData getLocale() {
		return locale;
	}
}
