/*
 * Marks whether a TippDescriptor is a request or a response.
 */
package com.calrario.xtmcommon.tipp.dto;

public enum TippType {
	REQUEST,
	RESPONSE
}
