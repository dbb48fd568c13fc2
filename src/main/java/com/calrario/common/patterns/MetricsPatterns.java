/*
 * Holds one metrics regex: a tag such as <g id="1"> matches, but one containing a hyphen or colon
 * does not.
 */
package com.calrario.common.patterns;

import java.util.regex.Pattern;

/**
 * All the patterns connected with document metrics computation
 */
public abstract class MetricsPatterns {

    public static final Pattern XML_TAG_PATTERN = Pattern.compile("<[\\p{L}/=\" 0-9]+>"); //identifies XLIFF tags (incl. inline content tags), segmentation tags, as well as other XML tags

}
