/*
 * Groups the supported formats and the not supported extensions of a file-info response into two
 * lists; each entry of the second list carries its own related supported formats. The XmlType
 * property order puts notSupportedFiles before supportedFiles, so serialized output follows that
 * order and not the field declaration order. The lists are stored and returned by reference, and
 * no toString is declared.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Stores the info about the supported and not supported files.
 * </p>
 *
 */
@XmlType(propOrder = { "notSupportedFiles", "supportedFiles" })
public class XTMSupportedFilesInfoResponseAPI
		implements Serializable
{
	// -> [FIELDS] ----------------------------------------------------------------------------------

	// -> private ------------------------------------------------------------------------------------

	/**
	 * <p>
	 * The supported file formats.
	 * </p>
	 */
	private List<XTMSupportedFileExtResponseAPI> supportedFiles;

	/**
	 * <p>
	 * The not supported file extensions.
	 * </p>
	 */
	private List<XTMNotSupportedFileExtResponseAPI> notSupportedFiles;

	// -> [ACCESSORS] -------------------------------------------------------------------------------

	/**
	 * <p>
	 * The supported file formats.
	 * </p>
	 *
	 * @return The supported file formats.
	 */
	public List<XTMSupportedFileExtResponseAPI> getSupportedFiles()
	{
		// Returns the stored list itself; a null result means the supported list was never set,
		// which differs from an empty list.
		return supportedFiles;
	}

	/**
	 * <p>
	 * The supported file formats.
	 * </p>
	 *
	 * @param supportedFiles
	 *            The supported file formats.
	 */
	public void setSupportedFiles(
			List<XTMSupportedFileExtResponseAPI> supportedFiles )
	{
		this.supportedFiles = supportedFiles;
	}

	/**
	 * <p>
	 * The not supported file extensions.
	 * </p>
	 *
	 * @return The not supported file extensions.
	 */
	public List<XTMNotSupportedFileExtResponseAPI> getNotSupportedFiles()
	{
		// Returns the stored list itself, or null when unset; each entry is an
		// XTMNotSupportedFileExtResponseAPI with its own supportedFiles list.
		return notSupportedFiles;
	}

	/**
	 * <p>
	 * The not supported file extensions.
	 * </p>
	 *
	 * @param notSupportedFiles
	 *            The not supported file extensions.
	 */
	public void setNotSupportedFiles(
			List<XTMNotSupportedFileExtResponseAPI> notSupportedFiles )
	{
		// Stores the reference without copying, so later changes the caller makes to the list show
		// here.
		this.notSupportedFiles = notSupportedFiles;
	}

	// -> [END] -------------------------------------------------------------------------------------
}
