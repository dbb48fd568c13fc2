/*
 * Defines three review types, each holding the lowercase string returned by getName, such as
 * error_typology for ERROR_TYPOLOGY.
 */
package com.calrario.xtmcommon.taus;

public enum TausReviewTypeEnum {
    CORRECTION("correction"), ERROR_TYPOLOGY("error_typology"), COMBINED("combined");

    private final String name;

    private TausReviewTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
