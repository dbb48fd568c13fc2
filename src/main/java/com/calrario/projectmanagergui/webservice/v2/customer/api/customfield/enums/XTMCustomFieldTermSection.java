package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums;

/**
 * <p>
 * Defines the possible <i>terminology sections</i> for a certain Custom Field, this means
 * which part of a terminology entry is affected by the field.
 * </p>
 * 
 */
public enum XTMCustomFieldTermSection
{
	/**
	 * term level
	 */
	TERM,
	/**
	 * concept level
	 */
	CONCEPT
}
