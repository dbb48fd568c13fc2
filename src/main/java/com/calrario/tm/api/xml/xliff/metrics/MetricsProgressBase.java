/*
 * Holds progress figures for translation work as plain JAXB-mappable properties: words,
 * characters, spaces and units each split into done, to be done, to be checked and to be
 * corrected, plus totals, factor-based character counts and a factor. Every accessor only reads or
 * writes its field, so no total is derived from the parts and no setter checks its value; callers
 * must keep the figures consistent themselves. The class has a public no-argument constructor,
 * which JAXB needs to create instances when unmarshalling.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order, here alphabetical by property name; every name must match
 * a property of this class, and a new property must be listed as well, or JAXB rejects the class
 * when the context is built.
 */
@XmlType(
        propOrder = {"charactersDone", "charactersToBeChecked", "charactersToBeCorrected", "charactersToBeDone", "factor", "factorCharactersDone", "factorCharactersToBeChecked", "factorCharactersToBeCorrected", "factorCharactersToBeDone", "spacesDone", "spacesToBeChecked", "spacesToBeCorrected", "spacesToBeDone", "totalCharactersCount", "totalSpacesCharacters", "totalUnitsCount", "totalWordCount", "unitsDone", "unitsToBeChecked", "unitsToBeCorrected", "unitsToBeDone", "wordsDone", "wordsToBeChecked", "wordsToBeCorrected", "wordsToBeDone"}
)
public class MetricsProgressBase implements Serializable {
    // The words, characters, spaces and units groups each use the same four states; all start at 0
    // and may hold any int, including negatives, since nothing validates them.
    protected int wordsToBeDone;
    protected int wordsDone;
    protected int wordsToBeChecked;
    protected int wordsToBeCorrected;
    protected int charactersToBeDone;
    protected int charactersDone;
    protected int charactersToBeChecked;
    protected int charactersToBeCorrected;
    protected int spacesDone;
    protected int spacesToBeDone;
    protected int spacesToBeChecked;
    protected int spacesToBeCorrected;
    protected int unitsToBeDone;
    protected int unitsDone;
    protected int unitsToBeChecked;
    protected int unitsToBeCorrected;
    // Totals are stored independently of the per-state fields above, so setting those fields never
    // updates them.
    protected int totalUnitsCount;
    protected int totalWordCount;
    protected int totalCharactersCount;
    protected int totalSpacesCharacters;
    // Factor-based character counts in the same four states; this class stores them beside factor
    // without converting them to words, unlike IWordCount.getTotalWordCount, which divides
    // characters by a factor.
    protected int factorCharactersToBeDone;
    protected int factorCharactersDone;
    protected int factorCharactersToBeChecked;
    protected int factorCharactersToBeCorrected;
    // Stays 0.0 until setFactor is called.
    protected double factor;

    public MetricsProgressBase() {
    }

    public int getWordsToBeDone() {
        return this.wordsToBeDone;
    }

    public void setWordsToBeDone(int value) {
        this.wordsToBeDone = value;
    }

    public int getWordsDone() {
        return this.wordsDone;
    }

    public void setWordsDone(int value) {
        this.wordsDone = value;
    }

    public int getWordsToBeChecked() {
        return this.wordsToBeChecked;
    }

    public void setWordsToBeChecked(int value) {
        this.wordsToBeChecked = value;
    }

    public int getWordsToBeCorrected() {
        return this.wordsToBeCorrected;
    }

    public void setWordsToBeCorrected(int value) {
        this.wordsToBeCorrected = value;
    }

    public int getCharactersToBeDone() {
        return this.charactersToBeDone;
    }

    public void setCharactersToBeDone(int value) {
        this.charactersToBeDone = value;
    }

    public int getCharactersDone() {
        return this.charactersDone;
    }

    public void setCharactersDone(int value) {
        this.charactersDone = value;
    }

    public int getCharactersToBeChecked() {
        return this.charactersToBeChecked;
    }

    public void setCharactersToBeChecked(int value) {
        this.charactersToBeChecked = value;
    }

    public int getCharactersToBeCorrected() {
        return this.charactersToBeCorrected;
    }

    public void setCharactersToBeCorrected(int value) {
        this.charactersToBeCorrected = value;
    }

    public int getSpacesDone() {
        return this.spacesDone;
    }

    public void setSpacesDone(int value) {
        this.spacesDone = value;
    }

    public int getSpacesToBeDone() {
        return this.spacesToBeDone;
    }

    public void setSpacesToBeDone(int value) {
        this.spacesToBeDone = value;
    }

    public int getSpacesToBeChecked() {
        return this.spacesToBeChecked;
    }

    public void setSpacesToBeChecked(int value) {
        this.spacesToBeChecked = value;
    }

    public int getSpacesToBeCorrected() {
        return this.spacesToBeCorrected;
    }

    public void setSpacesToBeCorrected(int value) {
        this.spacesToBeCorrected = value;
    }

    public int getUnitsToBeDone() {
        return this.unitsToBeDone;
    }

    public void setUnitsToBeDone(int value) {
        this.unitsToBeDone = value;
    }

    public int getUnitsDone() {
        return this.unitsDone;
    }

    public void setUnitsDone(int value) {
        this.unitsDone = value;
    }

    public int getUnitsToBeChecked() {
        return this.unitsToBeChecked;
    }

    public void setUnitsToBeChecked(int value) {
        this.unitsToBeChecked = value;
    }

    public int getUnitsToBeCorrected() {
        return this.unitsToBeCorrected;
    }

    public void setUnitsToBeCorrected(int value) {
        this.unitsToBeCorrected = value;
    }

    public int getTotalUnitsCount() {
        return this.totalUnitsCount;
    }

    public void setTotalUnitsCount(int value) {
        this.totalUnitsCount = value;
    }

    // Returns only the stored value; it is not computed from wordsDone, wordsToBeDone or the
    // factor fields.
    public int getTotalWordCount() {
        return this.totalWordCount;
    }

    public void setTotalWordCount(int value) {
        this.totalWordCount = value;
    }

    public int getTotalCharactersCount() {
        return this.totalCharactersCount;
    }

    public void setTotalCharactersCount(int value) {
        this.totalCharactersCount = value;
    }

    public int getTotalSpacesCharacters() {
        return this.totalSpacesCharacters;
    }

    public void setTotalSpacesCharacters(int value) {
        this.totalSpacesCharacters = value;
    }

    public int getFactorCharactersToBeDone() {
        return this.factorCharactersToBeDone;
    }

    // Like the other setters this replaces the value rather than adding to it, unlike the add
    // methods of WordCount.
    public void setFactorCharactersToBeDone(int value) {
        this.factorCharactersToBeDone = value;
    }

    public int getFactorCharactersDone() {
        return this.factorCharactersDone;
    }

    public void setFactorCharactersDone(int value) {
        this.factorCharactersDone = value;
    }

    public int getFactorCharactersToBeChecked() {
        return this.factorCharactersToBeChecked;
    }

    public void setFactorCharactersToBeChecked(int value) {
        this.factorCharactersToBeChecked = value;
    }

    public int getFactorCharactersToBeCorrected() {
        return this.factorCharactersToBeCorrected;
    }

    public void setFactorCharactersToBeCorrected(int value) {
        this.factorCharactersToBeCorrected = value;
    }

    public double getFactor() {
        return this.factor;
    }

    // Accepts any double, including 0.0 or negative values, with no check.
    public void setFactor(double value) {
        this.factor = value;
    }
}
