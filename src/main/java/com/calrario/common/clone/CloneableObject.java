/*
 * Value holder whose clone makes a new instance with the same string, used by the clone tests.
 */
package com.calrario.common.clone;

public class CloneableObject implements Cloneable {
    private final String vlaue;

    public CloneableObject(String value) {
        this.vlaue = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CloneableObject)) {
            return false;
        }
        return ((CloneableObject) obj).getVlaue().equals(getVlaue());
    }

    @Override
    public int hashCode() {
        // A constant hash code stays consistent with value-based equals, at the cost of every
        // instance sharing one hash bucket.
        return 15;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new CloneableObject(vlaue);
    }

    /**
     * @return the vlaue
     */
    public String getVlaue() {
        return vlaue;
    }
}
