/*
 * Type of a TAUS child project, a translation or a review of its parent; getName gives the value
 * sent to the service.
 */
package com.calrario.xtmcommon.taus;

public enum TausChildProjectTypeTOEnum {
    TRANSLATION("translation"), REVIEW("review");

    private final String name;

    private TausChildProjectTypeTOEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
