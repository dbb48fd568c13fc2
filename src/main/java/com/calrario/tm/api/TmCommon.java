/*
 * Shared string constants for reading and writing metrics markup: element and attribute names,
 * metric names, phase values, a namespace URI, version strings and a date pattern. Any class that
 * implements or refers to this interface reads them directly, because interface fields are
 * implicitly public, static and final. Many metric names come in two forms: one with the "x-"
 * prefix, and an _OS twin that holds the same name without it. Code that writes or matches a
 * metric must therefore pick the form it expects. Several constants are joined from others at
 * compile time, so changing X_PREFIX or METRICS changes every name built from them.
 */
package com.calrario.tm.api;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public interface TmCommon {
	public static final String X_PREFIX = "x-";
	public static final String XMLNS_METRICS = "xmlns:metrics";
	public static final String MET_ALPHANUMERIC_ONLY_TU_CC = "AlphanumericOnlyTextUnitCharacterCount";
	public static final String MET_ALPHANUMERIC_ONLY_TU_WC = "AlphanumericOnlyTextUnitWordCount";
	/**
	 * For example, this holds "x-AlphanumericOnlyTextUnitCount" and the _OS constant below holds
	 * "AlphanumericOnlyTextUnitCount". The character and word counts above exist only in the
	 * unprefixed form.
	 */
	public static final String MET_ALPHANUMERIC_ONLY_TUC = X_PREFIX + "AlphanumericOnlyTextUnitCount";
	public static final String MET_ALPHANUMERIC_ONLY_TUC_OS = "AlphanumericOnlyTextUnitCount";
	public static final String MET_CHARACTERS_DONE = X_PREFIX + "CharactersDone";
	public static final String MET_CHARACTERS_DONE_OS = "CharactersDone";
	public static final String MET_CHARACTERS_TODO = "CharactersToDo";
	public static final String MET_EXACT_MATCHED_CC = "ExactMatchedCharacterCount";
	public static final String MET_EXACT_MATCHED_TUC = X_PREFIX + "ExactMatchedTextUnitCount";
	public static final String MET_EXACT_MATCHED_TUC_OS = "ExactMatchedTextUnitCount";
	public static final String MET_EXACT_MATCHED_WC = "ExactMatchedWordCount";
	/**
	 * Three bands written as low-high: 95-99, 85-94 and 75-84 touch end to end and do not overlap.
	 * A value of 100, or any value under 75, falls in none of them.
	 */
	public static final String MET_FUZZY_MATCHED_CATEGORY1 = "95-99";
	public static final String MET_FUZZY_MATCHED_CATEGORY2 = "85-94";
	public static final String MET_FUZZY_MATCHED_CATEGORY3 = "75-84";
	public static final String MET_FUZZY_MATCHED_CC = "FuzzyMatchedCharacterCount";
	public static final String MET_FUZZY_MATCHED_TUC = X_PREFIX + "FuzzyMatchedTextUnitCount";
	public static final String MET_FUZZY_MATCHED_TUC_OS = "FuzzyMatchedTextUnitCount";
	public static final String MET_FUZZY_MATCHED_WC = "FuzzyMatchedWordCount";
	public static final String MET_LEVERAGED_MATCHED_CC = "LeveragedMatchedCharacterCount";
	public static final String MET_LEVERAGED_MATCHED_TUC = X_PREFIX + "LeveragedMatchedTextUnitCount";
	public static final String MET_LEVERAGED_MATCHED_TUC_OS = "LeveragedMatchedTextUnitCount";
	public static final String MET_LEVERAGED_MATCHED_WC = "LeveragedMatchedWordCount";
	public static final String MET_MEASUREMENT_ONLY_TU_CC = "MeasurementOnlyTextUnitCharacterCount";
	public static final String MET_MEASUREMENT_ONLY_TU_WC = "MeasurementOnlyTextUnitWordCount";
	public static final String MET_MEASUREMENT_ONLY_TUC = X_PREFIX + "MeasurementOnlyTextUnitCount";
	public static final String MET_MEASUREMENT_ONLY_TUC_OS = "MeasurementOnlyTextUnitCount";
	public static final String MET_NUMERIC_ONLY_TU_CC = "NumericOnlyTextUnitCharacterCount";
	public static final String MET_NUMERIC_ONLY_TU_WC = "NumericOnlyTextUnitWordCount";
	public static final String MET_NUMERIC_ONLY_TUC = X_PREFIX + "NumericOnlyTextUnitCount";
	public static final String MET_NUMERIC_ONLY_TUC_OS = "NumericOnlyTextUnitCount";
	public static final String MET_PUNCTUATION_CC = "PunctuationCharacterCount";
	public static final String MET_PUNCTUATION_ONLY_TU_CC = X_PREFIX + "PunctuationOnlyTextUnitCharacterCount";
	public static final String MET_PUNCTUATION_ONLY_TU_CC_OS = "PunctuationOnlyTextUnitCharacterCount";
	public static final String MET_PUNCTUATION_ONLY_TU_WC = "PunctuationOnlyTextUnitWordCount";
	public static final String MET_PUNCTUATION_ONLY_TUC = X_PREFIX + "PunctuationOnlyTextUnitCount";
	public static final String MET_PUNCTUATION_ONLY_TUC_OS = "PunctuationOnlyTextUnitCount";
	public static final String MET_REAL_CC = X_PREFIX + "RealCharacterCount";
	public static final String MET_REAL_CC_OS = "RealCharacterCount";
	public static final String MET_REAL_TUC = X_PREFIX + "RealTextUnitCount";
	public static final String MET_REAL_TUC_OS = "RealTextUnitCount";
	public static final String MET_REAL_WC = X_PREFIX + "RealWordCount";
	public static final String MET_REAL_WC_OS = "RealWordCount";
	/**
	 * These are the same three strings as the fuzzy categories, so a category value on its own
	 * cannot tell a repetition band from a fuzzy band.
	 */
	public static final String MET_REPETITION_MATCHED_CATEGORY1 = "95-99";
	public static final String MET_REPETITION_MATCHED_CATEGORY2 = "85-94";
	public static final String MET_REPETITION_MATCHED_CATEGORY3 = "75-84";
	public static final String MET_REPETITION_MATCHED_CC = "RepetitionMatchedCharacterCount";
	public static final String MET_REPETITION_MATCHED_TUC = "RepetitionMatchedTextUnitCount";
	public static final String MET_REPETITION_MATCHED_WC = "RepetitionMatchedWordCount";
	/**
	 * Holds the same value as MET_TOTAL_TUC, so both constants name the one metric
	 * "TextUnitCount".
	 */
	public static final String MET_TEXT_UC = "TextUnitCount";
	public static final String MET_TOTAL_CC = "TotalCharacterCount";
	public static final String MET_TOTAL_TUC = "TextUnitCount";
	public static final String MET_TOTAL_WC = "TotalWordCount";
	public static final String MET_TRANSLATABLE_INLINE = "TranslatableInlineCount";
	public static final String MET_UNITS_DONE = X_PREFIX + "UnitsDone";
	public static final String MET_UNITS_DONE_OS = "UnitsDone";
	public static final String MET_UNITS_TODO = "UnitsToDo";
	public static final String MET_WHITE_SPACE_CC = "WhiteSpaceCharacterCount";
	public static final String MET_WORDS_DONE = X_PREFIX + "WordsDone";
	public static final String MET_WORDS_DONE_OS = "WordsDone";
	public static final String MET_WORDS_TODO = "WordsToDo";
	public static final String METRICS = "metrics";
	public static final String METRICS_CATEGORY = "category";
	/**
	 * Evaluates to "metrics:count", the count element with the metrics prefix, while
	 * METRICS_ONLY_COUNT_ELEMENT is the bare "count".
	 */
	public static final String METRICS_COUNT_ELEMENT = METRICS + ":" + "count";
	public static final String METRICS_DATE = "date";
	/**
	 * A complete standalone XML document made of a declaration and a single error element; it is a
	 * fixed string and carries no detail about the actual failure.
	 */
	public static final String METRICS_EXCEPTION = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
			+ "<error>InternalProcessingExcpetion occured while obtaining metrics occured.</error>";
	public static final String METRICS_INITIAL_PHASE = "initial";
	public static final String METRICS_ONLY_COUNT_ELEMENT = "count";
	public static final String METRICS_ONLY_COUNT_GROUP_ELEMENT = "count-group";
	public static final String METRICS_NAME = "name";
	public static final String METRICS_PHASE = "phase";
	/**
	 * Same text as the start of METRICS_COUNT_ELEMENT; putting it in front of a local name such as
	 * "count" gives the qualified element name.
	 */
	public static final String METRICS_PREFIX = METRICS + ":";
	public static final String METRICS_STAGE = "stage";
	public static final String METRICS_TRANSLATION_PHASE = "translation";
	public static final String METRICS_TYPE = "type";
	public static final String METRICS_VALUE = "value";
	public static final String METRICS_VERIFIABLE = "verifiable";
	/**
	 * Together with XMLNS_METRICS this declares the metrics prefix: an attribute named
	 * xmlns:metrics whose value is this URI.
	 */
	public static final String METRICSURI = "urn:lisa-metrics-tags";
	public static final String VERSION_0 = "0.0";
	public static final String VERSION_1 = "1.0";
	/**
	 * Pattern in SimpleDateFormat syntax: the quoted T is a literal separator between the date
	 * part and the time part, and z appends the time-zone name.
	 */
	public static final String DATE_FORMAT = "yyyyMMdd'T'HHmmssz";
	/**
	 * Custom attributes that the platform itself writes on units (back translation, alternative
	 * translation); they are not offered to users as segment filters.
	 */
	public static final Set<String> XTM_INTERNAL_CUSTOM_ATTRIBUTES = ImmutableSet.of("backtranslation", "alternativeTranslation");
}
