/*
 * Holds one XTMInfoResponseAPI as the single xtmInfo element of a response, with the XmlType
 * property order naming that one property; the getter, setter and toString all work on the same
 * field.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Information about the XTM version.
 * </p>
 *
 */
@XmlType(propOrder = { "xtmInfo" })
public class XTMGetXTMInfoResponseAPI
		implements Serializable
{
	// -> [FIELDS] ----------------------------------------------------------------------------------

	// -> private ------------------------------------------------------------------------------------

	/**
	 * <p>
	 * Information about the XTM versions.
	 * </p>
	 */
	private XTMInfoResponseAPI xtmInfo;

	// -> [ACCESSORS] -------------------------------------------------------------------------------

	/**
	 * <p>
	 * Information about the XTM versions.
	 * </p>
	 *
	 * @return Information about the XTM versions.
	 */
	public XTMInfoResponseAPI getXtmInfo()
	{
		// Returns the stored reference itself, or null when no info was set.
		return xtmInfo;
	}

	/**
	 * <p>
	 * Information about the XTM versions.
	 * </p>
	 *
	 * @param xtmInfo
	 *            Information about the XTM versions.
	 */
	public void setXtmInfo(
			XTMInfoResponseAPI xtmInfo )
	{
		// Keeps the given reference without copying; passing null clears the field.
		this.xtmInfo = xtmInfo;
	}

	// -> [SLOTS] -----------------------------------------------------------------------------------

	@Override
	public String toString()
	{
		// Concatenation prints null for an unset field, giving XTMGetXTMInfoResponseAPI
		// [xtmInfo=null].
		return "XTMGetXTMInfoResponseAPI [xtmInfo=" + xtmInfo + "]";
	}

	// -> [END] -------------------------------------------------------------------------------------
}
