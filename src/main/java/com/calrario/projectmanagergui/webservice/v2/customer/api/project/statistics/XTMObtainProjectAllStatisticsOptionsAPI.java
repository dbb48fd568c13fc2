/*
 * Carries the target languages, as LocaleIANACodes.LANGUAGE_CODE values, for which all project
 * statistics are requested. It is a JAXB bean whose single list property is written as repeated
 * targetLanguages elements.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics;

import com.calrario.common.locale.LocaleIANACodes;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Contains descriptions of target languages for which project statistics should be obtained.
 */
@XmlType(propOrder = { "targetLanguages" })
public class XTMObtainProjectAllStatisticsOptionsAPI implements Serializable {

    /** represents descriptions of target languages for which project statistics should be obtained. */
    private List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages;

    public List<LocaleIANACodes.LANGUAGE_CODE> getTargetLanguages() {
        return targetLanguages;
    }

    // Keeps the given list as is, with no copy and no check for null, empty or repeated codes.
    public void setTargetLanguages(List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages) {
        this.targetLanguages = targetLanguages;
    }

    @Override
    public String toString() {
        return "XTMObtainProjectAllStatisticsOptionsAPI [targetLanguages=" + targetLanguages + "]";
    }

}
