/*
 * One memory document that the TM manager service lists: its project, its source language and the
 * target languages that its document description holds (null when it has none). The mediator
 * narrows the targets and sets them as language codes.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import com.calrario.common.locale.LanguageCode;
import com.calrario.tm.db.tu.to.TargetLanguagesTO;

import java.util.List;

public class MemoryDocument {

	private String projectName;
	private String srcLang;
	private TargetLanguagesTO targetLanguagesFromDocdescription;
	private List<LanguageCode> tgtLangs;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getSrcLang() {
		return srcLang;
	}

	public void setSrcLang(String srcLang) {
		this.srcLang = srcLang;
	}

	public TargetLanguagesTO getTargetLanguagesFromDocdescription() {
		return targetLanguagesFromDocdescription;
	}

	public void setTargetLanguagesFromDocdescription(TargetLanguagesTO targetLanguagesFromDocdescription) {
		this.targetLanguagesFromDocdescription = targetLanguagesFromDocdescription;
	}

	public List<LanguageCode> getTgtLangs() {
		return tgtLangs;
	}

	public void setTgtLangs(List<LanguageCode> tgtLangs) {
		this.tgtLangs = tgtLangs;
	}
}
