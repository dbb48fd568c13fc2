/*
 * Lists the states an import can be in, as used by ImportDocumentResult and
 * ImportDocumentProgressResponse.
 */
package com.calrario.webapps.preparators.editor;

public enum ImportDocumentStatusEnum {

	IN_PROGRESS,
	DONE,
	ERROR,
	UNKNOWN,
	INVALID;
}
