/*
 * Hands out a counter per text. The first lookup of a text fixes its value from the per-text start
 * map, or else from the shared start number. increaseNumber then raises that stored value by one
 * per call. All counter state lives in textNumbers, which only ever grows.
 */
package com.calrario.common.text;

import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for keeping unique number for a text value. Keeps a list of text values, each
 * value mapped to number. Numbers can be increased for each text value.
 */
public class TextUniqueNumberKeeper {
    /**
     * Map for storing text number.
     */
    private Map<String, Integer> textNumbers;

    /**
     * Start number.
     */
    private int startNumber;

    /**
     * Map for specific start numbers per text.
     */
    private Map<String, Integer> specificStartNumbers;

    /**
     * Constructor.
     * 
     * @param startNumber start number
     */
    public TextUniqueNumberKeeper(final int startNumber) {
        this(startNumber, null);
    }

    /**
     * Constructor.
     * 
     * @param startNumber start number
     * @param specificStartNumbers specific start numbers
     */
    public TextUniqueNumberKeeper(final int startNumber, final Map<String, Integer> specificStartNumbers) {
        this.textNumbers = new HashMap<String, Integer>();
        this.startNumber = startNumber;
        // A null map becomes an empty one. A given map is used as is, not copied, and is only
        // read.
        this.specificStartNumbers = specificStartNumbers == null ? new HashMap<String, 
                Integer>() : specificStartNumbers;
    }

    /**
     * Returns number for a text.
     * 
     * @param text text
     * 
     * @return number
     */
    public int getNumber(final String text) {
        Integer number = textNumbers.get(text);
        if (number == null) {
            number = specificStartNumbers.get(text);
            if (number == null) {
                number = startNumber;
            }
            // Storing the start value on the first lookup makes later increases build on it
            // instead of restarting.
            textNumbers.put(text, number);
        }
        return number;
    }

    /**
     * Increase number and returns new number for a text.
     * 
     * @param text text
     * @return number
     */
    public int increaseNumber(final String text) {
        // Example: with start number 5 and no specific entry, the first call on a text reads 5 and
        // stores it. This call then returns and stores 6, and the next one gives 7.
        int newNumber = getNumber(text) + 1;
        textNumbers.put(text, newNumber);
        return newNumber;
    }
}
