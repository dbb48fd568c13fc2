/*
 * Preview output kinds, ranging from coloured and standard previews to PDF, table and
 * interactive-link variants. Only isHtmlEditor adds behaviour.
 */
package com.calrario.tmapi;

/**
 * Enum that contains preview file type.
 */
public enum PreviewFileTypeEnum {

	COLOURED, 
	STANDARD, 
	
	/** XLIFF to TABLE conversion file */
	TABLE,
	PDF_REVIEW,
	PDF_REVIEW_IMPORT,
	
	/**
	 * preview type for paragraph preview which returns not downloadable link to preview pdf file
	 */
	PDF_PARAGRAPH_PREVIEW,
	PDF_INTERACTIVE_SEGMENT_LINKS,
	
	/** Source text in HTML for HTML editor */
	SOURCE_PREVIEW,
	
	/** Target text in HTML for HTML editor */
	TARGET_PREVIEW, 
	
	/** preview type for paragraph preview which downloads pdf file with all file filter data */
	MULTI_PDF,
	
	XBENCH_INTERACTIVE_SEGMENT_LINKS;
	
	
	/** Whether this is a source or target preview for the HTML editor. */
	public boolean isHtmlEditor() {
		// True for exactly SOURCE_PREVIEW and TARGET_PREVIEW; comparing references is enough
		// because each enum constant is a single instance.
		return this == SOURCE_PREVIEW || this == TARGET_PREVIEW;
	}
	
}
