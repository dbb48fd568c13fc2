/*
 * Common contract for similarity scores computed from a pair of strings.
 */
package com.calrario.common.text.metrics;

public interface IStringMetric {

    public abstract float count(String s1, String s2);

}
