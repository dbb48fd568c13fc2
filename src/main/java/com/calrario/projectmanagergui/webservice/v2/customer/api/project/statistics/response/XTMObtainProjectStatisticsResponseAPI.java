/*
 * Top of the per-job statistics response: a list with one XTMProjectStatisticsResponseAPI per
 * project and target language. Each entry leads down through users and workflow steps to per-job
 * Metrics.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Represents information about statistics of project.
 */
@XmlType(propOrder = { "projectStatistics" })
public class XTMObtainProjectStatisticsResponseAPI implements Serializable {

    /** represents project statistics for target language. */
    private List<XTMProjectStatisticsResponseAPI> projectStatistics;

    /**
     * Returns project statistics for target language.
     *
     * @return the project statistics for target language
     */
    public List<XTMProjectStatisticsResponseAPI> getProjectStatistics() {
        return projectStatistics;
    }

    /**
     * Sets the project statistics for target language.
     *
     * @param projectStatistics
     *            the new project statistics for target language
     */
    public void setProjectStatistics(List<XTMProjectStatisticsResponseAPI> projectStatistics) {
        // The list reference is stored and later returned unchanged, so the caller that built it
        // still shares it with this bean.
        this.projectStatistics = projectStatistics;
    }

    @Override
    public String toString() {
        // Nested entries print through their own toString.
        return "XTMObtainProjectStatisticsResponseAPI [projectStatistics=" + projectStatistics + "]";
    }
}
