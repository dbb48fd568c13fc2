/*
 * Describes one file extension that is not supported, paired with the list of supported formats
 * related to it. The XmlType order writes extension before supportedFiles. Both properties are
 * plain fields read and written through getter and setter pairs. No toString is declared, so
 * printing an instance yields Object's default class name and hash code.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Stores the info about a not supported file extension.
 * </p>
 *
 */
@XmlType(propOrder = { "extension", "supportedFiles" })
public class XTMNotSupportedFileExtResponseAPI
		implements Serializable
{
	// -> [FIELDS] ----------------------------------------------------------------------------------

	// -> private ------------------------------------------------------------------------------------

	/**
	 * <p>
	 * The file extension.
	 * </p>
	 */
	private String extension;

	/**
	 * <p>
	 * The supported file formats related to this extension.
	 * </p>
	 */
	private List<XTMSupportedFileExtResponseAPI> supportedFiles;

	// -> [ACCESSORS] -------------------------------------------------------------------------------

	/**
	 * <p>
	 * The file extension.
	 * </p>
	 *
	 * @return The file extension.
	 */
	public String getExtension()
	{
		// Returns the extension text exactly as it was set; no case or leading-dot normalising
		// happens here.
		return extension;
	}

	/**
	 * <p>
	 * The file extension.
	 * </p>
	 *
	 * @param extension
	 *            The file extension.
	 */
	public void setExtension(
			String extension )
	{
		// Accepts any string, including null or empty, without checking it.
		this.extension = extension;
	}

	/**
	 * <p>
	 * The supported file formats related to this extension.
	 * </p>
	 *
	 * @return The supported file formats related to this extension.
	 */
	public List<XTMSupportedFileExtResponseAPI> getSupportedFiles()
	{
		// Returns the list by reference, so changes made through it change this object; null if
		// never set.
		return supportedFiles;
	}

	/**
	 * <p>
	 * The supported file formats related to this extension.
	 * </p>
	 *
	 * @param supportedFiles
	 *            The supported file formats related to this extension.
	 */
	public void setSupportedFiles(
			List<XTMSupportedFileExtResponseAPI> supportedFiles )
	{
		this.supportedFiles = supportedFiles;
	}

	// -> [END] -------------------------------------------------------------------------------------
}
