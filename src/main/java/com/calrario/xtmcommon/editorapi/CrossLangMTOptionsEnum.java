/*
 * Two states for this MT option: NOTHING or CROSSLANG_MT.
 */
package com.calrario.xtmcommon.editorapi;

public enum CrossLangMTOptionsEnum {
    NOTHING,
    CROSSLANG_MT,
}
