/*
 * String constants shared by the Struts2 web applications. LOCALE reuses GeneralSimpleServlet's
 * key, so servlet and Struts2 code read the same session entry.
 */
package com.calrario.webappcommon.utilities.struts2generals;

/**
 * Holder of common constants for the struts2 web applications.
 * 
 */
public class Struts2WebappCommon
{
	/**
	 * The constants used in the struts2 files
	 */
	public static final String LOCALE = GeneralSimpleServlet.LOCALE;

	public static final String NO_HEAD = "nohead";

	public static final String PAGE_TITLE = "page_title";

	public static final String EXCEPTION_NAME = "exception";

	public static final String EXCEPTION_STACK = "exceptionStack";

	public static final String THROWABLE = "throwable";

	public static final String REAL_CLASS_NAME = "real_class_name";
	
}
