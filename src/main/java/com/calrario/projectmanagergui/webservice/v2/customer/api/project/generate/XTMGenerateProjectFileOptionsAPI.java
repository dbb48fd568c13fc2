/*
 * Carries the options for generating a project-level file: which project file type to produce, and
 * a target language taken from the LocaleIANACodes.LANGUAGE_CODE enum. Both fields start as null
 * and change only through their setters, with no validation here, so a null language reaches
 * whatever consumes the object unchanged.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate;

import com.calrario.common.locale.LocaleIANACodes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"fileType", "targetLanguage"})
public class XTMGenerateProjectFileOptionsAPI implements Serializable {
	
	private GENERATED_PROJECT_FILE_TYPE fileType;
	// Typed as an enum, so only listed language codes can be stored, not arbitrary text.
	private LocaleIANACodes.LANGUAGE_CODE targetLanguage;
	
	public XTMGenerateProjectFileOptionsAPI() {
		super();
	}

	public GENERATED_PROJECT_FILE_TYPE getFileType() {
		return fileType;
	}

	public void setFileType(GENERATED_PROJECT_FILE_TYPE fileType) {
		this.fileType = fileType;
	}

	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
		return targetLanguage;
	}

	public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
		this.targetLanguage = targetLanguage;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMGenerateProjectFileOptionsAPI [fileType=");
		builder.append(fileType);
		builder.append(", targetLanguage=");
		builder.append(targetLanguage);
		builder.append("]");
		return builder.toString();
	}
	
}
