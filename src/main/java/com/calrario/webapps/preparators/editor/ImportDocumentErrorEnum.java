/*
 * Lists the error categories an import can report through ImportDocumentResult's errorKey.
 */
package com.calrario.webapps.preparators.editor;

public enum ImportDocumentErrorEnum {
	XML_ERROR,
	DOCUMENT_DONT_MATCH_ERROR,
	IMPORT_ERROR,
	INCORRECT_INLINES;
}
