/*
 * Plain enum of five import format constants with no attached data.
 */
package com.calrario.tmapi;

public enum ImportDocumentFormatEnum {

	XLIFF_DOC,
	EXCEL,
	WORD,
	XTM_XLIFF,
	PDF_REVIEW
	
}
