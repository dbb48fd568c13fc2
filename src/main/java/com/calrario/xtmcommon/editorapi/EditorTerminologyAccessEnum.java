/*
 * Terminology access levels, each carrying a numeric level for comparing clearance, so
 * FULL_TERM_METADATA_ACCESS (30) ranks above WITHOUT_CUSTOMERS (20).
 */
package com.calrario.xtmcommon.editorapi;

public enum EditorTerminologyAccessEnum {
    //lower number mean lower clearance.
    FULL_TERM_METADATA_ACCESS(30),
    WITHOUT_CUSTOMERS(20);

    private final int numericLevel;

    EditorTerminologyAccessEnum(int numericLevel) {
        this.numericLevel = numericLevel;
    }

    public int getNumericLevel() {
        return numericLevel;
    }

}
