/*
 * Holds only constants; reordering them changes their ordinal values.
 */
package com.calrario.tmapi.files;

/**
 * Represents a type of a file in a project.
 *
 */
public enum ProjectFileType {
	TARGET,
	HTML,
	PDF,
	TMX,
	XLIFF,
	MULTIXLIFF,
	UNCLEANDOC,
	TIPP,
	EXCEL,
	XLIFF_DOC,
	PREVIEW,
	OFFLINE
	;
}
