/*
 * Gathers string constants for a request attribute name, a settings name and a thumbnail directory
 * name. The private constructor prevents instances.
 */
package com.calrario.webappcommon;

public final class Constants {
	/**
	 * Name of request attribute containing request id
	 */
	public static final String REQUEST_ID = "request_id";
	
	/**
	 * Name of the qa tests settings
	 */
	public static final String QA_TESTS = "qaTestsSettings";
	
	/**
	 * Directory used to store the thumbnails
	 */
	public static final String THUMBNAILS_DIR = "xtm_thumbnails";
	
	private Constants() {
		
	}

}
