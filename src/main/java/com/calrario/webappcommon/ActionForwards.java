/*
 * Holds forward names shared by the web applications; at present only the "uust-error" forward.
 */
package com.calrario.webappcommon;

public interface ActionForwards {

	public static final String UUST_ERROR = "uust-error";
	
}
