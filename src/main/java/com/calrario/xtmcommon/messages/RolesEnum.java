/*
 * Six user role constants, from PROJECT_MANAGER through TM_EXPERT, in a fixed order.
 */
package com.calrario.xtmcommon.messages;

public enum RolesEnum {

	PROJECT_MANAGER,

	ADMINISTRATOR,

	CUSTOMER_PM,

	LINGUIST,

	TERMINOLOGY_EXPERT,

	TM_EXPERT;

}
