package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums;

/**
 * <p>
 * Defines the possible values about the <i>obligatory</i> property of a Custom Field.
 * </p>
 * 
 */
public enum XTMCustomFieldObligatory
{
	/**
	 * Yes
	 */
	YES,
	/**
	 * No
	 */
	NO
}
