/*
 * Names the columns a concordance results grid can show, from match score to segment id.
 */
package com.calrario.webapps.utils.common.decorators;

/**
 * Enum indicates column in concordance grid
 */
public enum ConcordanceColumn {
	SCORE, 
	SOURCE, 
	TARGET, 
	CUSTOMER, 
	PROJECT, 
	CREATE_DATE, 
	MODIFY_DATE, 
	METADATA, 
	FILENAME, 
	TAGS, 
	TOOLTIP, 
	SEGMENT_ID
}
