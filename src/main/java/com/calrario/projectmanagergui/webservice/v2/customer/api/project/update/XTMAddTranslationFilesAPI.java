/*
 * Abstract base for requests that add translation files, holding only the matchType shared by its
 * subclasses.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB marshals base-type properties before subclass ones, so matchType always comes ahead of a
 * subclass's translationFiles element.
 */
@XmlType(propOrder = { "matchType" })
public abstract class XTMAddTranslationFilesAPI implements Serializable {

	private XTM_PROJECT_FILES_MATCH matchType;

	public XTM_PROJECT_FILES_MATCH getMatchType() {
		return matchType;
	}

	public void setMatchType(XTM_PROJECT_FILES_MATCH matchType) {
		this.matchType = matchType;
	}

	@Override
	public String toString() {
		return "XTMAddTranslationFilesAPI [matchType=" + matchType + "]";
	}

}
