/*
 * Defines four severity levels, each with an id, a lowercase name and a default value. The id and
 * default value are equal for every constant, running from 1 for NEUTRAL to 4 for CRITICAL.
 */
package com.calrario.xtmcommon.taus;

public enum TausSeverityEnum {
    NEUTRAL(1, "neutral", 1), MINOR(2, "minor", 2), MAJOR(3, "major", 3), CRITICAL(4, "critical", 4);

    private final Integer id;
    private final String name;
    private final Integer defaultValue;

    private TausSeverityEnum(Integer id, String name, Integer defaultValue) {
        this.id = id;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getDefaultValue() {
        return this.defaultValue;
    }
}
