package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.obtain;

/**
 * <p>
 * Lists the possible filter values for the <i>activity</i> property of a Custom Field; this means
 * whether information is obtained only for active fields or for all the Custom Fields.
 * With <i>ALL</i>, both active and inactive fields are returned; with <i>ACTIVE</i>, only
 * active Custom Fields are returned.
 * </p>
 * 
 *
 */
public enum XTMCustomFieldFilterActivity
{
	/**
	 * Active
	 */
	ACTIVE,
	/**
	 * All
	 */
	ALL
}
