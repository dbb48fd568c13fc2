/*
 * Request that adds translation files as MTOM file entries, with matchType inherited from the
 * abstract base.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file.XTMFileMTOMAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "translationFiles" })
public class XTMAddTranslationFilesMTOMAPI extends XTMAddTranslationFilesAPI implements Serializable {

	// The setter keeps the caller's list instead of a copy, so later changes to that list show up
	// here.
	private List<XTMFileMTOMAPI> translationFiles;

	public List<XTMFileMTOMAPI> getTranslationFiles() {
		return translationFiles;
	}

	public void setTranslationFiles(List<XTMFileMTOMAPI> translationFiles) {
		this.translationFiles = translationFiles;
	}

	// The base text is nested, e.g. "XTMAddTranslationFilesMTOMAPI [translationFiles=[],
	// XTMAddTranslationFilesAPI [matchType=null]]".
	@Override
	public String toString() {
		return "XTMAddTranslationFilesMTOMAPI [translationFiles=" + translationFiles + ", " + super.toString() + "]";
	}

}
