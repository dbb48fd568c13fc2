/*
 * Holds one set of translation metrics as int counters (units, words, characters, spaces, inlines)
 * and Long time totals per match category, plus a few descriptive strings. Values arrive through
 * setters, through importValues from a key-to-string map, or through importValues from an XLIFF
 * DOM whose metrics:count elements are first flattened into that map. add combines two instances
 * field by field into a fresh object, while the percentage, to-do and not-matched methods derive
 * figures from the stored values on every call. The fuzzy unit counts C1 and C3 live in each
 * other's fields, so every reader and writer must use the crossing accessors or mirror the
 * crossing.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stores information about diffrent metrics: word count, character count,
 * number of spaces etc.
 */
@XmlType(propOrder = {"actualCharacterCount", "actualTime", "actualUnitCount", "actualWordCount",
	"alphaNumericOnlyCharacterCount", "alphaNumericOnlyInlineCount",
	"alphaNumericOnlyLinkingInlineCount", "alphaNumericOnlySpacesCharacterCount",
	"alphaNumericOnlyTime", "alphaNumericOnlyUnitCount", "alphaNumericOnlyWordCount",
	"charactersDone", "date", "documentID", "exactMatchInlineCount", "exactMatchLinkingInlineCount",
	"exactMatchedCharacterCount", "exactMatchedSpacesCharacterCount", "exactMatchedTime",
	"exactMatchedUnitCount", "exactMatchedWordCount", "fuzzyC1Time", "fuzzyC2Time", "fuzzyC3Time",
	"fuzzyMatchedCharacterCountC1", "fuzzyMatchedCharacterCountC2", "fuzzyMatchedCharacterCountC3",
	"fuzzyMatchedSpacesCharacterCountC1", "fuzzyMatchedSpacesCharacterCountC2",
	"fuzzyMatchedSpacesCharacterCountC3", "fuzzyMatchedUnitCountC1", "fuzzyMatchedUnitCountC2",
	"fuzzyMatchedUnitCountC3", "fuzzyMatchedWordCountC1", "fuzzyMatchedWordCountC2",
	"fuzzyMatchedWordCountC3", "leveragedCharacterCount", "leveragedMatchInlineCount",
	"leveragedMatchLinkingInlineCount", "leveragedSpacesCharacterCount", "leveragedTime",
	"leveragedUnitCount", "leveragedWordCount", "locale", "machineTranslationCharacters",
	"machineTranslationTime", "machineTranslationUnits", "machineTranslationWhitespaces",
	"machineTranslationWords", "measurementOnlyCharacterCount", "measurementOnlyInlineCount",
	"measurementOnlyLinkingInlineCount", "measurementOnlySpacesCharacterCount",
	"measurementOnlyTime", "measurementOnlyUnitCount", "measurementOnlyWordCount",
	"numericOnlyCharacterCount", "numericOnlyInlineCount", "numericOnlyLinkingInlineCount",
	"numericOnlySpacesCharacterCount", "numericOnlyTime", "numericOnlyUnitCount",
	"numericOnlyWordCount", "otherNonTranslatableCharacterCount",
	"otherNonTranslatableInlineCount", "otherNonTranslatableLinkingInlineCount",
	"otherNonTranslatableSpacesCharacterCount", "otherNonTranslatableTime",
	"otherNonTranslatableWordCount", "punctuationCharacterCount",
	"punctuationOnlyCharacterCount", "punctuationOnlyInlineCount",
	"punctuationOnlyLinkingInlineCount", "punctuationOnlySpacesCharacterCount",
	"punctuationOnlyTime", "punctuationOnlyUnitCount", "punctuationOnlyWordCount",
	"realSpacesCharacterCount", "repetitionC1Time", "repetitionC2Time", "repetitionC3Time",
	"repetitionMatchedCharacterCount", "repetitionMatchedCharacterCountC1",
	"repetitionMatchedCharacterCountC2", "repetitionMatchedCharacterCountC3",
	"repetitionMatchedSpacesCharacterCount", "repetitionMatchedSpacesCharacterCountC1",
	"repetitionMatchedSpacesCharacterCountC2", "repetitionMatchedSpacesCharacterCountC3",
	"repetitionMatchedUnitCount", "repetitionMatchedUnitCountC1", "repetitionMatchedUnitCountC2",
	"repetitionMatchedUnitCountC3", "repetitionMatchedWordCount", "repetitionMatchedWordCountC1",
	"repetitionMatchedWordCountC2", "repetitionMatchedWordCountC3", "repetitionTime",
	"spacesCharactersDone", "textUnitCount", "totalCharacterCount", "totalInlineElementCount",
	"totalLinkingInlineElementCount", "totalSpaceCharacterCount", "totalWordCount",
	"translatableInlineCount", "unitsDone", "username", "version", "whitespaceCharacterCount",
	"wordsDone"})
public class Metrics implements IMetrics, Serializable {
	// ////////////////////////////////////////////////////////////////////////
	// / STATIC DATA
	// ////////////////////////////////////////////////////////////////////////
	private static XTMLogger logger = new XTMLogger(Metrics.class);

	// Fixes the identity of the serialized form; changing it makes Java serialization reject
	// previously written instances with InvalidClassException, while adding or removing fields
	// with the same value is tolerated by default serialization.
	private static final long serialVersionUID = -2652754985373825840L;

	// ////////////////////////////////////////////////////////////////////////
	// / DATA MEMBERS
	// ////////////////////////////////////////////////////////////////////////
	private String documentID = "";
	// The descriptive strings (documentID above and the three below) start as empty strings and
	// are never touched by importValues or add, so a Metrics returned by add keeps these defaults
	// instead of taking them from either operand.
	private String locale = "";
	private String version = "";
	// Held as free text; getDateForMetrics is the static helper that produces a value for it, but
	// nothing in this class parses or checks the stored text.
	private String date = "";
	private String username = "";

	// source data
	private int totalWordCount = 0;
	// Whole-source totals; getCharactersToDo and getWordsToDo subtract the matching done counter
	// from these, every percentage method divides by totalWordCount, and getNotMatchedWordCount
	// and getNotMatchedCharactersCount start from the word and character totals.
	private int totalCharacterCount = 0;
	// totalSpaceCharacterCount and the two inline totals below have no key in importValues, so
	// they only change through their setters or through add.
	private int totalSpaceCharacterCount = 0;
	private int totalInlineElementCount = 0;
	private int totalLinkingInlineElementCount = 0;

	// Progress counters paired with the totals: unitsDone with textUnitCount, wordsDone with
	// totalWordCount and charactersDone with totalCharacterCount, so unitsDone 40 against
	// textUnitCount 50 makes getUnitsToDo return 10; nothing here keeps a done value at or below
	// its total.
	private int unitsDone = 0;
	private int wordsDone = 0;
	private int charactersDone = 0;
	// Unlike the other three done counters, this one has no key in importValues; only its setter
	// and add change it, and no derived getter reads it.
	private int spacesCharactersDone = 0;

	// usage data

	private int alphaNumericOnlyUnitCount = 0;
	// Each of the four non-translatable categories (alphanumeric, measurement, numeric,
	// punctuation) keeps the same six int counters and one time; getNonTranslatablesUC, WC and CC
	// sum the unit, word and character counters of exactly these four, leaving the
	// other-non-translatable group out of those sums.
	private int alphaNumericOnlyWordCount = 0;
	private int alphaNumericOnlyCharacterCount = 0;
	private int alphaNumericOnlySpacesCharacterCount = 0;
	private int alphaNumericOnlyInlineCount = 0;
	private int alphaNumericOnlyLinkingInlineCount = 0;
	// Times are boxed Long values that start at zero; setters accept null, which add maps to 0 but
	// getNonTranslatableTime unboxes directly, so the five non-translatable times must stay
	// non-null for that method.
	private Long alphaNumericOnlyTime = 0l;

	private int exactMatchedUnitCount = 0;
	private int exactMatchedWordCount = 0;
	private int exactMatchedCharacterCount = 0;
	private int exactMatchedSpacesCharacterCount = 0;
	private int exactMatchInlineCount = 0;
	private int exactMatchLinkingInlineCount = 0;
	private Long exactMatchedTime = 0l;

	// importValues fills this field from the x-FuzzyMatchedTextUnitCount75-84 key, and
	// getFuzzyMatchedUnitCountC3 and setFuzzyMatchedUnitCountC3 read and write it; the word,
	// character and space C1 fields beside it are not crossed and follow their own names.
	private int fuzzyMatchedUnitCountC1 = 0;
	private int fuzzyMatchedWordCountC1 = 0;
	private int fuzzyMatchedCharacterCountC1 = 0;
	private int fuzzyMatchedSpacesCharacterCountC1 = 0;
	private Long fuzzyC1Time = 0l;

	// The C2 group is read from keys ending in 85-94 and its unit count is stored in its own
	// field, with no crossing in importValues, the accessors or add.
	private int fuzzyMatchedUnitCountC2 = 0;
	private int fuzzyMatchedWordCountC2 = 0;
	private int fuzzyMatchedCharacterCountC2 = 0;
	private int fuzzyMatchedSpacesCharacterCountC2 = 0;
	private Long fuzzyC2Time = 0l;

	// Holds the unit count that getFuzzyMatchedUnitCountC1 returns, filled by importValues from
	// the 95-99 unit key; fuzzyMatchedWordCountC3 and the other C3 fields next to it are not
	// crossed and follow the 75-84 keys.
	private int fuzzyMatchedUnitCountC3 = 0;
	private int fuzzyMatchedWordCountC3 = 0;
	private int fuzzyMatchedCharacterCountC3 = 0;
	private int fuzzyMatchedSpacesCharacterCountC3 = 0;
	private Long fuzzyC3Time = 0l;

	// Read from the LeveragedMatched keys by importValues, except the unit count, which uses
	// x-LeveragedMatchedTextUnitCount; getLeveragedUnitCount and getFuzzyMatchedUnitCount both
	// return leveragedUnitCount.
	private int leveragedUnitCount = 0;
	private int leveragedWordCount = 0;
	private int leveragedCharacterCount = 0;
	private int leveragedSpacesCharacterCount = 0;
	private int leveragedMatchInlineCount = 0;
	private int leveragedMatchLinkingInlineCount = 0;
	private Long leveragedTime = 0l;

	private int measurementOnlyUnitCount = 0;
	private int measurementOnlyWordCount = 0;
	private int measurementOnlyCharacterCount = 0;;
	private int measurementOnlySpacesCharacterCount = 0;
	private int measurementOnlyInlineCount = 0;
	private int measurementOnlyLinkingInlineCount = 0;
	private Long measurementOnlyTime = 0l;

	private int numericOnlyUnitCount = 0;
	private int numericOnlyWordCount = 0;
	private int numericOnlyCharacterCount = 0;;
	private int numericOnlySpacesCharacterCount = 0;
	private int numericOnlyInlineCount = 0;
	private int numericOnlyLinkingInlineCount = 0;
	private Long numericOnlyTime = 0l;

	// The other-non-translatable group has no unit count field, getOtherNonTranslatableUnitCount
	// always throws, and none of these counters has a key in importValues, so they only change
	// through setters or add.
	private int otherNonTranslatableWordCount = 0;
	private int otherNonTranslatableCharacterCount = 0;;
	private int otherNonTranslatableSpacesCharacterCount = 0;
	private int otherNonTranslatableInlineCount = 0;
	private int otherNonTranslatableLinkingInlineCount = 0;
	private Long otherNonTranslatableTime = 0l;

	private int punctuationOnlyUnitCount = 0;
	private int punctuationOnlyWordCount = 0;
	private int punctuationOnlyCharacterCount = 0;
	// Declared without an initializer, so it starts at the int default of zero, the same as the
	// explicitly initialised neighbours.
	private int punctuationOnlySpacesCharacterCount;
	private int punctuationOnlyInlineCount = 0;
	private int punctuationOnlyLinkingInlineCount = 0;
	private Long punctuationOnlyTime = 0l;

	// Aggregate repetition counters, read from keys without a range suffix; the banded C1, C2 and
	// C3 groups below use the 95-99, 85-94 and 75-84 suffixes, and getNotMatched* subtracts both
	// the aggregate and all three bands.
	private int repetitionMatchedUnitCount = 0;
	private int repetitionMatchedWordCount = 0;
	private int repetitionMatchedCharacterCount = 0;;
	private int repetitionMatchedSpacesCharacterCount;
	private Long repetitionTime = 0l;

