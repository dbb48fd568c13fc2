/*
 * Lists two model choices, each holding the fixed lowercase string that getParamValue returns for
 * use as a request's model parameter value.
 */
package com.calrario.webappcommon.machinetranslation.google;

/**
 * Indicates which MT model should be used to obtain translation.
 */
public enum GoogleMTEngineModelEnum {
    /**
     * Stands for Neural MT model.
     */
    NMT("nmt"),

    /**
     * Stands for Statistical MT model.
     */
    BASE("base");

    private final String paramValue;

    GoogleMTEngineModelEnum(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue() {
        return paramValue;
    }
}
