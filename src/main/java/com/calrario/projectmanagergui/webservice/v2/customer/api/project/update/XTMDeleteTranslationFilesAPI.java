/*
 * Names the translation files to delete and the target languages the deletion covers. It is used
 * as the filesToDelete part of XTMUpdateTranslationFilesAPI. Both lists are held by reference with
 * no checks, so null, empty and duplicate entries all pass through unchanged.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMDeleteFileDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Marshalled XML puts targetLanguages ahead of translationFiles, even though the fields are
 * declared in the opposite order.
 */
@XmlType(propOrder = { "targetLanguages", "translationFiles" })
public class XTMDeleteTranslationFilesAPI implements Serializable {

	private List<XTMDeleteFileDescriptorAPI> translationFiles;
	
	// The element type is LocaleIANACodes.LANGUAGE_CODE, so only values of that type can be placed
	// here.
	private List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages;


	public List<LocaleIANACodes.LANGUAGE_CODE> getTargetLanguages() {
		return targetLanguages;
	}

	public void setTargetLanguages(List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages) {
		this.targetLanguages = targetLanguages;
	}

	public List<XTMDeleteFileDescriptorAPI> getTranslationFiles() {
		return translationFiles;
	}

	public void setTranslationFiles(List<XTMDeleteFileDescriptorAPI> translationFiles) {
		this.translationFiles = translationFiles;
	}

	@Override
	public String toString() {
		return "XTMDeleteTranslationFilesAPI [translationFiles=" + translationFiles + "]";
	}
}
