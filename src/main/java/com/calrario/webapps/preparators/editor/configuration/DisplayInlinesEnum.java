/*
 * Converts a configured display-inlines string to one of two modes. The string is upper-cased, so
 * case does not matter, and anything unrecognised becomes NO.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.common.text.TextUtils;

public enum DisplayInlinesEnum {

    NO,
    ONE_PER_ROW;

    public static final String ATTR_DISPLAY_INLINES = "display-inlines";

    public static DisplayInlinesEnum getDisplayInlinesEnum(String value) {
        DisplayInlinesEnum inlinesEnum = null;
        try {
            // For example "one_per_row" becomes ONE_PER_ROW. An empty or unknown name makes
            // valueOf throw, and the catch below returns NO.
            DisplayInlinesEnum valueOf = DisplayInlinesEnum.valueOf(TextUtils.emptyIfNull(value).toUpperCase());
            inlinesEnum = (valueOf != null) ? valueOf : NO;
        } catch (Exception e) {
            inlinesEnum = NO;
        }
        return inlinesEnum;
    }
}
