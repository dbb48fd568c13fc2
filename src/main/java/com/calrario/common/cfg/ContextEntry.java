/*
 * Holds one named configuration value in several typed forms at once: string, integer, double,
 * float, boolean and long, each null when it does not apply. The two-argument constructor keeps
 * the raw string and runs every string parser on it, so one input fills every form it can be read
 * as. The typed setters instead store a single value, and for integer and float they also push
 * widened copies into the wider numeric fields. toString picks the first available form for
 * display.
 */
package com.calrario.common.cfg;

import java.io.Serializable;

/**
 * Implements a record that holds various values of a registry entry.
 * For an entry created from a string, the string, integer, double, float,
 * boolean and long values are computed and saved where applicable.
 * <p>
 * The following methods set the entry values:
 *
 * @see #setBoolean
 * @see #setString
 * @see #setInteger
 * @see #setDouble
 * @see #setFloat
 * @see #setLong
 */

public class ContextEntry implements Serializable {
    private static final long serialVersionUID = -6867512894929153674L;
    // Master entry name
    final private String name;

    // Relavant string value, if applicable (null otherwise)
    private String valueString;

    // Relavant integer value, if applicable (null otherwise)
    private Integer valueInteger;

    // Relavant double value, if applicable (null otherwise)
    private Double valueDouble;

    // Relavant float value, if applicable (null otherwise)
    private Float valueFloat;

    // Relavant boolean value, if applicable (null otherwise)
    private Boolean valueBoolean;

    // Relavant long value, if applicable (null otherwise)
    private Long valueLong;

    /**
     * Constructor for ContextEntry
     */
    public ContextEntry(final String name, final String value) {
        this.name = name;
        this.valueString = value;
        // Each form is parsed independently. "42" yields integer 42, double 42.0, float 42.0 and
        // long 42 with no boolean. "3000000000" overflows int, so only long, double and float are
        // set. "yes" sets only the boolean.
        this.setInteger(value);
        this.setDouble(value);
        this.setFloat(value);
        this.setBoolean(value);
        this.setLong(value);
    }

    /**
     * Constructor for ContextEntry
     */
    public ContextEntry(final String name) {
        // Every value stays null, so toString prints the name followed by "(unbound)".
        this.name = name;
    }

    /**
     * returns the registry entry name and its string value for debugging only.
     */
    @Override
    public String toString() {
        // The string form wins; otherwise the order integer, double, float, boolean, long decides
        // which form is shown.
        String value = valueString;
        // If string value is unavailable, use any values that are set.
        // Numbers are converted to string in this case.
        if (value == null && valueInteger != null) value = valueInteger.toString();
        if (value == null && valueDouble != null) value = valueDouble.toString();
        if (value == null && valueFloat != null) value = valueFloat.toString();
        if (value == null && valueBoolean != null) value = valueBoolean.toString();
        if (value == null && valueLong != null) value = valueLong.toString();
        return name + (value != null ? "=" + value : "(unbound)");
    }

    /**
     * Returns the entry name.
     *
     * @return the name.
     */
    public String getName() {
        return name;
    }


    /**
     * returns the string format of this entry's value.
     *
     * @return This entry's value as a string or null if not valid
     */
    public String getString() {
        return valueString;
    }

    /**
     * returns the integer format of this entry's value.
     *
     * @return This entry's value as an integer or null if not valid
     */
    public Integer getInteger() {
        return valueInteger;
    }

    /**
     * Returns the double format of this entry's value.
     *
     * @return This entry's value as a double or null if not valid
     */
    public Double getDouble() {
        return valueDouble;
    }

    /**
     * Returns the float format of this entry's value.
     *
     * @return This entry's value as a float or null if not valid
     */
    public Float getFloat() {
        return valueFloat;
    }

    /**
     * Returns the boolean format of this entry's value.
     *
     * @return This entry's value as a boolean or null if not valid
     */
    public Boolean getBoolean() {
        return valueBoolean;
    }

