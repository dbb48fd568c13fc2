/*
 * Carries the result of a Custom Field lookup as one list of XTMCustomFieldDetailsAPI entries. The
 * list is held by reference and exposed through a plain getter and setter, so JAXB can map it to
 * the single customFields element named in the XmlType property order. toString gives a one-line
 * text form for logging.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.obtain.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.XTMCustomFieldDetailsAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Stores the result of obtaining Custom Fields; a list of the Custom Fields returned.
 * </p>
 * 
 *
 */
@XmlType(propOrder = { "customFields" })
public class XTMObtainCustomFieldsResponseAPI
		implements Serializable
{	
	// -> [FIELDS] ----------------------------------------------------------------------------------
	
	// -> private ------------------------------------------------------------------------------------
	
	/**
	 * The obtained Custom Fields.
	 */
	private List<XTMCustomFieldDetailsAPI>		customFields;
	
	// -> [ACCESSORS] -------------------------------------------------------------------------------
	
	/**
	 * The Web Service invocation result, as described in
	 * {@link #customFields XTMObtainCustomFieldsResponseAPI#customFields}.
	 * 
	 * @return The Web Service invocation result
	 */
	public List<XTMCustomFieldDetailsAPI> getCustomFields()
	{
		// Returns the very list last set, not a copy, so adding or removing entries through it
		// changes this response; null if no list has been set.
		return customFields;
	}
	
	/**
	 * The Web Service invocation result, as described in
	 * {@link #customFields XTMObtainCustomFieldsResponseAPI#customFields}.
	 * 
	 * @param customFields The Web Service invocation result
	 */
	public void setCustomFields(
			List<XTMCustomFieldDetailsAPI> customFields )
	{
		// Stores the caller's list reference as is; null is accepted and later reads back as null.
		this.customFields = customFields;
	}

	// -> [SLOTS] -----------------------------------------------------------------------------------
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append( "XTMObtainCustomFieldsResponseAPI [customFields=" );
		// StringBuilder.append(Object) writes null for a missing list, so an unset response prints
		// as XTMObtainCustomFieldsResponseAPI [customFields=null]; otherwise the list's own
		// toString supplies the entries.
		builder.append( customFields );
		builder.append( "]" );
		return builder.toString();
	}
	
	// -> [END] -------------------------------------------------------------------------------------	
}
