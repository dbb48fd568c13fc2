package com.calrario.xtmcommon.lqa;

/**
 * This enum represents the type of the template.
 *
 */
public enum LQATemplateType {

	/**
	 * MQM based LQA template
	 */
	MQM,

	/**
	 * TAUS based LQA template
	 */
	TAUS,

}