	// The real counters back the actual* properties: getActualUnitCount, getActualWordCount,
	// getActualCharacterCount and getActualTime read them, and importValues fills the first three
	// from the x-RealTextUnitCount, x-RealWordCount and x-RealCharacterCount keys.
	private int realUnitCount = 0;
	private int realWordCount = 0;
	private int realCharacterCount = 0;
	// Exposed as getRealSpacesCharacterCount; getActualSpacesCharacterCount always throws instead
	// of returning it, and add reads other's value through the real-named getter.
	private int realSpacesCharacterCount;
	private Long realTime = 0l;

	private int repetitionMatchedUnitCountC1 = 0;
	private int repetitionMatchedWordCountC1 = 0;
	private int repetitionMatchedCharacterCountC1 = 0;;
	private int repetitionMatchedSpacesCharacterCountC1;
	private Long repetitionC1Time = 0l;

	private int repetitionMatchedUnitCountC2 = 0;
	private int repetitionMatchedWordCountC2 = 0;
	private int repetitionMatchedCharacterCountC2 = 0;
	private int repetitionMatchedSpacesCharacterCountC2 ;
	private Long repetitionC2Time = 0l;

	private int repetitionMatchedUnitCountC3 = 0;
	private int repetitionMatchedWordCountC3 = 0;
	private int repetitionMatchedCharacterCountC3 = 0;
	private int repetitionMatchedSpacesCharacterCountC3 ;
	private Long repetitionC3Time = 0l;

	// Machine-translation counters start at the int default of zero and have no key in
	// importValues; the three not-matched methods subtract the units, words and characters here,
	// and add sums all four.
	private int machineTranslationCharacters;
	private int machineTranslationUnits;
	private int machineTranslationWords;
	private int machineTranslationWhitespaces;
	private Long machineTranslationTime = 0l;
	// whitespaceCharacterCount and punctuationCharacterCount come from the
	// WhiteSpaceCharacterCount and PunctuationCharacterCount keys and are not derived from the
	// per-category counters above.
	private int whitespaceCharacterCount = 0;
	private int punctuationCharacterCount = 0;
	private int translatableInlineCount = 0;
	// Base value for getUnitsToDo and getNotMatchedUnitCount, imported from the TextUnitCount key
	// and summed by add like any other counter.
	private int textUnitCount = 0;

	// ////////////////////////////////////////////////////////////////////////
	// / METHODS
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Sets all metrics to values received from map
	 * @param allMetrics metric-category to value pairs
	 */
	public void importValues(Hashtable<String, String> allMetrics) {
		// Every assignment overwrites its field and a key missing from the map yields 0, so
		// calling this after setters resets those fields to 0; fields with no key here (spaces,
		// inline, time, machine-translation, other-non-translatable counters and the descriptive
		// strings) keep whatever they held. A null map throws on the first lookup, and a
		// non-numeric value makes Integer.parseInt throw NumberFormatException partway through,
		// leaving the fields assigned before it already changed.
		totalWordCount = safeGetValue(allMetrics, "TotalWordCount");
		alphaNumericOnlyWordCount = safeGetValue(allMetrics,
				"AlphanumericOnlyTextUnitWordCount");
		measurementOnlyWordCount = safeGetValue(allMetrics,
				"MeasurementOnlyTextUnitWordCount");
		numericOnlyWordCount = safeGetValue(allMetrics, "NumericOnlyTextUnitWordCount");
		punctuationOnlyWordCount = safeGetValue(allMetrics,
				"PunctuationOnlyTextUnitWordCount");
		exactMatchedWordCount = safeGetValue(allMetrics, "ExactMatchedWordCount");
		leveragedWordCount = safeGetValue(allMetrics, "LeveragedMatchedWordCount");
		repetitionMatchedWordCount = safeGetValue(allMetrics,
				"RepetitionMatchedWordCount");
		// Repetition bands are chosen by the key's range suffix: 95-99 goes to C1, 85-94 to C2 and
		// 75-84 to C3, the same mapping the fuzzy word and character counts use.
		repetitionMatchedWordCountC1 = safeGetValue(allMetrics,
				"RepetitionMatchedWordCount95-99");
		repetitionMatchedWordCountC2 = safeGetValue(allMetrics,
				"RepetitionMatchedWordCount85-94");
		repetitionMatchedWordCountC3 = safeGetValue(allMetrics,
				"RepetitionMatchedWordCount75-84");
		fuzzyMatchedWordCountC1 = safeGetValue(allMetrics,
				"FuzzyMatchedWordCount95-99");
		fuzzyMatchedWordCountC2 = safeGetValue(allMetrics,
				"FuzzyMatchedWordCount85-94");
		fuzzyMatchedWordCountC3 = safeGetValue(allMetrics,
				"FuzzyMatchedWordCount75-84");
		// Key names mix plain and x- prefixed forms and each must match the producer exactly,
		// since a misspelt key silently imports 0 rather than failing.
		realWordCount = safeGetValue(allMetrics, "x-RealWordCount");

		totalCharacterCount = safeGetValue(allMetrics, "TotalCharacterCount");
		alphaNumericOnlyCharacterCount = safeGetValue(allMetrics,
				"AlphanumericOnlyTextUnitCharacterCount");
		measurementOnlyCharacterCount = safeGetValue(allMetrics,
				"MeasurementOnlyTextUnitCharacterCount");
		numericOnlyCharacterCount = safeGetValue(allMetrics,
				"NumericOnlyTextUnitCharacterCount");
		// The punctuation-only character count is read from the unprefixed key, like the
		// alphanumeric, measurement and numeric character counts just above it, and falls back to
		// the x- prefixed key when the unprefixed one is absent.
		punctuationOnlyCharacterCount = allMetrics.containsKey("PunctuationOnlyTextUnitCharacterCount")
				? safeGetValue(allMetrics, "PunctuationOnlyTextUnitCharacterCount")
				: safeGetValue(allMetrics, "x-PunctuationOnlyTextUnitCharacterCount");
		exactMatchedCharacterCount = safeGetValue(allMetrics,
				"ExactMatchedCharacterCount");
		leveragedCharacterCount = safeGetValue(allMetrics, "LeveragedMatchedCharacterCount");
		repetitionMatchedCharacterCount = safeGetValue(allMetrics,
				"RepetitionMatchedCharacterCount");
		repetitionMatchedCharacterCountC1 = safeGetValue(allMetrics,
				"RepetitionMatchedCharacterCount95-99");
		repetitionMatchedCharacterCountC2 = safeGetValue(allMetrics,
				"RepetitionMatchedCharacterCount85-94");
		repetitionMatchedCharacterCountC3 = safeGetValue(allMetrics,
				"RepetitionMatchedCharacterCount75-84");
		fuzzyMatchedCharacterCountC1 = safeGetValue(allMetrics,
				"FuzzyMatchedCharacterCount95-99");
		fuzzyMatchedCharacterCountC2 = safeGetValue(allMetrics,
				"FuzzyMatchedCharacterCount85-94");
		fuzzyMatchedCharacterCountC3 = safeGetValue(allMetrics,
				"FuzzyMatchedCharacterCount75-84");
		realCharacterCount = safeGetValue(allMetrics, "x-RealCharacterCount");

		whitespaceCharacterCount = safeGetValue(allMetrics,
				"WhiteSpaceCharacterCount");
		punctuationCharacterCount = safeGetValue(allMetrics,
				"PunctuationCharacterCount");

		// These three keys carry the x- prefix; spacesCharactersDone has no key at all, so it is
		// the one done counter an import leaves unchanged.
		unitsDone = safeGetValue(allMetrics, "x-UnitsDone");
		wordsDone = safeGetValue(allMetrics, "x-WordsDone");
		charactersDone = safeGetValue(allMetrics, "x-CharactersDone");
		textUnitCount = safeGetValue(allMetrics, "TextUnitCount");
		translatableInlineCount = safeGetValue(allMetrics, "TranslatableInlineCount");

		// Per-category unit counts use x- prefixed keys, while the repetition unit counts below
		// are read from keys without the prefix.
		alphaNumericOnlyUnitCount = safeGetValue(allMetrics,
				"x-AlphanumericOnlyTextUnitCount");
		measurementOnlyUnitCount = safeGetValue(allMetrics,
				"x-MeasurementOnlyTextUnitCount");
		numericOnlyUnitCount = safeGetValue(allMetrics, "x-NumericOnlyTextUnitCount");
		punctuationOnlyUnitCount = safeGetValue(allMetrics,
				"x-PunctuationOnlyTextUnitCount");
		exactMatchedUnitCount = safeGetValue(allMetrics,
				"x-ExactMatchedTextUnitCount");
		leveragedUnitCount = safeGetValue(allMetrics, "x-LeveragedMatchedTextUnitCount");
		repetitionMatchedUnitCount = safeGetValue(allMetrics,
				"RepetitionMatchedTextUnitCount");
		repetitionMatchedUnitCountC1 = safeGetValue(allMetrics,
				"RepetitionMatchedTextUnitCount95-99");
		repetitionMatchedUnitCountC2 = safeGetValue(allMetrics,
				"RepetitionMatchedTextUnitCount85-94");
		repetitionMatchedUnitCountC3 = safeGetValue(allMetrics,
				"RepetitionMatchedTextUnitCount75-84");
		// fuzzy unit count fields C1 and C3 are stored swapped; their getters and setters swap them back
		fuzzyMatchedUnitCountC3 = safeGetValue(allMetrics,
				"x-FuzzyMatchedTextUnitCount95-99");
		// C2 is the only fuzzy unit band whose key and field agree; C1 and C3 around it are
		// assigned crosswise.
		fuzzyMatchedUnitCountC2 = safeGetValue(allMetrics,
				"x-FuzzyMatchedTextUnitCount85-94");
		fuzzyMatchedUnitCountC1 = safeGetValue(allMetrics,
				"x-FuzzyMatchedTextUnitCount75-84");
		// Nothing is derived after the last assignment; getters such as getUnitsToDo and
		// getNotMatchedUnitCount compute from these raw values on each call.
		realUnitCount = safeGetValue(allMetrics, "x-RealTextUnitCount");
	}

	// Returns 0 when the key is absent and otherwise parses the value as a decimal int, so "1250"
	// gives 1250 while "12.5" or " 12" throws NumberFormatException; Hashtable.get also throws
	// NullPointerException for a null key or map.
	private int safeGetValue(Hashtable<String, String> allMetrics, String key) {
		String valueMap = allMetrics.get(key);
		int value = valueMap == null ? 0 : Integer.parseInt(valueMap);
		return value;
	}

	/**
	 * Gets metric for total actual character count
	 * @return total actual character count
	 */
	public int getActualCharacterCount() {
		// The actual* property names map onto the real* fields; JAXB derives the
		// actualCharacterCount entry in propOrder from this getter and setter pair, so renaming
		// either side changes the XML property.
		return realCharacterCount;
	}

	/**
	 * Sets metric for total actual character count
	 * @param actualCharacterCount
	 */
	public void setActualCharacterCount(int actualCharacterCount) {
		this.realCharacterCount = actualCharacterCount;
	}

	/**
	 * Gets metric for total actual word count
	 * @return total actual word count
	 */
	public int getActualWordCount() {
		return realWordCount;
	}

	/**
	 * Sets metric for total actual word count
	 * @param actualWordCount
	 */
	public void setActualWordCount(int actualWordCount) {
		this.realWordCount = actualWordCount;
	}

	/**
	 * Gets metric for total time that was spent on translation of real words
	 * missing in TM
	 * @return total real words translation time
	 */
	public Long getActualTime() {
		// Returns whatever setActualTime stored, including null; add maps a null here to 0 when
		// summing into the new object's realTime.
		return realTime;
	}

	/**
	 * Sets metric for total time that was spent on translation of real words
	 * missing in TM
	 * @param actualTime
	 */
	public void setActualTime(Long actualTime) {
		this.realTime = actualTime;
	}

	/**
	 * Get total character count for Alpha-Numeric only Text Units.
	 */
	public int getAlphaNumericOnlyCharacterCount() {
		return alphaNumericOnlyCharacterCount;
	}

	/**
	 * Set total character count for Alpha-Numeric only Text Units.
	 * @param alphaNumericOnlyCharacterCount alphaNumericOnlyCharacterCount to see
	 */
	public void setAlphaNumericOnlyCharacterCount(int alphaNumericOnlyCharacterCount) {
		this.alphaNumericOnlyCharacterCount = alphaNumericOnlyCharacterCount;
	}

	/**
	 * Gets the inline count for alpha-numeric only Text Units
	 * @return inline count
	 */
	public int getAlphaNumericOnlyInlineCount() {
		// Inline and linking-inline counts of every category have no key in importValues, so they
		// only change through their setters or add.
		return alphaNumericOnlyInlineCount;
	}

