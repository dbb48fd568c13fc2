/*
 * Five template levels, from MASTER and GLOBAL down to PROJECT_TEMPLATE.
 */
package com.calrario.xtmcommon.s2template;

public enum S2TTypeEnum {
	MASTER,
	GLOBAL,
	CUSTOMER,
	PROJECT,
	PROJECT_TEMPLATE;
}
