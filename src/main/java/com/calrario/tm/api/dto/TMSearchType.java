/*
 * Six search kinds: source, target, segment id, reversed forms and document status.
 */
package com.calrario.tm.api.dto;

/**
 * Various types of searches available for the TM service.
 */
public enum TMSearchType {
	SOURCE, 
	TARGET, 
	SEGMENT_ID,
	REVERSED_SOURCE, 
	REVERSED_TARGET, 
	XLIFFDOCSTATUS
}