    /**
     * Returns the long format of this entry's value.
     *
     * @return This entry's value as a long or null if not valid
     */
    public Long getLong() {
        return valueLong;
    }

    /**
     * Sets the string value of this master entry.
     *
     * @param value This entry's value as a string.
     */
    public void setString(final String value) {
        this.valueString = value;
    }

    /**
     * Sets the integer value of this master entry.
     *
     * @param value Given value of master entry
     */
    public void setInteger(final String value) {
        try {
            // A string that is not a decimal int, including one outside int range, leaves the
            // integer form null.
            this.valueInteger = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            this.valueInteger = null;
        }
    }

    /**
     * Sets the double and float values of this master entry.
     *
     * @param value Given value of master entry
     */
    public void setDouble(final String value) {
        try {
            // The double is stored before the float is parsed; on failure both the double and
            // the float are cleared.
            this.valueDouble = Double.parseDouble(value);
            this.valueFloat = Float.parseFloat(value);
        } catch (NumberFormatException nfe) {
            this.valueDouble = null;
            this.valueFloat = null;
        }
    }

    /**
     * Sets the float and double values of this master entry.
     *
     * @param value Given value of master entry
     */
    public void setFloat(final String value) {
        try {
            // Same pairing as setDouble in the other order: both forms are filled from one string,
            // and a failed parse clears only the float.
            this.valueFloat = Float.parseFloat(value);
            this.valueDouble = Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            this.valueFloat = null;
        }
    }

    /**
     * Sets the boolean value of this master entry.
     *
     * @param value Given value of master entry
     */
    public void setBoolean(final String value) {
        String upperCasedValue = (value != null) ? value.toUpperCase(): null;
        // Upper-casing makes matching case-insensitive, so "Yes" and "true" give true and "NO"
        // gives false; any other string, null included, leaves the boolean form as it was.
        if ("YES".equals(upperCasedValue) || "TRUE".equals(upperCasedValue)) {
            this.valueBoolean = true;
        } else if ("NO".equals(upperCasedValue) || "FALSE".equals(upperCasedValue)) {
            this.valueBoolean = false;
        }
    }

    /**
     * Sets the long value of this master entry.
     *
     * @param value Given value of master entry
     */
    public void setLong(final String value) {
        try {
            // Long.parseLong accepts the full long range, so values too large for an int still
            // land here.
            this.valueLong = Long.parseLong(value);
        } catch (NumberFormatException nfe) {
            this.valueLong = null;
        }
    }

    /**
     * Sets an integer value will also set double, float and long values.
     *
     * @param value as an integer
     */
    public void setInteger(final Integer value) {
        // The integer must not be null, since its doubleValue is read. Widening gives every
        // numeric form the same number, while the string form is left untouched.
        this.valueInteger = value;
        this.valueDouble = this.valueInteger.doubleValue();
        this.valueFloat = this.valueInteger.floatValue();
        this.valueLong = this.valueInteger.longValue();
    }

    /**
     * Sets a double value.
     *
     * @param value as a double
     */
    public void setDouble(final Double value) {
        // Only the double form changes; float and the others keep their values.
        this.valueDouble = value;
    }

    /**
     * Sets a float value will also set the double value.
     *
     * @param value as a float
     */
    public void setFloat(final Float value) {
        // The float must not be null. Its doubleValue also overwrites the double form, so 1.1f
        // stores the double nearest that float, not 1.1.
        this.valueFloat = value;
        this.valueDouble = this.valueFloat.doubleValue();
    }

    /**
     * Sets a boolean value.
     *
     * @param value as a boolean
     */
    public void setBoolean(final Boolean value) {
        this.valueBoolean = value;
    }

    /**
     * Sets a long value.
     *
     * @param value as a long
     */
    public void setLong(final Long value) {
        this.valueLong = value;
    }
}
