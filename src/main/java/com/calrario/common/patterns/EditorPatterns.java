/*
 * Detects img placeholders whose data-inlineType attribute is G or X.
 */
package com.calrario.common.patterns;

import java.util.regex.Pattern;

public interface EditorPatterns {

    Pattern INLINES_SPANS_EXIST = Pattern.compile("<img [^>]* data-inlineType=\"(G|X)\"");
}
