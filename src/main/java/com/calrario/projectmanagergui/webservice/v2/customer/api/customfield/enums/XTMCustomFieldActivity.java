package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums;

/**
 * <p>
 * Stores the possible <i>activity</i> of a Custom Field.
 * </p>
 * 
 */
public enum XTMCustomFieldActivity
{
	/**
	 * Active
	 */
	ACTIVE,
	/**
	 * Inactive
	 */
	INACTIVE
}
