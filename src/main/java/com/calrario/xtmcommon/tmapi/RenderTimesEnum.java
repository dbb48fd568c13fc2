/*
 * Two choices for rendering times: render none or render all.
 */
package com.calrario.xtmcommon.tmapi;

public enum RenderTimesEnum {

	DO_NOT_RENDER, RENDER_ALL;
	
}
