/*
 * Regexes over raw XML text: any tag, start, end and self-closing tags, attribute pairs, and
 * prefixed names.
 */
package com.calrario.common.patterns;

import java.util.regex.Pattern;

public interface XMLPatterns {

    Pattern TAGS = Pattern.compile("<[^>]+>");
    /**
     * Group 1 is the end slash, 2 the name, 3 the attribute text and 4 the self-closing slash;
     * each is empty when absent.
     */
    Pattern INFORMATIV_TAGS = Pattern.compile("<([/]?)([^ />]+)([^>/]*)([/]?)>");
    Pattern START_TAGS = Pattern.compile("<[^/][^>]+[^/]>");
    Pattern END_TAGS = Pattern.compile("<[/][^>]+>");
    Pattern SELF_CLOSING_TAGS = Pattern.compile("<[^/][^>]+[/]>");
    Pattern ATTRIBUTES = Pattern.compile("([^ =]+)[=](\"?[^=>]+\"?)(?=[ ][^ ]+[=]|[ ]*>)");
    Pattern NO_QUOTE_ATTRIBUTES = Pattern.compile("([^ =]+)[=]([^=>\"]+)(?=[ ][^ ]+[=]|[ ]*>)");
    Pattern NAMESPACE = Pattern.compile("([\\p{L}_][\\p{L}0-9\\-_]*):([\\p{L}_][\\p{L}0-9\\-_]*)");


}