	/**
	 * Sets the inline count for alpha-numeric only Text Units
	 * @param alphaNumericOnlyInlineCount alphaNumericOnlyInlineCount
	 */
	public void setAlphaNumericOnlyInlineCount(int alphaNumericOnlyInlineCount) {
		this.alphaNumericOnlyInlineCount = alphaNumericOnlyInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 */
	public int getAlphaNumericOnlyLinkingInlineCount() {
		return alphaNumericOnlyLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param alphaNumericOnlyLinkingInlineCount
	 *          alphaNumericOnlyLinkingInlineCount to see
	 */
	public void setAlphaNumericOnlyLinkingInlineCount(int alphaNumericOnlyLinkingInlineCount) {
		this.alphaNumericOnlyLinkingInlineCount = alphaNumericOnlyLinkingInlineCount;
	}

	/**
	 * Gets total word count for Alpha-Numeric only Text Units.
	 * @return alphaNumericOnly Word Count
	 */
	public int getAlphaNumericOnlyWordCount() {
		return alphaNumericOnlyWordCount;
	}

	/**
	 * Sets total word count for Alpha-Numeric only Text Units.
	 * @param alphaNumericOnlyWordCount alphaNumericOnlyWordCount to see
	 */
	public void setAlphaNumericOnlyWordCount(int alphaNumericOnlyWordCount) {
		this.alphaNumericOnlyWordCount = alphaNumericOnlyWordCount;
	}

	/**
	 * Gets the total character count for exact matched Text Units.
	 * @return exactMatchedCharacterCount
	 */
	public int getExactMatchedCharacterCount() {
		return exactMatchedCharacterCount;
	}

	/**
	 * Sets the total character count for exact matched Text Units.
	 * @param exactMatchedCharacterCount exactMatchedCharacterCount
	 */
	public void setExactMatchedCharacterCount(int exactMatchedCharacterCount) {
		this.exactMatchedCharacterCount = exactMatchedCharacterCount;
	}

	/**
	 * Gets total word count for exact matched Text Units.
	 * @return exactMatchedWordCount
	 */
	public int getExactMatchedWordCount() {
		return exactMatchedWordCount;
	}

	/**
	 * Sets total word count for exact matched Text Units.
	 * @param exactMatchedWordCount exactMatchedWordCount
	 */
	public void setExactMatchedWordCount(int exactMatchedWordCount) {
		this.exactMatchedWordCount = exactMatchedWordCount;
	}

	/**
	 * Gets the inline count for exact matched Text Units.
	 * @return exactMatchInlineCount
	 */
	public int getExactMatchInlineCount() {
		return exactMatchInlineCount;
	}

	/**
	 * Sets the inline count for exact matched Text Units.
	 * @param exactMatchInlineCount exactMatchInlineCount
	 */
	public void setExactMatchInlineCount(int exactMatchInlineCount) {
		this.exactMatchInlineCount = exactMatchInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 */
	public int getExactMatchLinkingInlineCount() {
		return exactMatchLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param exactMatchLinkingInlineCount
	 *          exactMatchLinkingInlineCount
	 */
	public void setExactMatchLinkingInlineCount(int exactMatchLinkingInlineCount) {
		this.exactMatchLinkingInlineCount = exactMatchLinkingInlineCount;
	}

	/**
	 * Get metric about character count of fuzzy matched Text Units,
	 * <b>C</b>onfidence <b>1</b>.
	 */
	public int getFuzzyMatchedCharacterCountC1() {
		return fuzzyMatchedCharacterCountC1;
	}

	/**
	 * Set metric about character count of fuzzy matched Text Units,
	 * <b>C</b>onfidence <b>1</b>.
	 * @param fuzzyMatchedCharacterCount fuzzyMatchedCharacterCount
	 */
	public void setFuzzyMatchedCharacterCountC1(int fuzzyMatchedCharacterCount) {
		// Writes the C1 character field directly; among the fuzzy counters only the unit count
		// pair is crossed between C1 and C3.
		this.fuzzyMatchedCharacterCountC1 = fuzzyMatchedCharacterCount;
	}

	/**
	 * Get metric about word count of fuzzy matched Text Units, <b>C</b>onfidence
	 * <b>1</b>.
	 */
	public int getFuzzyMatchedWordCountC1() {
		return fuzzyMatchedWordCountC1;
	}

	/**
	 * Set metric about word count of fuzzy matched Text Units, <b>C</b>onfidence
	 * <b>1</b>.
	 * @param fuzzyMatchedWordCount fuzzyMatchedWordCount
	 */
	public void setFuzzyMatchedWordCountC1(int fuzzyMatchedWordCount) {
		this.fuzzyMatchedWordCountC1 = fuzzyMatchedWordCount;
	}

	/**
	 * Gets the character count of matched text units from translation memories.
	 * @return leveragedCharacterCount
	 */
	public int getLeveragedCharacterCount() {
		return leveragedCharacterCount;
	}

	/**
	 * Sets the character count of matched text units from translation memories.
	 * @param leveragedCharacterCount leveragedCharacterCount
	 */
	public void setLeveragedCharacterCount(int leveragedCharacterCount) {
		this.leveragedCharacterCount = leveragedCharacterCount;
	}

	/**
	 * Gets the inline count for translation memory matches.
	 */
	public int getLeveragedMatchInlineCount() {
		return leveragedMatchInlineCount;
	}

	/**
	 * Sets the inline count for translation memory matches.
	 * @param leveragedMatchInlineCount leveragedMatchInlineCount
	 */
	public void setLeveragedMatchInlineCount(int leveragedMatchInlineCount) {
		this.leveragedMatchInlineCount = leveragedMatchInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements that are part of a
	 * Linguistic Text Unit that is composed only of inline elements (and white
	 * space) flagged as translatable
	 * @return leveragedMatchLinkingInlineCount
	 */
	public int getLeveragedMatchLinkingInlineCount() {
		return leveragedMatchLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements that are part of a
	 * Linguistic Text Unit that is composed only of inline elements (and white
	 * space) flagged as translatable
	 * @param leveragedMatchLinkingInlineCount leveragedMatchLinkingInlineCount
	 */
	public void setLeveragedMatchLinkingInlineCount(int leveragedMatchLinkingInlineCount) {
		this.leveragedMatchLinkingInlineCount = leveragedMatchLinkingInlineCount;
	}

	/**
	 * Gets the word count of matched text units from translation memories.
	 */
	public int getLeveragedWordCount() {
		return leveragedWordCount;
	}

	/**
	 * Sets the word count of matched text units from translation memories.
	 * @param leveragedWordCount leveragedWordCount
	 */
	public void setLeveragedWordCount(int leveragedWordCount) {
		this.leveragedWordCount = leveragedWordCount;
	}

	/**
	 * Gets the character count of non-translatable units that are measurements.
	 * @return measurementOnlyCharacterCount
	 */
	public int getMeasurementOnlyCharacterCount() {
		return measurementOnlyCharacterCount;
	}

	/**
	 * Sets the character count of non-translatable units that are measurements.
	 * @param measurementOnlyCharacterCount measurementOnlyCharacterCount
	 */
	public void setMeasurementOnlyCharacterCount(int measurementOnlyCharacterCount) {
		this.measurementOnlyCharacterCount = measurementOnlyCharacterCount;
	}

	/**
	 * Gets the number of non-translatable inline elements in non-translatable
	 * units that are measurements
	 */
	public int getMeasurementOnlyInlineCount() {
		return measurementOnlyInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements in non-translatable
	 * units that are measurements
	 * @param measurementOnlyInlineCount measurementOnlyInlineCount
	 */
	public void setMeasurementOnlyInlineCount(int measurementOnlyInlineCount) {
		this.measurementOnlyInlineCount = measurementOnlyInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 */
	public int getMeasurementOnlyLinkingInlineCount() {
		return measurementOnlyLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param measurementOnlyLinkingInlineCount measurementOnlyLinkingInlineCount
	 */
	public void setMeasurementOnlyLinkingInlineCount(int measurementOnlyLinkingInlineCount) {
		this.measurementOnlyLinkingInlineCount = measurementOnlyLinkingInlineCount;
	}

	/**
	 * Gets the word count of non-translatable units that are measurements.
	 */
	public int getMeasurementOnlyWordCount() {
		return measurementOnlyWordCount;
	}

	/**
	 * Sets the word count of non-translatable units that are measurements.
	 * @param measurementOnlyWordCount measurementOnlyWordCount
	 */
	public void setMeasurementOnlyWordCount(int measurementOnlyWordCount) {
		this.measurementOnlyWordCount = measurementOnlyWordCount;
	}

	/**
	 * Gets character count of non-translatable units that consist only of digits,
	 * including symbols such as plus and minus signs and punctuation marks such as
	 * thousands and decimal separators. Digits are defined as 0, 1, 2, 3, 4, 5, 6,
	 * 7, 8, and 9.
	 */
	public int getNumericOnlyCharacterCount() {
		return numericOnlyCharacterCount;
	}

	/**
	 * Sets character count of non-translatable units that consist only of digits,
	 * including symbols such as plus and minus signs and punctuation marks such as
	 * thousands and decimal separators. Digits are defined as 0, 1, 2, 3, 4, 5, 6,
	 * 7, 8, and 9.
	 * @param numericOnlyCharacterCount numericOnlyCharacterCount
	 */
	public void setNumericOnlyCharacterCount(int numericOnlyCharacterCount) {
		this.numericOnlyCharacterCount = numericOnlyCharacterCount;
	}

	/**
	 * Gets the number of non-translatable inline elements in non-translatable
	 * units that consist only of digits, including symbols such as plus and minus
	 * signs and punctuation marks such as thousands and decimal separators.
	 * Digits are defined as 0, 1, 2, 3, 4, 5, 6, 7, 8, and 9.
	 */
	public int getNumericOnlyInlineCount() {
		return numericOnlyInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements in non-translatable
	 * units that consist only of digits, including symbols such as plus and minus
	 * signs and punctuation marks such as thousands and decimal separators.
	 * Digits are defined as 0, 1, 2, 3, 4, 5, 6, 7, 8, and 9.
	 * @param numericOnlyInlineCount numericOnlyInlineCount
	 */
	public void setNumericOnlyInlineCount(int numericOnlyInlineCount) {
		this.numericOnlyInlineCount = numericOnlyInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @return numericOnlyLinkingInlineCount
	 */
	public int getNumericOnlyLinkingInlineCount() {
		return numericOnlyLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param numericOnlyLinkingInlineCount numericOnlyLinkingInlineCount
	 */
	public void setNumericOnlyLinkingInlineCount(int numericOnlyLinkingInlineCount) {
		this.numericOnlyLinkingInlineCount = numericOnlyLinkingInlineCount;
	}

	/**
	 * Word count of non-translatable units that consist only of digits,
	 * including symbols such as plus and minus signs and punctuation marks such as
	 * thousands and decimal separators. Digits are defined as 0, 1, 2, 3, 4, 5, 6,
	 * 7, 8, and 9.
	 * @return numericOnlyWordCount
	 */
	public int getNumericOnlyWordCount() {
		return numericOnlyWordCount;
	}

	/**
	 * Word count of non-translatable units that consist only of digits, including
	 * symbols such as plus and minus signs and punctuation marks such as thousands
	 * and decimal separators. Digits are defined as 0, 1, 2, 3, 4, 5, 6, 7, 8, and
	 * 9.
	 * @param numericOnlyWordCount numericOnlyWordCount
	 */
	public void setNumericOnlyWordCount(int numericOnlyWordCount) {
		this.numericOnlyWordCount = numericOnlyWordCount;
	}

	/**
	 * Gets the character count of other non-translatable units.
	 * @return otherNonTranslatableCharacterCount
	 */
	public int getOtherNonTranslatableCharacterCount() {
		return otherNonTranslatableCharacterCount;
	}

	/**
	 * Sets the character count of other non-translatable units.
	 * @param otherNonTranslatableCharacterCount otherNonTranslatableCharacterCount
	 */
	public void setOtherNonTranslatableCharacterCount(int otherNonTranslatableCharacterCount) {
		this.otherNonTranslatableCharacterCount = otherNonTranslatableCharacterCount;
	}

	/**
	 * Gets the number of non-translatable inline elements in other non-translatble
	 * units.
	 * @return otherNonTranslatableInlineCount
	 */
	public int getOtherNonTranslatableInlineCount() {
		return otherNonTranslatableInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements in other non-translatble
	 * units.
	 * @param otherNonTranslatableInlineCount otherNonTranslatableInlineCount
	 */
	public void setOtherNonTranslatableInlineCount(int otherNonTranslatableInlineCount) {
		this.otherNonTranslatableInlineCount = otherNonTranslatableInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @return otherNonTranslatableLinkingInlineCount
	 */
	public int getOtherNonTranslatableLinkingInlineCount() {
		return otherNonTranslatableLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param otherNonTranslatableLinkingInlineCount
	 *          otherNonTranslatableLinkingInlineCount
	 */
	public void setOtherNonTranslatableLinkingInlineCount(int otherNonTranslatableLinkingInlineCount) {
		this.otherNonTranslatableLinkingInlineCount = otherNonTranslatableLinkingInlineCount;
	}

	/**
	 * Gets the count of punctuation marks in the source text.
	 * @return punctuationCharacterCount
	 */
	public int getPunctuationCharacterCount() {
		return punctuationCharacterCount;
	}

	/**
	 * Sets the count of punctuation marks in the source text.
	 * @param punctuationCharacterCount punctuationCharacterCount
	 */
	public void setPunctuationCharacterCount(int punctuationCharacterCount) {
		this.punctuationCharacterCount = punctuationCharacterCount;
	}

	/**
	 * Gets the character count of non-translatable units that consist only of
	 * punctuation marks.
	 * @return punctuationOnlyCharacterCount
	 */
	public int getPunctuationOnlyCharacterCount() {
		return punctuationOnlyCharacterCount;
	}

	/**
	 * Sets the character count of non-translatable units that consist only of
	 * punctuation marks.
	 * @param punctuationOnlyCharacterCount punctuationOnlyCharacterCount
	 */
	public void setPunctuationOnlyCharacterCount(int punctuationOnlyCharacterCount) {
		this.punctuationOnlyCharacterCount = punctuationOnlyCharacterCount;
	}

	/**
	 * Gets the number of non-translatable inline elements in non-translatable
	 * units that consist only of punctuation marks.
	 * @return punctuationOnlyInlineCount
	 */
	public int getPunctuationOnlyInlineCount() {
		return punctuationOnlyInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements in non-translatable
	 * units that consist only of punctuation marks.
	 * @param punctuationOnlyInlineCount punctuationOnlyInlineCount
	 */
	public void setPunctuationOnlyInlineCount(int punctuationOnlyInlineCount) {
		this.punctuationOnlyInlineCount = punctuationOnlyInlineCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @return punctuationOnlyLinkingInlineCount
	 */
	public int getPunctuationOnlyLinkingInlineCount() {
		return punctuationOnlyLinkingInlineCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param punctuationOnlyLinkingInlineCount punctuationOnlyLinkingInlineCount
	 */
	public void setPunctuationOnlyLinkingInlineCount(int punctuationOnlyLinkingInlineCount) {
		this.punctuationOnlyLinkingInlineCount = punctuationOnlyLinkingInlineCount;
	}

	/**
	 * Gets words count of non-translatable units that consist only of punctuation
	 * marks.
	 * @return punctuationOnlyWordCount
	 */
	public int getPunctuationOnlyWordCount() {
		return punctuationOnlyWordCount;
	}

	/**
	 * Sets words count of non-translatable units that consist only of punctuation
	 * marks.
	 * @param punctuationOnlyWordCount punctuationOnlyWordCount
	 */
	public void setPunctuationOnlyWordCount(int punctuationOnlyWordCount) {
		this.punctuationOnlyWordCount = punctuationOnlyWordCount;
	}

	/**
	 * Get word count of other non-translatable units.
	 * @return otherNonTranslatableWordCount
	 */
	public int getOtherNonTranslatableWordCount() {
		return otherNonTranslatableWordCount;
	}

	/**
	 * Set word count of other non-translatable units.
	 * @param otherNonTranslatableWordCount otherNonTranslatableWordCount
	 */
	public void setOtherNonTranslatableWordCount(int otherNonTranslatableWordCount) {
		this.otherNonTranslatableWordCount = otherNonTranslatableWordCount;
	}

	/**
	 * Gets the total number of characters in the file.
	 * @return totalCharacterCount
	 */
	public int getTotalCharacterCount() {
		return totalCharacterCount;
	}

	/**
	 * Sets the total number of characters in a file.
	 * @param totalCharacterCount totalCharacterCount
	 */
	public void setTotalCharacterCount(int totalCharacterCount) {
		this.totalCharacterCount = totalCharacterCount;
	}

	/**
	 * Gets the total number of inlines in the file.
	 * @return totalInlineElementCount
	 */
	public int getTotalInlineElementCount() {
		return totalInlineElementCount;
	}

	/**
	 * Sets the total number of inlines in a file.
	 * @param totalInlineElementCount totalInlineElementCount
	 */
	public void setTotalInlineElementCount(int totalInlineElementCount) {
		this.totalInlineElementCount = totalInlineElementCount;
	}

	/**
	 * Gets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @return totalLinkingInlineElementCount
	 */
	public int getTotalLinkingInlineElementCount() {
		return totalLinkingInlineElementCount;
	}

	/**
	 * Sets the number of non-translatable inline elements which are part of
	 * linguistic Text Units.
	 * @param totalLinkingInlineElementCount totalLinkingInlineElementCount
	 */
	public void setTotalLinkingInlineElementCount(int totalLinkingInlineElementCount) {
		this.totalLinkingInlineElementCount = totalLinkingInlineElementCount;
	}

	/**
	 * Gets the total number of space characters in a file.
	 * @return totalSpaceCharacterCount
	 */
	public int getTotalSpaceCharacterCount() {
		return totalSpaceCharacterCount;
	}

	/**
	 * Sets the total number of space characters in a file.
	 * @param totalSpaceCharacterCount totalSpaceCharacterCount
	 */
	public void setTotalSpaceCharacterCount(int totalSpaceCharacterCount) {
		this.totalSpaceCharacterCount = totalSpaceCharacterCount;
	}

	/**
	 * Gets the total number of words in the file.
	 * @return totalWordCount
	 */
	public int getTotalWordCount() {
		return totalWordCount;
	}

	/**
	 * Sets the total number of words in the file.
	 * @param totalWordCount totalWordCount
	 */
	public void setTotalWordCount(int totalWordCount) {
		this.totalWordCount = totalWordCount;
	}

	/**
	 * Gets the date when the metrics were calculated.
	 * @return date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Sets the date when the metrics were calculated.
	 * @param date date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Gets the ID of the document on which the metrics were calculated.
	 * @return documentID
	 */
	public String getDocumentID() {
		// A Metrics produced by add reports an empty documentID, since add copies none of the
		// descriptive strings.
		return documentID;
	}

	/**
	 * Sets the ID of the document on which the metrics were calculated.
	 * @param documentID documentID
	 */
	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}

	/**
	 * Gets the locale pair for which the metrics were calculated.
	 * @return locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Sets the locale pair for which the metrics were calculated.
	 * @param locale locale
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Gets the version of the metrics report.
	 * @return version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the version of the metrics report.
	 * @param version version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Gets the user name for which the metrics were calculated.
	 * @return username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Sets the user name for which the metrics were calculated.
	 * @param username username
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Gets the total number of characters in repeated units matched by a
	 * translation memory or marked as exact.
	 * @return repetitionMatchedCharacterCount
	 */
	public int getRepetitionMatchedCharacterCount() {
		// Aggregate value read from the RepetitionMatchedCharacterCount key; the banded counts are
		// stored separately, and getNotMatchedCharactersCount subtracts the aggregate and all
		// three bands.
		return repetitionMatchedCharacterCount;
	}

	/**
	 * Sets the total number of characters in repeated units matched by a
	 * translation memory or marked as exact.
	 * @param repetitionMatchedCharacterCount repetitionMatchedCharacterCount
	 */
	public void setRepetitionMatchedCharacterCount(int repetitionMatchedCharacterCount) {
		this.repetitionMatchedCharacterCount = repetitionMatchedCharacterCount;
	}

	/**
	 * Gets the total number of words in repeated units matched by a translation
	 * memory or marked as exact.
	 * @return repetitionMatchedWordCount
	 */
	public int getRepetitionMatchedWordCount() {
		return repetitionMatchedWordCount;
	}

	/**
	 * Sets the total number of words in repeated units matched by a translation
	 * memory or marked as exact.
	 * @param repetitionMatchedWordCount repetitionMatchedWordCount
	 */
	public void setRepetitionMatchedWordCount(int repetitionMatchedWordCount) {
		this.repetitionMatchedWordCount = repetitionMatchedWordCount;
	}

	/**
	 * Gets the count of the translatable inlines in the source text.
	 * @return translatableInlineCount
	 */
	public int getTranslatableInlineCount() {
		// Imported from the TranslatableInlineCount key, independent of totalInlineElementCount,
		// which has no import key.
		return translatableInlineCount;
	}

	/**
	 * Sets the count of the translatable inlines in the source text.
	 * @param translatableInlineCount translatableInlineCount
	 */
	public void setTranslatableInlineCount(int translatableInlineCount) {
		this.translatableInlineCount = translatableInlineCount;
	}

	/**
	 * Gets the count of the characters in the source text that have been handled.
	 * @return charactersDone
	 */
	public int getCharactersDone() {
		return charactersDone;
	}

	/**
	 * Sets the count of the characters in the source text that have been handled.
	 * @param charactersDone charactersDone
	 */
	public void setCharactersDone(int charactersDone) {
		this.charactersDone = charactersDone;
	}

	/**
	 * Gets the count of the characters in the source text that still need to be
	 * handled. This parameter is computed from the total character count and the
	 * characters done.
	 * @return charactersToDo
	 */
	public int getCharactersToDo() {
		// Computed on each call and never stored; with totalCharacterCount 500 and charactersDone
		// 520 it returns -20, as nothing clamps it. Having no setter, it is not a JAXB property
		// and does not appear in propOrder.
		return this.totalCharacterCount - this.charactersDone;
	}

	/**
	 * Gets the count of the text units in the source text that have been handled.
	 * @return unitsDone
	 */
	public int getUnitsDone() {
		return unitsDone;
	}

	/**
	 * Sets the count of the text units in the source text that have been handled.
	 * @param unitsDone unitsDone
	 */
	public void setUnitsDone(int unitsDone) {
		this.unitsDone = unitsDone;
	}

	/**
	 * Gets the count of the text units in the source text that still need to be
	 * handled. This parameter is computed from the text unit count and the
	 * units done.
	 * @return unitsToDo
	 */
	public int getUnitsToDo() {
		// Uses textUnitCount rather than any sum of category unit counts, e.g. 50 text units with
		// 12 done gives 38.
		return this.textUnitCount - this.unitsDone;
	}

	/**
	 * Gets the count of the words in the source text that have been handled.
	 * @return wordsDone
	 */
	public int getWordsDone() {
		return wordsDone;
	}

	/**
	 * Sets the count of the words in the source text that have been handled.
	 * @param wordsDone wordsDone
	 */
	public void setWordsDone(int wordsDone) {
		this.wordsDone = wordsDone;
	}

	/**
	 * Gets the count of the words in the source text that still need to be
	 * handled. This parameter is computed from the total word count and the
	 * words done.
	 * @return wordsToDo
	 */
	public int getWordsToDo() {
		// Same subtraction over words, e.g. 200 total words with 150 done gives 50;
		// getWordsToDoPercentage repeats this arithmetic instead of calling it.
		return this.totalWordCount - this.wordsDone;
	}

	/**
	 * Gets the count of the white space in the source text.
	 * @return whitespaceCharacterCount
	 */
	public int getWhitespaceCharacterCount() {
		return whitespaceCharacterCount;
	}

	/**
	 * Sets the count of the white space in the source text.
	 * @param whiteSpaceCharacterCount whitespaceCharacterCount
	 */
	public void setWhitespaceCharacterCount(int whiteSpaceCharacterCount) {
		this.whitespaceCharacterCount = whiteSpaceCharacterCount;
	}

	/**
	 * Get the total number of text units (in a file) that should be translated.
	 * @return textUnitCount
	 */
	public int getTextUnitCount() {
		return textUnitCount;
	}

	/**
	 * Sets the total number of text units (in a file) that should be translated.
	 * @param textUnitCount textUnitCount
	 */
	public void setTextUnitCount(int textUnitCount) {
		this.textUnitCount = textUnitCount;
	}

	/**
	 * Gets the count of non translatables in units
	 * @return nonTranslatablesUC
	 */
	public int getNonTranslatablesUC() {
		// Sums four categories, e.g. 3 alphanumeric, 1 measurement, 5 numeric and 2 punctuation
		// units give 11; other-non-translatable units have no field and are not part of this sum.
		return this.alphaNumericOnlyUnitCount + this.measurementOnlyUnitCount
				+ this.numericOnlyUnitCount + this.punctuationOnlyUnitCount;
	}

	/**
	 * Gets the count of non translatables in words
	 * @return nonTranslatablesWC
	 */
	public int getNonTranslatablesWC() {
		// Word version of the same four-category sum; other-non-translatable words are excluded,
		// so getNotMatchedWordCount leaves them in its result.
		return this.alphaNumericOnlyWordCount + this.measurementOnlyWordCount
				+ this.numericOnlyWordCount + this.punctuationOnlyWordCount;
	}

	/**
	 * Gets the count of non translatables in characters
	 * @return nonTranslatablesCC
	 */
	public int getNonTranslatablesCC() {
		// Character version of the same sum; space counts of the four categories are not added.
		return this.alphaNumericOnlyCharacterCount + this.measurementOnlyCharacterCount
				+ this.numericOnlyCharacterCount + this.punctuationOnlyCharacterCount;
	}

	/**
	 * Gets the count of the exact matched text units
	 * @return exactMatchedUnitCount
	 */
	public int getExactMatchedUnitCount() {
		return exactMatchedUnitCount;
	}

	/**
	 * Gets the count of the leveraged text units
	 * @return leveragedUnitCount
	 */
	public int getLeveragedUnitCount() {
		return leveragedUnitCount;
	}

	/**
	 * Gets the count of the leveraged text units
	 * @return leveragedUnitCount
	 */
	public int getFuzzyMatchedUnitCount() {
		return leveragedUnitCount;
	}

	/**
	 * Gets the count of the actual text units
	 * @return actualtUnitCount
	 */
	public int getActualUnitCount() {
		// Reads realUnitCount; its setter, setActualUnitCount, appears further down with the other
		// unit count setters.
		return realUnitCount;
	}

	/**
	 * Gets the count of the repeated units
	 * @return getRepetitionMatchedUnitCount
	 */
	public int getRepetitionMatchedUnitCount() {
		return repetitionMatchedUnitCount;
	}

	/**
	 * Gets the first fuzzy metric units
	 * @return fuzzyMatchedUnitCountC1
	 */
	public int getFuzzyMatchedUnitCountC1() {
		// Returns the C3 field, which importValues fills from the 95-99 unit key, so this getter
		// yields the 95-99 band; add and getNotMatchedUnitCount both go through it.
		return fuzzyMatchedUnitCountC3;
	}

	/**
	 * Sets the first fuzzy metric units
	 * @param fuzzyMatchedUnitCountC1
	 */
	public void setFuzzyMatchedUnitCountC1(int fuzzyMatchedUnitCountC1) {
		// Writes the C3 field, so getFuzzyMatchedUnitCountC1 reads back the value just set.
		this.fuzzyMatchedUnitCountC3 = fuzzyMatchedUnitCountC1;
	}

	/**
	 * Gets the second fuzzy metric character count
	 * @return fuzzyMatchedCharacterCountC2
	 */
	public int getFuzzyMatchedCharacterCountC2() {
		return fuzzyMatchedCharacterCountC2;
	}

	/**
	 * sets the second fuzzy metric character count
	 * @param fuzzyMatchedCharacterCountC2
	 */
	public void setFuzzyMatchedCharacterCountC2(int fuzzyMatchedCharacterCountC2) {
		this.fuzzyMatchedCharacterCountC2 = fuzzyMatchedCharacterCountC2;
	}

	/**
	 * Gets the third fuzzy metric character count
	 * @return fuzzyMatchedCharacterCountC3
	 */
	public int getFuzzyMatchedCharacterCountC3() {
		return fuzzyMatchedCharacterCountC3;
	}

	/**
	 * Sets the third fuzzy metric character count
	 * @param fuzzyMatchedCharacterCountC3
	 */
	public void setFuzzyMatchedCharacterCountC3(int fuzzyMatchedCharacterCountC3) {
		this.fuzzyMatchedCharacterCountC3 = fuzzyMatchedCharacterCountC3;
	}


	/**
	 * Gets the second fuzzy metric units
	 * @return fuzzyMatchedUnitCountC2
	 */
	public int getFuzzyMatchedUnitCountC2() {
		// The C2 unit count is read and written in its own field with no crossing.
		return fuzzyMatchedUnitCountC2;
	}

	/**
	 * sets the second fuzzy metric units
	 * @param fuzzyMatchedUnitCountC2
	 */
	public void setFuzzyMatchedUnitCountC2(int fuzzyMatchedUnitCountC2) {
		this.fuzzyMatchedUnitCountC2 = fuzzyMatchedUnitCountC2;
	}


	/**
	 * Gets the third fuzzy metric units
	 * @return fuzzyMatchedUnitCountC3
	 */
	public int getFuzzyMatchedUnitCountC3() {
		// Returns the C1 field, which importValues fills from the 75-84 unit key.
		return fuzzyMatchedUnitCountC1;
	}

	/**
	 * Sets the third fuzzy metric units
	 * @param fuzzyMatchedUnitCountC3
	 */
	public void setFuzzyMatchedUnitCountC3(int fuzzyMatchedUnitCountC3) {
		// Writes the C1 field; a round trip through setFuzzyMatchedUnitCountC3 and
		// getFuzzyMatchedUnitCountC3 returns the value unchanged.
		this.fuzzyMatchedUnitCountC1 = fuzzyMatchedUnitCountC3;
	}


	/**
	 * Gets the second fuzzy metric word
	 * @return fuzzyMatchedWordCountC2
	 */
	public int getFuzzyMatchedWordCountC2() {
		return fuzzyMatchedWordCountC2;
	}

	/**
	 * sets the second fuzzy metric word count
	 * @param fuzzyMatchedWordCountC2
	 */
	public void setFuzzyMatchedWordCountC2(int fuzzyMatchedWordCountC2) {
		this.fuzzyMatchedWordCountC2 = fuzzyMatchedWordCountC2;
	}

	/**
	 * Gets the third fuzzy metric word count
	 * @return fuzzyMatchedWordCountC3
	 */
	public int getFuzzyMatchedWordCountC3() {
		return fuzzyMatchedWordCountC3;
	}

	/**
	 * Sets the third fuzzy metric word count
	 * @param fuzzyMatchedWordCountC3
	 */
	public void setFuzzyMatchedWordCountC3(int fuzzyMatchedWordCountC3) {
		this.fuzzyMatchedWordCountC3 = fuzzyMatchedWordCountC3;
	}

	/**
	 * Gets the count of the alfa numeric units
	 * @return alphaNumericOnlyUnitCount
	 */
	public int getAlphaNumericOnlyUnitCount() {
		return alphaNumericOnlyUnitCount;
	}

	// The unit counts of the four non-translatable categories set here and below feed
	// getNonTranslatablesUC and, through it, getNotMatchedUnitCount.
	public void setAlphaNumericOnlyUnitCount(int alphaNumericOnlyUnitCount) {
		this.alphaNumericOnlyUnitCount = alphaNumericOnlyUnitCount;
	}

	public int getMeasurementOnlyUnitCount() {
		return measurementOnlyUnitCount;
	}

	public void setMeasurementOnlyUnitCount(int measurementOnlyUnitCount) {
		this.measurementOnlyUnitCount = measurementOnlyUnitCount;
	}

	public int getNumericOnlyUnitCount() {
		return numericOnlyUnitCount;
	}

	public void setNumericOnlyUnitCount(int numericOnlyUnitCount) {
		this.numericOnlyUnitCount = numericOnlyUnitCount;
	}

	public int getPunctuationOnlyUnitCount() {
		return punctuationOnlyUnitCount;
	}

	public void setPunctuationOnlyUnitCount(int punctuationOnlyUnitCount) {
		this.punctuationOnlyUnitCount = punctuationOnlyUnitCount;
	}

	// The banded repetition accessors map one-to-one onto their fields; none of them crosses C1
	// and C3 the way the fuzzy unit accessors do.
	public int getRepetitionMatchedCharacterCountC1() {
		return repetitionMatchedCharacterCountC1;
	}

	public void setRepetitionMatchedCharacterCountC1(int repetitionMatchedCharacterCountC1) {
		this.repetitionMatchedCharacterCountC1 = repetitionMatchedCharacterCountC1;
	}

	public int getRepetitionMatchedCharacterCountC2() {
		return repetitionMatchedCharacterCountC2;
	}

	public void setRepetitionMatchedCharacterCountC2(int repetitionMatchedCharacterCountC2) {
		this.repetitionMatchedCharacterCountC2 = repetitionMatchedCharacterCountC2;
	}

	public int getRepetitionMatchedCharacterCountC3() {
		return repetitionMatchedCharacterCountC3;
	}

	public void setRepetitionMatchedCharacterCountC3(int repetitionMatchedCharacterCountC3) {
		this.repetitionMatchedCharacterCountC3 = repetitionMatchedCharacterCountC3;
	}

	public int getRepetitionMatchedUnitCountC1() {
		return repetitionMatchedUnitCountC1;
	}

	public void setRepetitionMatchedUnitCountC1(int repetitionMatchedUnitCountC1) {
		this.repetitionMatchedUnitCountC1 = repetitionMatchedUnitCountC1;
	}

	public int getRepetitionMatchedUnitCountC2() {
		return repetitionMatchedUnitCountC2;
	}

	public void setRepetitionMatchedUnitCountC2(int repetitionMatchedUnitCountC2) {
		this.repetitionMatchedUnitCountC2 = repetitionMatchedUnitCountC2;
	}

	public int getRepetitionMatchedUnitCountC3() {
		return repetitionMatchedUnitCountC3;
	}

	public void setRepetitionMatchedUnitCountC3(int repetitionMatchedUnitCountC3) {
		this.repetitionMatchedUnitCountC3 = repetitionMatchedUnitCountC3;
	}

	public int getRepetitionMatchedWordCountC1() {
		return repetitionMatchedWordCountC1;
	}

	public void setRepetitionMatchedWordCountC1(int repetitionMatchedWordCountC1) {
		this.repetitionMatchedWordCountC1 = repetitionMatchedWordCountC1;
	}

	public int getRepetitionMatchedWordCountC2() {
		return repetitionMatchedWordCountC2;
	}

	public void setRepetitionMatchedWordCountC2(int repetitionMatchedWordCountC2) {
		this.repetitionMatchedWordCountC2 = repetitionMatchedWordCountC2;
	}

	public int getRepetitionMatchedWordCountC3() {
		return repetitionMatchedWordCountC3;
	}

	public void setRepetitionMatchedWordCountC3(int repetitionMatchedWordCountC3) {
		this.repetitionMatchedWordCountC3 = repetitionMatchedWordCountC3;
	}

	// Setters for unit counts whose getters appear earlier; JAXB pairs them by property name
	// regardless of where they sit in the class.
	public void setExactMatchedUnitCount(int exactMatchedUnitCount) {
		this.exactMatchedUnitCount = exactMatchedUnitCount;
	}

	public void setLeveragedUnitCount(int leveragedUnitCount) {
		this.leveragedUnitCount = leveragedUnitCount;
	}

	public void setRepetitionMatchedUnitCount(int repetitionMatchedUnitCount) {
		this.repetitionMatchedUnitCount = repetitionMatchedUnitCount;
	}

	// Stores into realUnitCount, the field behind getActualUnitCount, which importValues fills
	// from x-RealTextUnitCount.
	public void setActualUnitCount(int actualtUnitCount) {
		this.realUnitCount = actualtUnitCount;
	}

	// Summed by add but never imported and not read by any derived getter in this class.
	public int getSpacesCharactersDone() {
		return spacesCharactersDone;
	}

	public void setSpacesCharactersDone(int spacesCharactersDone) {
		this.spacesCharactersDone = spacesCharactersDone;
	}

	/**
	 * Gets the character count of alphanumeric only non-translatable units
	 * with space characters
	 * @return alphaNumericOnlySpacesCharacterCount
	 */
	public int getAlphaNumericOnlySpacesCharacterCount() {
		return alphaNumericOnlySpacesCharacterCount;
	}

	// The spaces character counts from here on change only through setters or add; importValues
	// has no key for any of them.
	public void setAlphaNumericOnlySpacesCharacterCount(int alphaNumericOnlySpacesCharacterCount) {
		this.alphaNumericOnlySpacesCharacterCount = alphaNumericOnlySpacesCharacterCount;
	}

	public int getExactMatchedSpacesCharacterCount() {
		return exactMatchedSpacesCharacterCount;
	}

	public void setExactMatchedSpacesCharacterCount(int exactMatchedSpacesCharacterCount) {
		this.exactMatchedSpacesCharacterCount = exactMatchedSpacesCharacterCount;
	}

	// Unlike the unit counts, the fuzzy spaces counts are not crossed between C1 and C3, and add
	// sums them band to band.
	public int getFuzzyMatchedSpacesCharacterCountC1() {
		return fuzzyMatchedSpacesCharacterCountC1;
	}

	public void setFuzzyMatchedSpacesCharacterCountC1(int fuzzyMatchedSpacesCharacterCountC1) {
		this.fuzzyMatchedSpacesCharacterCountC1 = fuzzyMatchedSpacesCharacterCountC1;
	}

	public int getFuzzyMatchedSpacesCharacterCountC2() {
		return fuzzyMatchedSpacesCharacterCountC2;
	}

	public void setFuzzyMatchedSpacesCharacterCountC2(int fuzzyMatchedSpacesCharacterCountC2) {
		this.fuzzyMatchedSpacesCharacterCountC2 = fuzzyMatchedSpacesCharacterCountC2;
	}

	public int getFuzzyMatchedSpacesCharacterCountC3() {
		return fuzzyMatchedSpacesCharacterCountC3;
	}

	public void setFuzzyMatchedSpacesCharacterCountC3(int fuzzyMatchedSpacesCharacterCountC3) {
		this.fuzzyMatchedSpacesCharacterCountC3 = fuzzyMatchedSpacesCharacterCountC3;
	}

	public int getLeveragedSpacesCharacterCount() {
		return leveragedSpacesCharacterCount;
	}

	public void setLeveragedSpacesCharacterCount(int leveragedSpacesCharacterCount) {
		this.leveragedSpacesCharacterCount = leveragedSpacesCharacterCount;
	}

	public int getMeasurementOnlySpacesCharacterCount() {
		return measurementOnlySpacesCharacterCount;
	}

	public void setMeasurementOnlySpacesCharacterCount(int measurementOnlySpacesCharacterCount) {
		this.measurementOnlySpacesCharacterCount = measurementOnlySpacesCharacterCount;
	}

	public int getNumericOnlySpacesCharacterCount() {
		return numericOnlySpacesCharacterCount;
	}

	public void setNumericOnlySpacesCharacterCount(int numericOnlySpacesCharacterCount) {
		this.numericOnlySpacesCharacterCount = numericOnlySpacesCharacterCount;
	}

	public int getOtherNonTranslatableSpacesCharacterCount() {
		return otherNonTranslatableSpacesCharacterCount;
	}

	public void setOtherNonTranslatableSpacesCharacterCount(int otherNonTranslatableSpacesCharacterCount) {
		this.otherNonTranslatableSpacesCharacterCount = otherNonTranslatableSpacesCharacterCount;
	}

	public int getPunctuationOnlySpacesCharacterCount() {
		return punctuationOnlySpacesCharacterCount;
	}

	public void setPunctuationOnlySpacesCharacterCount(int punctuationOnlySpacesCharacterCount) {
		this.punctuationOnlySpacesCharacterCount = punctuationOnlySpacesCharacterCount;
	}

	public int getRepetitionMatchedSpacesCharacterCount() {
		return repetitionMatchedSpacesCharacterCount;
	}

	public void setRepetitionMatchedSpacesCharacterCount(int repetitionMatchedSpacesCharacterCount) {
		this.repetitionMatchedSpacesCharacterCount = repetitionMatchedSpacesCharacterCount;
	}

	// add reads other's value through this getter, since getActualSpacesCharacterCount always
	// throws.
	public int getRealSpacesCharacterCount() {
		return realSpacesCharacterCount;
	}

	public void setRealSpacesCharacterCount(int realSpacesCharacterCount) {
		this.realSpacesCharacterCount = realSpacesCharacterCount;
	}

	public int getRepetitionMatchedSpacesCharacterCountC1() {
		return repetitionMatchedSpacesCharacterCountC1;
	}

	public void setRepetitionMatchedSpacesCharacterCountC1(int repetitionMatchedSpacesCharacterCountC1) {
		this.repetitionMatchedSpacesCharacterCountC1 = repetitionMatchedSpacesCharacterCountC1;
	}

	public int getRepetitionMatchedSpacesCharacterCountC2() {
		return repetitionMatchedSpacesCharacterCountC2;
	}

	public void setRepetitionMatchedSpacesCharacterCountC2(int repetitionMatchedSpacesCharacterCountC2) {
		this.repetitionMatchedSpacesCharacterCountC2 = repetitionMatchedSpacesCharacterCountC2;
	}

	public int getRepetitionMatchedSpacesCharacterCountC3() {
		return repetitionMatchedSpacesCharacterCountC3;
	}

	public void setRepetitionMatchedSpacesCharacterCountC3(int repetitionMatchedSpacesCharacterCountC3) {
		this.repetitionMatchedSpacesCharacterCountC3 = repetitionMatchedSpacesCharacterCountC3;
	}

	// Static and does not touch any instance; callers store its result with setDate. It hands the
	// current instant to TextUtils.getISODate, which writes it in UTC.
	public static String getDateForMetrics() {
		GregorianCalendar cal = new GregorianCalendar();
		long time = cal.getTimeInMillis();
		Date currDate = new Date(time);

		String date = TextUtils.getISODate(currDate);
		return date;
	}

	// Collects every metrics:count element under the first metrics:metrics element into a map and
	// passes it to importValues(Hashtable). Tag names are matched as qualified names, so the
	// prefix must be exactly metrics; with no such element, item(0) returns null and the next line
	// throws NullPointerException.
	public void importValues(Document xliffDoc) {
		Hashtable<String, String> allMetrics = new Hashtable<String, String>(0);
		Element countGroupNode = (Element) xliffDoc.getElementsByTagName("metrics:metrics").item(0);
		// getElementsByTagName searches all descendants, not just direct children, so counts
		// nested deeper under the metrics element are collected too.
		NodeList counts = countGroupNode.getElementsByTagName("metrics:count");
		Node countNode = null;
		for (int i = 0; i < counts.getLength(); i++) {
			countNode = counts.item(i);
			String name = ((Element) countNode).getAttribute("type");
			// A missing or non-numeric value attribute does not fail here; it fails later when
			// Integer.parseInt reads it in importValues(Hashtable).
			String value = ((Element) countNode).getAttribute("value");
			// A count with a category attribute gets the category appended to its type, e.g. type
			// FuzzyMatchedWordCount with category 95-99 becomes the key FuzzyMatchedWordCount95-99
			// that importValues(Hashtable) looks up.
			if (((Element) countNode).hasAttribute("category")) {
				String category = ((Element) countNode).getAttribute("category");
				// Hashtable.put replaces an earlier entry with the same key, so only the last of
				// several duplicate counts survives.
				allMetrics.put(name + category, value);
			} else {
				allMetrics.put(name, value);
			}
		}
		// Fields without a matching count are set to 0 by this call rather than keeping their
		// previous values.
		importValues(allMetrics);
	}

	// Returns a new Metrics holding the field-by-field sums of this and other, leaving both
	// unchanged; when other is null it returns this same object rather than a copy, so later
	// changes to the result also change this. The descriptive strings of the new object keep their
	// empty defaults.
	public Metrics add(IMetrics other) {
		if (other != null) {
			Metrics target = new Metrics();
			// The two helpers write disjoint fields on target, reading this directly and other
			// only through IMetrics getters, so other may be any IMetrics; a new counter must be
			// added to exactly one helper to be summed.
			addFieldsPart1(target, other);
			addFieldsPart2(target, other);
			return target;
		}
		return this;
	}

	// Sums use plain int addition, which wraps on overflow, e.g. 2,147,483,000 plus 1,000 becomes
	// a negative count.
	private void addFieldsPart1(Metrics target, IMetrics other) {
		target.totalWordCount = this.totalWordCount + other.getTotalWordCount();
		target.totalCharacterCount = this.totalCharacterCount + other.getTotalCharacterCount();
		target.totalSpaceCharacterCount = this.totalSpaceCharacterCount
				+ other.getTotalSpaceCharacterCount();
		target.totalInlineElementCount = this.totalInlineElementCount
				+ other.getTotalInlineElementCount();
		target.totalLinkingInlineElementCount = this.totalLinkingInlineElementCount
				+ other.getTotalLinkingInlineElementCount();

		// Done counters are summed like totals, so the result's to-do getters reflect combined
		// progress, e.g. 30 of 100 words plus 20 of 50 words gives 50 of 150.
		target.unitsDone = this.unitsDone + other.getUnitsDone();
		target.wordsDone = this.wordsDone + other.getWordsDone();
		target.charactersDone = this.charactersDone + other.getCharactersDone();
		target.spacesCharactersDone = this.spacesCharactersDone + other.getSpacesCharactersDone();

		target.alphaNumericOnlyUnitCount = this.alphaNumericOnlyUnitCount
				+ other.getAlphaNumericOnlyUnitCount();
		target.alphaNumericOnlyWordCount = this.alphaNumericOnlyWordCount
				+ other.getAlphaNumericOnlyWordCount();
		target.alphaNumericOnlyCharacterCount = this.alphaNumericOnlyCharacterCount
				+ other.getAlphaNumericOnlyCharacterCount();
		target.alphaNumericOnlySpacesCharacterCount = this.alphaNumericOnlySpacesCharacterCount
				+ other.getAlphaNumericOnlySpacesCharacterCount();
		target.alphaNumericOnlyInlineCount = this.alphaNumericOnlyInlineCount
				+ other.getAlphaNumericOnlyInlineCount();
		target.alphaNumericOnlyLinkingInlineCount = this.alphaNumericOnlyLinkingInlineCount
				+ other.getAlphaNumericOnlyLinkingInlineCount();

		target.exactMatchedUnitCount = this.exactMatchedUnitCount
				+ other.getExactMatchedUnitCount();
		target.exactMatchedWordCount = this.exactMatchedWordCount
				+ other.getExactMatchedWordCount();
		target.exactMatchedCharacterCount = this.exactMatchedCharacterCount
				+ other.getExactMatchedCharacterCount();
		target.exactMatchedSpacesCharacterCount = this.exactMatchedSpacesCharacterCount
				+ other.getExactMatchedSpacesCharacterCount();
		target.exactMatchInlineCount = this.exactMatchInlineCount + other.getExactMatchInlineCount();
		target.exactMatchLinkingInlineCount = this.exactMatchLinkingInlineCount
				+ other.getExactMatchLinkingInlineCount();

		// the fuzzy unit count fields C1 and C3 hold the swapped categories
		target.fuzzyMatchedUnitCountC1 = this.fuzzyMatchedUnitCountC1
				+ other.getFuzzyMatchedUnitCountC3();
		// Word, character and space C1 counts are not crossed, so plain C1-to-C1 addition is used
		// for them.
		target.fuzzyMatchedWordCountC1 = this.fuzzyMatchedWordCountC1
				+ other.getFuzzyMatchedWordCountC1();
		target.fuzzyMatchedCharacterCountC1 = this.fuzzyMatchedCharacterCountC1
				+ other.getFuzzyMatchedCharacterCountC1();
		target.fuzzyMatchedSpacesCharacterCountC1 = this.fuzzyMatchedSpacesCharacterCountC1
				+ other.getFuzzyMatchedSpacesCharacterCountC1();
		target.fuzzyMatchedUnitCountC2 = this.fuzzyMatchedUnitCountC2
				+ other.getFuzzyMatchedUnitCountC2();
		target.fuzzyMatchedWordCountC2 = this.fuzzyMatchedWordCountC2
				+ other.getFuzzyMatchedWordCountC2();
		target.fuzzyMatchedCharacterCountC2 = this.fuzzyMatchedCharacterCountC2
				+ other.getFuzzyMatchedCharacterCountC2();
		target.fuzzyMatchedSpacesCharacterCountC2 = this.fuzzyMatchedSpacesCharacterCountC2
				+ other.getFuzzyMatchedSpacesCharacterCountC2();
		// Pairs this C3 field with other's getFuzzyMatchedUnitCountC1, which for another Metrics
		// returns its C3 field, so 4 plus 6 units of the 95-99 band give 10 in target's C3 field.
		target.fuzzyMatchedUnitCountC3 = this.fuzzyMatchedUnitCountC3
				+ other.getFuzzyMatchedUnitCountC1();
		target.fuzzyMatchedWordCountC3 = this.fuzzyMatchedWordCountC3
				+ other.getFuzzyMatchedWordCountC3();
		target.fuzzyMatchedCharacterCountC3 = this.fuzzyMatchedCharacterCountC3
				+ other.getFuzzyMatchedCharacterCountC3();
		target.fuzzyMatchedSpacesCharacterCountC3 = this.fuzzyMatchedSpacesCharacterCountC3
				+ other.getFuzzyMatchedSpacesCharacterCountC3();

		// leveragedUnitCount is read through getLeveragedUnitCount, the plain getter for that
		// field.
		target.leveragedUnitCount = this.leveragedUnitCount + other.getLeveragedUnitCount();
		target.leveragedWordCount = this.leveragedWordCount + other.getLeveragedWordCount();
		target.leveragedCharacterCount = this.leveragedCharacterCount
				+ other.getLeveragedCharacterCount();
		target.leveragedSpacesCharacterCount = this.leveragedSpacesCharacterCount
				+ other.getLeveragedSpacesCharacterCount();
		target.leveragedMatchInlineCount = this.leveragedMatchInlineCount
				+ other.getLeveragedMatchInlineCount();
		target.leveragedMatchLinkingInlineCount = this.leveragedMatchLinkingInlineCount
				+ other.getLeveragedMatchLinkingInlineCount();

		target.measurementOnlyUnitCount = this.measurementOnlyUnitCount
				+ other.getMeasurementOnlyUnitCount();
		target.measurementOnlyWordCount = this.measurementOnlyWordCount
				+ other.getMeasurementOnlyWordCount();
		target.measurementOnlyCharacterCount = this.measurementOnlyCharacterCount
				+ other.getMeasurementOnlyCharacterCount();
		target.measurementOnlySpacesCharacterCount = this.measurementOnlySpacesCharacterCount
				+ other.getMeasurementOnlySpacesCharacterCount();
		target.measurementOnlyInlineCount = this.measurementOnlyInlineCount
				+ other.getMeasurementOnlyInlineCount();
		target.measurementOnlyLinkingInlineCount = this.measurementOnlyLinkingInlineCount
				+ other.getMeasurementOnlyLinkingInlineCount();

		// The numeric-only group is split across the helpers: its unit count is summed here and
		// its other counters in addFieldsPart2.
		target.numericOnlyUnitCount = this.numericOnlyUnitCount + other.getNumericOnlyUnitCount();
	}

	// Writes the rest of the counters and all the Long times on the same target, so together with
	// addFieldsPart1 every int and Long count field of target is assigned.
	private void addFieldsPart2(Metrics target, IMetrics other) {
		target.numericOnlyWordCount = this.numericOnlyWordCount + other.getNumericOnlyWordCount();
		target.numericOnlyCharacterCount = this.numericOnlyCharacterCount
				+ other.getNumericOnlyCharacterCount();
		target.numericOnlySpacesCharacterCount = this.numericOnlySpacesCharacterCount
				+ other.getNumericOnlySpacesCharacterCount();
		target.numericOnlyInlineCount = this.numericOnlyInlineCount
				+ other.getNumericOnlyInlineCount();
		target.numericOnlyLinkingInlineCount = this.numericOnlyLinkingInlineCount
				+ other.getNumericOnlyLinkingInlineCount();

		target.otherNonTranslatableWordCount = this.otherNonTranslatableWordCount
				+ other.getOtherNonTranslatableWordCount();
		target.otherNonTranslatableCharacterCount = this.otherNonTranslatableCharacterCount
				+ other.getOtherNonTranslatableCharacterCount();
		target.otherNonTranslatableSpacesCharacterCount = this.otherNonTranslatableSpacesCharacterCount
				+ other.getOtherNonTranslatableSpacesCharacterCount();
		target.otherNonTranslatableInlineCount = this.otherNonTranslatableInlineCount
				+ other.getOtherNonTranslatableInlineCount();
		target.otherNonTranslatableLinkingInlineCount = this.otherNonTranslatableLinkingInlineCount
				+ other.getOtherNonTranslatableLinkingInlineCount();

		target.punctuationOnlyUnitCount = this.punctuationOnlyUnitCount
				+ other.getPunctuationOnlyUnitCount();
		target.punctuationOnlyWordCount = this.punctuationOnlyWordCount
				+ other.getPunctuationOnlyWordCount();
		target.punctuationOnlyCharacterCount = this.punctuationOnlyCharacterCount
				+ other.getPunctuationOnlyCharacterCount();
		target.punctuationOnlySpacesCharacterCount = this.punctuationOnlySpacesCharacterCount
				+ other.getPunctuationOnlySpacesCharacterCount();
		target.punctuationOnlyInlineCount = this.punctuationOnlyInlineCount
				+ other.getPunctuationOnlyInlineCount();
		target.punctuationOnlyLinkingInlineCount = this.punctuationOnlyLinkingInlineCount
				+ other.getPunctuationOnlyLinkingInlineCount();

		target.repetitionMatchedUnitCount = this.repetitionMatchedUnitCount
				+ other.getRepetitionMatchedUnitCount();
		target.repetitionMatchedWordCount = this.repetitionMatchedWordCount
				+ other.getRepetitionMatchedWordCount();
		target.repetitionMatchedCharacterCount = this.repetitionMatchedCharacterCount
				+ other.getRepetitionMatchedCharacterCount();
		target.repetitionMatchedSpacesCharacterCount = this.repetitionMatchedSpacesCharacterCount
				+ other.getRepetitionMatchedSpacesCharacterCount();

		// other's real counters are read through the actual* getters, while the spaces count uses
		// getRealSpacesCharacterCount, since getActualSpacesCharacterCount always throws.
		target.realUnitCount = this.realUnitCount + other.getActualUnitCount();
		target.realWordCount = this.realWordCount + other.getActualWordCount();
		target.realCharacterCount = this.realCharacterCount + other.getActualCharacterCount();
		target.realSpacesCharacterCount = this.realSpacesCharacterCount
				+ other.getRealSpacesCharacterCount();

		target.repetitionMatchedUnitCountC1 = this.repetitionMatchedUnitCountC1
				+ other.getRepetitionMatchedUnitCountC1();
		target.repetitionMatchedWordCountC1 = this.repetitionMatchedWordCountC1
				+ other.getRepetitionMatchedWordCountC1();
		target.repetitionMatchedCharacterCountC1 = this.repetitionMatchedCharacterCountC1
				+ other.getRepetitionMatchedCharacterCountC1();
		target.repetitionMatchedSpacesCharacterCountC1 = this.repetitionMatchedSpacesCharacterCountC1
				+ other.getRepetitionMatchedSpacesCharacterCountC1();
		target.repetitionMatchedUnitCountC2 = this.repetitionMatchedUnitCountC2
				+ other.getRepetitionMatchedUnitCountC2();
		target.repetitionMatchedWordCountC2 = this.repetitionMatchedWordCountC2
				+ other.getRepetitionMatchedWordCountC2();
		target.repetitionMatchedCharacterCountC2 = this.repetitionMatchedCharacterCountC2
				+ other.getRepetitionMatchedCharacterCountC2();
		target.repetitionMatchedSpacesCharacterCountC2 = this.repetitionMatchedSpacesCharacterCountC2
				+ other.getRepetitionMatchedSpacesCharacterCountC2();
		target.repetitionMatchedUnitCountC3 = this.repetitionMatchedUnitCountC3
				+ other.getRepetitionMatchedUnitCountC3();
		target.repetitionMatchedWordCountC3 = this.repetitionMatchedWordCountC3
				+ other.getRepetitionMatchedWordCountC3();
		target.repetitionMatchedCharacterCountC3 = this.repetitionMatchedCharacterCountC3
				+ other.getRepetitionMatchedCharacterCountC3();
		target.repetitionMatchedSpacesCharacterCountC3 = this.repetitionMatchedSpacesCharacterCountC3
				+ other.getRepetitionMatchedSpacesCharacterCountC3();

		// Machine-translation counts are summed although importValues never sets them, so they
		// carry only values given through setters or an earlier add.
		target.machineTranslationCharacters = this.machineTranslationCharacters
				+ other.getMachineTranslationCharacters();
		target.machineTranslationUnits = this.machineTranslationUnits
				+ other.getMachineTranslationUnits();
		target.machineTranslationWords = this.machineTranslationWords
				+ other.getMachineTranslationWords();
		target.machineTranslationWhitespaces = this.machineTranslationWhitespaces
				+ other.getMachineTranslationWhitespaces();

		target.whitespaceCharacterCount = this.whitespaceCharacterCount
				+ other.getWhitespaceCharacterCount();
		target.punctuationCharacterCount = this.punctuationCharacterCount
				+ other.getPunctuationCharacterCount();

		target.translatableInlineCount = this.translatableInlineCount
				+ other.getTranslatableInlineCount();

		target.textUnitCount = this.textUnitCount + other.getTextUnitCount();

		// Each time maps a null on either side to 0 before adding, so target's times are never
		// null, e.g. null plus 1500 gives 1500.
		target.alphaNumericOnlyTime = (this.alphaNumericOnlyTime == null ? 0 : this.alphaNumericOnlyTime)
				+ (other.getAlphaNumericOnlyTime() == null ? 0 : other.getAlphaNumericOnlyTime());
		target.measurementOnlyTime = (this.measurementOnlyTime == null ? 0 : this.measurementOnlyTime)
				+ (other.getMeasurementOnlyTime() == null ? 0 : other.getMeasurementOnlyTime());
		target.numericOnlyTime = (this.numericOnlyTime == null ? 0 : this.numericOnlyTime)
				+ (other.getNumericOnlyTime() == null ? 0 : other.getNumericOnlyTime());
		target.punctuationOnlyTime = (this.punctuationOnlyTime == null ? 0 : this.punctuationOnlyTime)
				+ (other.getPunctuationOnlyTime() == null ? 0 : other.getPunctuationOnlyTime());
		target.otherNonTranslatableTime =
				(this.otherNonTranslatableTime == null ? 0 : this.otherNonTranslatableTime)
				+ (other.getOtherNonTranslatableTime() == null ? 0 : other.getOtherNonTranslatableTime());
		target.exactMatchedTime = (this.exactMatchedTime == null ? 0 : this.exactMatchedTime)
				+ (other.getExactMatchedTime() == null ? 0 : other.getExactMatchedTime());
		target.leveragedTime = (this.leveragedTime == null ? 0 : this.leveragedTime)
				+ (other.getLeveragedTime() == null ? 0 : other.getLeveragedTime());
		target.repetitionTime = (this.repetitionTime == null ? 0 : this.repetitionTime)
				+ (other.getRepetitionTime() == null ? 0 : other.getRepetitionTime());
		target.repetitionC1Time = (this.repetitionC1Time == null ? 0 : this.repetitionC1Time)
				+ (other.getRepetitionC1Time() == null ? 0 : other.getRepetitionC1Time());
		target.repetitionC2Time = (this.repetitionC2Time == null ? 0 : this.repetitionC2Time)
				+ (other.getRepetitionC2Time() == null ? 0 : other.getRepetitionC2Time());
		target.repetitionC3Time = (this.repetitionC3Time == null ? 0 : this.repetitionC3Time)
				+ (other.getRepetitionC3Time() == null ? 0 : other.getRepetitionC3Time());
		target.fuzzyC1Time = (this.fuzzyC1Time == null ? 0 : this.fuzzyC1Time)
				+ (other.getFuzzyC1Time() == null ? 0 : other.getFuzzyC1Time());
		target.fuzzyC2Time = (this.fuzzyC2Time == null ? 0 : this.fuzzyC2Time)
				+ (other.getFuzzyC2Time() == null ? 0 : other.getFuzzyC2Time());
		target.fuzzyC3Time = (this.fuzzyC3Time == null ? 0 : this.fuzzyC3Time)
				+ (other.getFuzzyC3Time() == null ? 0 : other.getFuzzyC3Time());
		target.machineTranslationTime = (this.machineTranslationTime == null ? 0
				: this.machineTranslationTime)
				+ (other.getMachineTranslationTime() == null ? 0 : other.getMachineTranslationTime());
		// other's real time is read through getActualTime, the property name for the realTime
		// field.
		target.realTime = (this.realTime == null ? 0 : this.realTime)
				+ (other.getActualTime() == null ? 0 : other.getActualTime());
	}

	// Compares only primitive int fields found by reflection, so the Long times and the strings
	// never affect the result, and two objects with equal counts but different times or document
	// IDs are equivalent; the loop stops at the first differing field.
	public boolean isEquivalent(Metrics other) {
		boolean result = true;
		try { // checking if all integer fields contain the same values
			for (Field field : this.getClass().getDeclaredFields()) {
				// Integer.TYPE is the primitive int class, so fields declared as boxed Integer
				// would be skipped as well as the Long and String ones.
				if (field.getType().equals(Integer.TYPE)) {
					// Needed because every counter is private; without it getInt throws
					// IllegalAccessException.
					field.setAccessible(true);
					// A null other makes getInt throw NullPointerException, which neither catch
					// block handles.
					if (field.getInt(this) != field.getInt(other)) {
						result = false;
						break;
					}
				}
			}
		} catch (IllegalArgumentException e) {
			// Both checked reflection failures are rethrown as unchecked RuntimeException with the
			// cause attached, so the method declares no throws clause.
			throw new RuntimeException("Reflection failed - probably wrong version of Metrics class.", e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Reflection failed - probably wrong version of Metrics class.", e);
		}
		return result;
	}

	// Divides as float and rounds with Math.round, e.g. 37 non-translatable words of 120 gives
	// 30.83 and returns 31; a zero total returns 0 without dividing.
	public int getNonTranslatablesWCPercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) getNonTranslatablesWC()) / this.totalWordCount * 100f);
		}
		return result;
	}

	// Same rounding scheme; each category's percentage is rounded on its own, so the category
	// percentages need not add up to exactly 100.
	public int getExactMatchedWordCountPercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.exactMatchedWordCount) / this.totalWordCount * 100f);
		}
		return result;
	}

	public int getLeveragedWordCountPercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.leveragedWordCount) / this.totalWordCount * 100f);
		}
		return result;
	}

	// Reads the C1 word field directly; word counts are not crossed, so this is the band imported
	// from FuzzyMatchedWordCount95-99.
	public int getFuzzyMatchedWordCountC1Percentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.fuzzyMatchedWordCountC1) / this.totalWordCount * 100f);
		}
		return result;
	}

	public int getFuzzyMatchedWordCountC2Percentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.fuzzyMatchedWordCountC2) / this.totalWordCount * 100f);
		}
		return result;
	}

	// Reads the C3 word field, which importValues fills from the FuzzyMatchedWordCount75-84 key.
	public int getFuzzyMatchedWordCountC3Percentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.fuzzyMatchedWordCountC3) / this.totalWordCount * 100f);
		}
		return result;
	}

	// Covers the aggregate repetition word count only; the three banded counts have their own
	// percentage methods below.
	public int getRepetitionMatchedWordCountPercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.repetitionMatchedWordCount) / this.totalWordCount * 100f);
		}
		return result;
	}

	public int getRepetitionMatchedWordCountC1Percentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.repetitionMatchedWordCountC1) / this.totalWordCount * 100f);
		}
		return result;
	}

	public int getRepetitionMatchedWordCountC2Percentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.repetitionMatchedWordCountC2) / this.totalWordCount * 100f);
		}
		return result;
	}

	public int getRepetitionMatchedWordCountC3Percentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.repetitionMatchedWordCountC3) / this.totalWordCount * 100f);
		}
		return result;
	}

	// e.g. wordsDone 45 of totalWordCount 60 gives 75.
	public int getWordsDonePercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.wordsDone) / this.totalWordCount * 100f);
		}
		return result;
	}

	// Computes the remaining words from the fields instead of calling getWordsToDo, and rounds
	// separately from getWordsDonePercentage, so with 1 of 8 words done this returns 88 and the
	// other returns 13, summing to 101.
	public int getWordsToDoPercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round((float) (this.totalWordCount - this.wordsDone) / this.totalWordCount * 100f);
		}
		return result;
	}

	// Reads realWordCount, the field behind getActualWordCount.
	public int getActualWordCountPercentage() {
		int result = 0;
		if (this.totalWordCount != 0) {
			result = Math.round(((float) this.realWordCount) / this.totalWordCount * 100f);
		}
		return result;
	}

	@Override
	public int getNotMatchedUnitCount() {
		// Subtracts every matched and non-translatable category, machine-translated units
		// included, from textUnitCount, e.g. 100 units minus 10 non-translatable, 30 exact, 20
		// leveraged, 15 fuzzy, 5 repeated and 8 machine-translated leaves 12. The C1/C3 crossing
		// does not affect the result since all three fuzzy bands are subtracted, and nothing stops
		// it going negative when the parts exceed the total.
		int notMatchedUnitCount = getTextUnitCount() - getNonTranslatablesUC() - getExactMatchedUnitCount() -
			getLeveragedUnitCount() - getFuzzyMatchedUnitCountC1() - getFuzzyMatchedUnitCountC2()
			- getFuzzyMatchedUnitCountC3() - getRepetitionMatchedUnitCount() - getRepetitionMatchedUnitCountC1()
			- getRepetitionMatchedUnitCountC2() - getRepetitionMatchedUnitCountC3() - getMachineTranslationUnits();

		return notMatchedUnitCount;
	}

	@Override
	public int getNotMatchedWordCount() {
		// Same subtraction over word counts starting from totalWordCount; other-non-translatable
		// words are not part of getNonTranslatablesWC and so remain in the result.
		int notMatchedUnitCount = getTotalWordCount() - getNonTranslatablesWC() - getExactMatchedWordCount()
			- getLeveragedWordCount() - getFuzzyMatchedWordCountC1() - getFuzzyMatchedWordCountC2()
			- getFuzzyMatchedWordCountC3() - getRepetitionMatchedWordCount() - getRepetitionMatchedWordCountC1()
			- getRepetitionMatchedWordCountC2() - getRepetitionMatchedWordCountC3() - getMachineTranslationWords();
		return notMatchedUnitCount;
	}

	@Override
	public int getNotMatchedCharactersCount() {
		// Character version starting from totalCharacterCount; no spaces counts are subtracted
		// anywhere in it.
		int notMatchedUnitCount = getTotalCharacterCount() - getNonTranslatablesCC()
			- getExactMatchedCharacterCount() - getLeveragedCharacterCount()
			- getFuzzyMatchedCharacterCountC1() - getFuzzyMatchedCharacterCountC2()
			- getFuzzyMatchedCharacterCountC3() - getRepetitionMatchedCharacterCount()
			- getRepetitionMatchedCharacterCountC1() - getRepetitionMatchedCharacterCountC2()
			- getRepetitionMatchedCharacterCountC3() - getMachineTranslationCharacters();
		return notMatchedUnitCount;
	}

	@Override
	public Long getNonTranslatableTime() {
		// Sums the five non-translatable times by unboxing each Long, so all five must be non-null
		// here, whereas add maps null to 0; with no setter calls they all start at zero and this
		// returns 0.
		return alphaNumericOnlyTime + measurementOnlyTime + numericOnlyTime + punctuationOnlyTime
			+ otherNonTranslatableTime ;
	}

	/**
	 * Gets total number of characters translated by machine
	 * @return machineTranslationCharacters
	 */
	public int getMachineTranslationCharacters() {
		return machineTranslationCharacters;
	}

	public void setMachineTranslationCharacters(int machineTranslationCharacters) {
		this.machineTranslationCharacters = machineTranslationCharacters;
	}

	/**
	 * Gets total number of text units translated by machine
	 * @return machineTranslationUnits
	 */
	public int getMachineTranslationUnits() {
		// Subtracted by getNotMatchedUnitCount, so units counted here drop out of the not-matched
		// figure.
		return machineTranslationUnits;
	}

	public void setMachineTranslationUnits(int machineTranslationUnits) {
		this.machineTranslationUnits = machineTranslationUnits;
	}

	/**
	 * Gets total number of words translated by machine
	 * @return machineTranslationWords
	 */
	public int getMachineTranslationWords() {
		return machineTranslationWords;
	}

	public void setMachineTranslationWords(int machineTranslationWords) {
		this.machineTranslationWords = machineTranslationWords;
	}

	/**
	 * Gets total number of spaces translated by machine
	 * @return machineTranslationWhitespaces
	 */
	public int getMachineTranslationWhitespaces() {
		return machineTranslationWhitespaces;
	}

	public void setMachineTranslationWhitespaces(int machineTranslationWhitespaces) {
		this.machineTranslationWhitespaces = machineTranslationWhitespaces;
	}

	/**
	 * Gets total time spent for translation of units with alphanumeric only source
	 * @return alphaNumericOnlyTime
	 */
	public Long getAlphaNumericOnlyTime() {
		return alphaNumericOnlyTime;
	}

	public void setAlphaNumericOnlyTime(Long alphaNumericOnlyTime) {
		this.alphaNumericOnlyTime = alphaNumericOnlyTime;
	}

	/**
	 * Gets total time spent for translation of units with exact matched
	 * @return exactMatchedTime
	 */
	public Long getExactMatchedTime() {
		return exactMatchedTime;
	}

	public void setExactMatchedTime(Long exactMatchedTime) {
		this.exactMatchedTime = exactMatchedTime;
	}

	/**
	 * Gets total time spent for translation of units with first fuzzy metric
	 * @return fuzzyC1Time
	 */
	public Long getFuzzyC1Time() {
		// The fuzzy times are not crossed; add sums each FuzzyCnTime with the same-numbered time
		// of other.
		return fuzzyC1Time;
	}

	public void setFuzzyC1Time(Long fuzzyC1Time) {
		this.fuzzyC1Time = fuzzyC1Time;
	}

	/**
	 * Gets total time spent for translation of units with second fuzzy metric
	 * @return fuzzyC2Time
	 */
	public Long getFuzzyC2Time() {
		return fuzzyC2Time;
	}

	public void setFuzzyC2Time(Long fuzzyC2Time) {
		this.fuzzyC2Time = fuzzyC2Time;
	}

	/**
	 * Gets total time spent for translation of units with third fuzzy metric
	 * @return fuzzyC3Time
	 */
	public Long getFuzzyC3Time() {
		return fuzzyC3Time;
	}

	public void setFuzzyC3Time(Long fuzzyC3Time) {
		this.fuzzyC3Time = fuzzyC3Time;
	}

	/**
	 * Gets total time spent for translation of units with leveraged metric
	 * @return leveragedTime
	 */
	public Long getLeveragedTime() {
		return leveragedTime;
	}

	public void setLeveragedTime(Long leveragedTime) {
		this.leveragedTime = leveragedTime;
	}

	/**
	 * Gets total time spent for translation of units with measurement only metric
	 * @return measurementOnlyTime
	 */
	public Long getMeasurementOnlyTime() {
		return measurementOnlyTime;
	}

	public void setMeasurementOnlyTime(Long measurementOnlyTime) {
		this.measurementOnlyTime = measurementOnlyTime;
	}

	/**
	 * Gets total time spent for translation of units with numeric only metric
	 * @return numericOnlyTime
	 */
	public Long getNumericOnlyTime() {
		return numericOnlyTime;
	}

	public void setNumericOnlyTime(Long numericOnlyTime) {
		this.numericOnlyTime = numericOnlyTime;
	}

	/**
	 * Gets total time spent for translation of units with other non translatable metric
	 * @return otherNonTranslatableTime
	 */
	public Long getOtherNonTranslatableTime() {
		return otherNonTranslatableTime;
	}

	public void setOtherNonTranslatableTime(Long otherNonTranslatableTime) {
		this.otherNonTranslatableTime = otherNonTranslatableTime;
	}

	/**
	 * Gets total time spent for translation of units with punctuation only metrics
	 * @return punctuationOnlyTime
	 */
	public Long getPunctuationOnlyTime() {
		return punctuationOnlyTime;
	}

	public void setPunctuationOnlyTime(Long punctuationOnlyTime) {
		this.punctuationOnlyTime = punctuationOnlyTime;
	}

	/**
	 * Gets total time spent for translation of units with repetition metric
	 * @return repetitionTime
	 */
	public Long getRepetitionTime() {
		// Aggregate repetition time, kept apart from the three banded times below; add sums each
		// one independently.
		return repetitionTime;
	}

	public void setRepetitionTime(Long repetitionTime) {
		this.repetitionTime = repetitionTime;
	}

	/**
	 * Gets total time spent for translation of units with first repetition metric
	 * @return repetitionC1Time
	 */
	public Long getRepetitionC1Time() {
		return repetitionC1Time;
	}

	public void setRepetitionC1Time(Long repetitionC1Time) {
		this.repetitionC1Time = repetitionC1Time;
	}

	/**
	 * Gets total time spent for translation of units with second repetition metric
	 * @return repetitionC2Time
	 */
	public Long getRepetitionC2Time() {
		return repetitionC2Time;
	}

	public void setRepetitionC2Time(Long repetitionC2Time) {
		this.repetitionC2Time = repetitionC2Time;
	}

	/**
	 * Gets total time spent for translation of units with third repetition metric
	 * @return repetitionC3Time
	 */
	public Long getRepetitionC3Time() {
		return repetitionC3Time;
	}

	public void setRepetitionC3Time(Long repetitionC3Time) {
		this.repetitionC3Time = repetitionC3Time;
	}

	/**
	 * Gets total time spent for machine translation
	 * @return machineTranslationTime
	 */
	public Long getMachineTranslationTime() {
		// Summed by add with null treated as 0, but not part of getNonTranslatableTime.
		return machineTranslationTime;
	}

	public void setMachineTranslationTime(Long machineTranslationTime) {
		this.machineTranslationTime = machineTranslationTime;
	}

	public int getActualSpacesCharacterCount() {
		// Always throws UnsupportedOperationException; the matching value is available through
		// getRealSpacesCharacterCount.
		throw new UnsupportedOperationException("Not implemented in api class!");
	}

	public int getOtherNonTranslatableUnitCount() {
		// Always throws UnsupportedOperationException; the class keeps no other-non-translatable
		// unit field for it to return.
		throw new UnsupportedOperationException("Not implemented in api class!");
	}
}
