/*
 * Wraps one XTMSupportedFilesInfoResponseAPI, which holds the supported and not supported file
 * lists, so a response carries them under the single supportedFilesInfo element named in the
 * XmlType property order. The getter and setter share the one field with no copying, and toString
 * prints the wrapper around the nested object.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Stores the <i>supported</i> and <i>not supported</i> file formats.
 * </p>
 *
 */
@XmlType(propOrder = { "supportedFilesInfo" })
public class XTMGetSupportedFilesInfoResponseAPI
		implements Serializable
{
	// -> [FIELDS] ----------------------------------------------------------------------------------

	// -> private ------------------------------------------------------------------------------------

	/**
	 * <p>
	 * The supported and not supported file formats.
	 * </p>
	 */
	private XTMSupportedFilesInfoResponseAPI supportedFilesInfo;

	// -> [ACCESSORS] -------------------------------------------------------------------------------

	/**
	 * <p>
	 * The supported and not supported file formats.
	 * </p>
	 *
	 * @return The supported and not supported file formats.
	 */
	public XTMSupportedFilesInfoResponseAPI getSupportedFilesInfo()
	{
		// Returns the same nested object that was set, so edits to its lists show through this
		// response; null when nothing was set.
		return supportedFilesInfo;
	}

	/**
	 * <p>
	 * The supported and not supported file formats.
	 * </p>
	 *
	 * @param supportedFilesInfo
	 *            The supported and not supported file formats.
	 */
	public void setSupportedFilesInfo(
			XTMSupportedFilesInfoResponseAPI supportedFilesInfo )
	{
		this.supportedFilesInfo = supportedFilesInfo;
	}

	// -> [SLOTS] -----------------------------------------------------------------------------------

	@Override
	public String toString()
	{
		// String concatenation turns a null field into null; otherwise it calls the nested
		// object's toString, which that class does not override, so the text shows its class name
		// and hash code rather than its lists.
		return "XTMGetSupportedFilesInfoResponseAPI [supportedFilesInfo=" + supportedFilesInfo + "]";
	}

	// -> [END] -------------------------------------------------------------------------------------
}
