/*
 * Defines a word count built from directly counted words plus characters converted to words
 * through a per-count factor, with getTotalWordCount combining the two.
 */
package com.calrario.tm.api.xml.xliff.metrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface IWordCount {
    /**
     * Number of words counted directly, without a character factor.
     *
     * @return int value.
     */
    int getRegularWords();

    /**
     * Characters whose word count is derived from the factor.
     * Number of regular words are increased
     * by the characters count divided by the factor.
     *
     * @return int value.
     */
    int getFactorCharacters();

    /**
     * Used to determine number of words from characters count.
     * <p>
     * Word count from characters = factor characters / factor, rounded up.
     *
     * @return double value.
     */
    double getFactor();

    /**
     * Adds characters divided by factor to the regular words, skipping the division when either is
     * zero, since a zero factor would make divide throw ArithmeticException. divide keeps the
     * scale of factorchars, which is 0, so the quotient rounds up to a whole number: 10 regular
     * words, 25 characters and factor 2.0 give 10 + 13 = 23.
     */
    default int getTotalWordCount() {
        int toteladdition = getRegularWords();
        BigDecimal factorchars = new BigDecimal(getFactorCharacters());
        BigDecimal factor = new BigDecimal(getFactor());
        /**
         * There is no reliable factor
         */
        if (factorchars.equals(BigDecimal.ZERO)) {
            return toteladdition;
        }
        if (factor.equals(BigDecimal.ZERO)) {
            return toteladdition;
        }
        return toteladdition + factorchars.divide(factor, RoundingMode.CEILING).intValue();
    }
}
