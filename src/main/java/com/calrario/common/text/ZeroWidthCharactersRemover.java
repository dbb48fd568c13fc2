/*
 * Strips zero-width characters from a line in a single regex pass.
 */
package com.calrario.common.text;

import java.util.regex.Pattern;

/** The Class ZeroWidthCharactersRemover. */
public class ZeroWidthCharactersRemover {

    /** The Constant ZERO_WIDTH_CHARACTERS_PATTERN. */
    private static final Pattern ZERO_WIDTH_CHARACTERS_PATTERN = Pattern
            .compile("(\u200B|\u200C|\u200D|\uFEFF)+");

    /**
     * Instantiates a new zero width characters remover.
     */
    private ZeroWidthCharactersRemover() {
        // not used
    }

    /**
     * Removes zero width characters (zero width space, non-joiner, joiner and byte order mark) from given line.
     *
     * @param line the line
     * @return line without zero width characters
     */
    public static String process(final String line) {
        // The pattern takes whole runs at once and replaces them with nothing, leaving all other
        // characters unchanged and in order. A null line throws NullPointerException from
        // Pattern.matcher.
        String replaced = ZERO_WIDTH_CHARACTERS_PATTERN.matcher(line).replaceAll("");
        return replaced;

    }
}
