/*
 * Holds statistics for one project in one target language, broken down by user. Each
 * XTMUserStatisticsResponseAPI lists workflow steps, and each step lists per-job source and target
 * Metrics. Several of these, one per language, sit in the list of
 * XTMObtainProjectStatisticsResponseAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes projectDescriptor, then targetLanguage, then userStatisticsAPI. The last name comes
 * from the getUserStatisticsAPI/setUserStatisticsAPI pair, so renaming them without updating this
 * list makes JAXB reject the class.
 */
@XmlType(propOrder = { "projectDescriptor", "targetLanguage", "userStatisticsAPI" })
public class XTMProjectStatisticsResponseAPI implements Serializable {

    /** represents project descriptor. */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** represents target language. */
    private LocaleIANACodes.LANGUAGE_CODE targetLanguage;

    /** represents users statistics for the target language. */
    private List<XTMUserStatisticsResponseAPI> userStatisticsAPI;

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public List<XTMUserStatisticsResponseAPI> getUserStatisticsAPI() {
        return userStatisticsAPI;
    }

    // A null list marshals to no user elements.
    public void setUserStatisticsAPI(List<XTMUserStatisticsResponseAPI> userStatisticsAPI) {
        this.userStatisticsAPI = userStatisticsAPI;
    }

    @Override
    public String toString() {
        return "XTMProjectStatisticsResponseAPI [projectDescriptor=" + projectDescriptor + ", targetLanguage="
                + targetLanguage + ", userStatisticsAPI=" + userStatisticsAPI + "]";
    }

}
