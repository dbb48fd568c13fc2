/*
 * Carries the single target language, a LocaleIANACodes.LANGUAGE_CODE value, for which project
 * statistics are requested; the list-based variant is XTMObtainProjectAllStatisticsOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics;

import com.calrario.common.locale.LocaleIANACodes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Contains descriptions of target languages for which project statistics should be obtained.
 */
@XmlType(propOrder = { "targetLanguage" })
public class XTMObtainProjectStatisticsOptionsAPI implements Serializable {

    /** represents descriptions of target language for which project statistics should be obtained. */
    private LocaleIANACodes.LANGUAGE_CODE targetLanguage;

    public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
        return targetLanguage;
    }

    // Accepts null, which leaves no language set; the bean does not check the code.
    public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @Override
	public String toString() {
        // A null language prints as targetLanguage=null.
        return "XTMObtainProjectStatisticsOptionsAPI [targetLanguage=" + targetLanguage + "]";
    }

}
