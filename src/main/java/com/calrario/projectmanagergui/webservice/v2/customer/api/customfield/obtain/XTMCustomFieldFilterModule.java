package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.obtain;

/**
 * <p>
 * Defines the possible filter values for the involved <i>module</i> over the Custom Fields which
 * will be returned; this means, which module of the application the Custom Field belongs to.
 * </p>
 * 
 *
 */
public enum XTMCustomFieldFilterModule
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
	 * All
	 */
	ALL,
	/**
	 * Customer
	 */
	CUSTOMER,
	/**
	 * User
	 */
	USER
}
