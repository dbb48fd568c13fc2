package com.calrario.tmapi;

/**
 * Ways how the preview is displayed for project job files 
 */
public enum ProjectJobFilePreview {

	/**
	 * no preview is displayed
	 */
	NO_PREVIW,
	
	/**
	 * a preview is displayed like set in structure "atom"
	 */
	BY_NAME,
	
	/**
	 * a preview is displayed like set in structure <aemLinkPreviewUrls>
	 */
	AEM_PREVIEW
	
}
