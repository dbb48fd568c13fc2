/*
 * Text formatting on/off setting, where valueOf(Boolean) maps only Boolean.TRUE to
 * TEXT_FORMATTING_ON and maps false or null to NONE.
 */
package com.calrario.xtmcommon.editorapi;

public enum EditorTextFormattingDecision {
    NONE,
    TEXT_FORMATTING_ON;

    public static EditorTextFormattingDecision valueOf(Boolean v) {
        return Boolean.TRUE.equals(v) ? TEXT_FORMATTING_ON : NONE;
    }

}
