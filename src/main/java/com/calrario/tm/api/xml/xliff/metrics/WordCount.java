/*
 * Accumulates a mutable word count: regular words are summed, and factor-based characters are
 * summed under a single factor taken from the first non-empty contribution. add merges another
 * IWordCount through the same two paths, and the inherited getTotalWordCount turns the totals into
 * words.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import java.io.Serializable;

public class WordCount implements IWordCount, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Number of words counted directly, without a character factor.
     */
    private int regularWords;

    /**
     * Used to determine number of words from characters count.
     * <p>
     * Word count from characters = characters / factor, rounded up.
     */
    private double factor;
    /**
     * Characters whose word count is derived from the factor.
     */
    private int characters;

    /**
     * Add words not requiring special handling of characters count.
     *
     * @param words number of words to add
     */
    public void addRegularWords(int words) {
        this.regularWords = this.regularWords + words;
    }

    /**
     * Add words requiring special handling of characters count.
     * The factor is only taken when no characters were added before.
     *
     * @param factor characters per word
     * @param chars number of characters to add
     */
    public void addFactorBasedWords(double factor, int chars) {
        // An empty contribution is ignored, so its factor, possibly 0, cannot become the stored
        // one.
        if (chars == 0) {
            return;
        }
        // Only the first non-empty contribution sets the factor and later factors are ignored, so
        // adding factor 2.0 with 10 characters and then 3.0 with 6 gives 16 characters at factor
        // 2.0, or 8 words.
        if (this.characters == 0) {
            this.factor = factor;
        }
        this.characters = this.characters + chars;

    }

    /**
     * Add the regular words, characters and factor of another word count.
     *
     * @param wordsCount word count to add
     */
    public void add(IWordCount wordsCount) {
        addRegularWords(wordsCount.getRegularWords());
        addFactorBasedWords(wordsCount.getFactor(), wordsCount.getFactorCharacters());
    }

    @Override
    public int getRegularWords() {
        return regularWords;
    }

    @Override
    public int getFactorCharacters() {
        return characters;
    }

    @Override
    public double getFactor() {
        return factor;
    }

    /**
     * Replaces the factor directly, bypassing the first-contribution rule in addFactorBasedWords.
     */
    public void setFactor(double factor) {
        this.factor = factor;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WordCount [regularWords=");
        builder.append(regularWords);
        builder.append(", factor=");
        builder.append(factor);
        builder.append(", characters=");
        builder.append(characters);
        builder.append("]");
        return builder.toString();
    }
}
