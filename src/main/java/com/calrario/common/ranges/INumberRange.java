/*
 * Numeric subtype of IRange that adds no methods.
 */
package com.calrario.common.ranges;

public interface INumberRange<T> extends IRange<T> {
	
}
