/*
 * Enumerates custom field input kinds, each flagged by whether it offers a choice among predefined
 * values.
 */
package com.calrario.xtmcommon.configuration.to;

public enum CustomFieldType {

    CHECKBOX(false),

    DATE(false),

    MULTIPLE_SELECTION(true),

    NUMBER(false),

    TEXTFIELD(false),

    DROPDOWN(true),

    HYPERLINK(false);

    /**
     * True only for MULTIPLE_SELECTION and DROPDOWN.
     */
    private final boolean selection;

    private CustomFieldType(boolean selection) {
        this.selection = selection;
    }

    public boolean isSelection() {
        return selection;
    }
}
