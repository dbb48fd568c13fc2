/*
 * Contract for objects that check themselves and report the outcome as a boolean.
 */
package com.calrario.tm.api.dto;

public interface Specification {
	public abstract boolean verify();
}
