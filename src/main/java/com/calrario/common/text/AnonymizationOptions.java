/*
 * Serializable bean whose Lombok annotations generate the constructors, accessors, equals and
 * hashCode around one nullable flag.
 */
package com.calrario.common.text;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Bean that encapsulates anonymization flag. Needed for the point,
 * when deep cloning should <b>keep</b> anonymization option.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class AnonymizationOptions implements Serializable{
	private static final long serialVersionUID = 1L;
	private Boolean anonymization;
	
	/**
	 * Treats an unset flag as off: null and false both give false.
	 */
	public boolean getAnonymizationWithDefaultFallback() {
		return anonymization != null && anonymization;
	}
}
