/*
 * URL-based counterpart of the MTOM request, carrying file entries of type XTMFileURLAPI, with
 * matchType inherited from the abstract base.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file.XTMFileURLAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "translationFiles" })
public class XTMAddTranslationFilesURLAPI extends XTMAddTranslationFilesAPI implements Serializable {

	// The setter stores the given list by reference, and null is kept as null.
	private List<XTMFileURLAPI> translationFiles;

	public List<XTMFileURLAPI> getTranslationFiles() {
		return translationFiles;
	}

	public void setTranslationFiles(List<XTMFileURLAPI> translationFiles) {
		this.translationFiles = translationFiles;
	}

	// An empty list prints as "XTMAddTranslationFilesURLAPI [translationFiles=[]]".
	@Override
	public String toString() {
		return "XTMAddTranslationFilesURLAPI [translationFiles=" + translationFiles + "]";
	}

}
