/*
 * Regexes for numbered .tu file names such as "12-3.tu" (both numbers captured), t-prefixed unit
 * ids, and previous/current corrector comments.
 */
package com.calrario.common.patterns;

import java.util.regex.Pattern;

public interface XTMPatterns {

    Pattern TU_FILENAME = Pattern.compile("([0-9]+)-([0-9]+)[.]tu");

    Pattern G_OR_X_TAG = Pattern.compile("<(g|x)");

    Pattern XLIFF_UNIT_ID = Pattern.compile("t([0-9]+)");

    Pattern AUTO_CORRECTOR_COMMENT = Pattern.compile("<previous>(.+)</previous><current>(.+)</current>");
}
