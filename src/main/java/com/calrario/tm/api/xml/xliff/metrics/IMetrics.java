/*
 * Declares a read-only view of metrics for a document: unit, word, character, space and
 * inline-element counts split by match category, plus progress counts, percentages, timing values
 * and identifying strings. The categories are exact, leveraged, fuzzy and repetition in C1 to C3
 * bands, machine translation and the non-translatable kinds. The identifying strings are locale,
 * username, date and version. Implementations supply every getter; the only logic here is
 * getTotalTime, which combines the per-category times into one millisecond value.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import java.util.concurrent.TimeUnit;

public interface IMetrics {
    int getTranslatableInlineCount();

    int getTotalInlineElementCount();

    int getTotalLinkingInlineElementCount();

    int getTotalSpaceCharacterCount();

    int getTotalWordCount();

    int getTotalCharacterCount();

    int getTextUnitCount();

    String getLocale();

    String getUsername();

    int getOtherNonTranslatableCharacterCount();

    int getOtherNonTranslatableInlineCount();

    int getOtherNonTranslatableWordCount();

    int getActualWordCount();

    int getActualCharacterCount();

    int getLeveragedWordCount();

    int getLeveragedCharacterCount();

    int getLeveragedMatchInlineCount();

    int getRepetitionMatchedWordCount();

    int getRepetitionMatchedCharacterCount();

    int getExactMatchedWordCount();

    int getExactMatchedCharacterCount();

    int getExactMatchInlineCount();

    /**
     * Fuzzy and repetition figures come in C1, C2 and C3 variants, and getTotalTime sums the time
     * of each band separately rather than one overall fuzzy time.
     */
    int getFuzzyMatchedWordCountC1();

    int getFuzzyMatchedCharacterCountC1();

    String getDocumentID();

    int getNonTranslatablesUC();

    int getNonTranslatablesWC();

    int getNonTranslatablesCC();

    int getExactMatchedUnitCount();

    int getLeveragedUnitCount();

    int getFuzzyMatchedUnitCount();

    int getActualUnitCount();

    String getDate();

    String getVersion();

    int getFuzzyMatchedUnitCountC1();

    int getFuzzyMatchedCharacterCountC2();

    int getFuzzyMatchedCharacterCountC3();

    int getFuzzyMatchedUnitCountC2();

    int getFuzzyMatchedUnitCountC3();

    int getFuzzyMatchedWordCountC2();

    int getFuzzyMatchedWordCountC3();

    int getAlphaNumericOnlyUnitCount();

    int getMeasurementOnlyUnitCount();

    int getNumericOnlyUnitCount();

    int getPunctuationOnlyUnitCount();

    int getRepetitionMatchedCharacterCountC1();

    int getRepetitionMatchedCharacterCountC2();

    int getRepetitionMatchedCharacterCountC3();

    int getRepetitionMatchedUnitCountC1();

    int getRepetitionMatchedUnitCountC2();

    int getRepetitionMatchedUnitCountC3();

    int getRepetitionMatchedWordCountC1();

    int getRepetitionMatchedWordCountC2();

    int getRepetitionMatchedWordCountC3();

    int getRepetitionMatchedUnitCount();

    /**
     * Percentage getters return int, so callers only ever see whole-number percentages, whatever
     * rounding the implementation applies.
     */
    int getNonTranslatablesWCPercentage();

    int getExactMatchedWordCountPercentage();

    int getLeveragedWordCountPercentage();

    int getFuzzyMatchedWordCountC1Percentage();

    int getFuzzyMatchedWordCountC2Percentage();

    int getFuzzyMatchedWordCountC3Percentage();

    int getRepetitionMatchedWordCountPercentage();

    int getRepetitionMatchedWordCountC1Percentage();

    int getRepetitionMatchedWordCountC2Percentage();

    int getRepetitionMatchedWordCountC3Percentage();

    int getWordsDonePercentage();

    int getWordsToDoPercentage();

    int getActualWordCountPercentage();

    int getNotMatchedCharactersCount();

    int getExactMatchLinkingInlineCount();

    int getLeveragedMatchLinkingInlineCount();

    int getAlphaNumericOnlyInlineCount();

    int getAlphaNumericOnlyLinkingInlineCount();

    int getMeasurementOnlyInlineCount();

    int getMeasurementOnlyLinkingInlineCount();

    int getNumericOnlyInlineCount();

    int getNumericOnlyLinkingInlineCount();

    int getOtherNonTranslatableLinkingInlineCount();

    int getPunctuationOnlyInlineCount();

    int getPunctuationOnlyLinkingInlineCount();

    int getAlphaNumericOnlyWordCount();

    int getAlphaNumericOnlyCharacterCount();

    int getMeasurementOnlyWordCount();

    int getMeasurementOnlyCharacterCount();

    int getNumericOnlyWordCount();

    int getNumericOnlyCharacterCount();

    int getPunctuationOnlyWordCount();

    int getPunctuationOnlyCharacterCount();

    /**
     * Done and to-do getters exist for characters, units and words; nothing in this interface ties
     * them to the totals, so any rule such as done plus to-do equalling a total depends on the
     * implementation.
     */
    int getCharactersDone();

    int getCharactersToDo();

    int getUnitsDone();

    int getUnitsToDo();

    int getWordsDone();

    int getWordsToDo();

    int getNotMatchedWordCount();

    int getNotMatchedUnitCount();

    int getPunctuationCharacterCount();

    int getWhitespaceCharacterCount();

    int getMachineTranslationCharacters();

    int getMachineTranslationUnits();

    int getMachineTranslationWords();

    int getMachineTranslationWhitespaces();

    int getSpacesCharactersDone();

    int getAlphaNumericOnlySpacesCharacterCount();

    int getExactMatchedSpacesCharacterCount();

    int getFuzzyMatchedSpacesCharacterCountC1();

    int getFuzzyMatchedSpacesCharacterCountC2();

    int getFuzzyMatchedSpacesCharacterCountC3();

    int getLeveragedSpacesCharacterCount();

    int getMeasurementOnlySpacesCharacterCount();

    int getNumericOnlySpacesCharacterCount();

    int getOtherNonTranslatableSpacesCharacterCount();

    int getPunctuationOnlySpacesCharacterCount();

    int getRepetitionMatchedSpacesCharacterCount();

    int getRealSpacesCharacterCount();

    int getRepetitionMatchedSpacesCharacterCountC1();

    int getRepetitionMatchedSpacesCharacterCountC2();

    int getRepetitionMatchedSpacesCharacterCountC3();

    /**
     * Time getters return boxed Long values in milliseconds, the unit getTotalTime assumes when
     * converting them; getTotalTime unboxes every one it sums, so those must not return null or it
     * throws NullPointerException.
     */
    Long getExactMatchedTime();

    Long getLeveragedTime();

    Long getRepetitionTime();

    Long getRepetitionC1Time();

    Long getRepetitionC2Time();

    Long getRepetitionC3Time();

    Long getNonTranslatableTime();

    Long getMachineTranslationTime();

    Long getActualTime();

    Long getAlphaNumericOnlyTime();

    Long getMeasurementOnlyTime();

    Long getNumericOnlyTime();

    Long getOtherNonTranslatableTime();

    Long getPunctuationOnlyTime();

    Long getFuzzyC1Time();

    Long getFuzzyC2Time();

    Long getFuzzyC3Time();

    /**
     * Sums twelve of the category times: non-translatable, exact, leveraged, fuzzy C1 to C3,
     * repetition and repetition C1 to C3, machine translation and actual. The alpha-numeric-only,
     * measurement-only, numeric-only, other non-translatable and punctuation-only times are not
     * added.
     */
    default Long getTotalTime() {
        // Each time is truncated to whole seconds before summing and the sum is converted back to
        // milliseconds, so the result is always a multiple of 1000 and sub-second parts are lost
        // per category; for example exact 1500 ms and leveraged 1700 ms give 1 + 1 = 2 seconds,
        // returned as 2000 rather than 3200.
        return TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(getNonTranslatableTime()) +
                TimeUnit.MILLISECONDS.toSeconds(getExactMatchedTime()) +
                TimeUnit.MILLISECONDS.toSeconds(getLeveragedTime()) +
                TimeUnit.MILLISECONDS.toSeconds(getFuzzyC1Time()) +
                TimeUnit.MILLISECONDS.toSeconds(getFuzzyC2Time()) +
                TimeUnit.MILLISECONDS.toSeconds(getFuzzyC3Time()) +
                TimeUnit.MILLISECONDS.toSeconds(getRepetitionTime()) +
                TimeUnit.MILLISECONDS.toSeconds(getRepetitionC1Time()) +
                TimeUnit.MILLISECONDS.toSeconds(getRepetitionC2Time()) +
                TimeUnit.MILLISECONDS.toSeconds(getRepetitionC3Time()) +
                TimeUnit.MILLISECONDS.toSeconds(getMachineTranslationTime()) +
                TimeUnit.MILLISECONDS.toSeconds(getActualTime()));
    }

    int getActualSpacesCharacterCount();

    int getOtherNonTranslatableUnitCount();
}
