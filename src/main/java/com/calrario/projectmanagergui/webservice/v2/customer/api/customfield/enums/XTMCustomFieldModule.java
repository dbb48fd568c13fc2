package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums;

/**
 * <p>
 * Stores the possible <i>modules</i> of a Custom Field; this means the <i>module</i>
 * of the application the Custom Field belongs to.
 * </p>
 * 
 */
public enum XTMCustomFieldModule
{
	/**
	 * Project
	 */
	PROJECT,
	/**
	 * Terminology
	 */
	TERMINOLOGY,
	/**
	 * Customer
	 */
	CUSTOMER,
	/**
	 * User
	 */
	USER
}
