/*
 * One request parameter: its name, its first value, all its values and the value the edited object
 * held before (null when no object was given).
 */
package com.calrario.webappcommon.utilities.parameters;

public class ParameterDTO {

    private final String name;
    private final String newValue;
    private final String[] values;
    private final String oldValue;

    public ParameterDTO(String name, String newValue, String[] values, String oldValue) {
        this.name = name;
        this.newValue = newValue;
        this.values = values;
        this.oldValue = oldValue;
    }

    public String getName() {
        return name;
    }

    public String getNewValue() {
        return newValue;
    }

    public String[] getValues() {
        return values;
    }

    public String getOldValue() {
        return oldValue;
    }
}
