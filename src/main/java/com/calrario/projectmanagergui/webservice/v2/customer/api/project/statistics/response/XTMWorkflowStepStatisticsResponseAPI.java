/*
 * Holds the statistics of one workflow step broken down by job: the step descriptor plus a list of
 * XTMJobStatisticsResponseAPI, each giving source and target Metrics for one job. It is the step
 * entry within XTMUserStatisticsResponseAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepExtDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * jobsStatistics is written before stepDescriptor, and this name must match the
 * getJobsStatistics/setJobsStatistics pair.
 */
@XmlType(propOrder = { "jobsStatistics", "stepDescriptor" })
public class XTMWorkflowStepStatisticsResponseAPI implements Serializable {

    /** represents information about workflow step. */
    private XTMWorkflowStepExtDescriptorAPI stepDescriptor;

    // One entry per job in this step; the list is kept as given.
    private List<XTMJobStatisticsResponseAPI> jobsStatistics;

    public XTMWorkflowStepExtDescriptorAPI getStepDescriptor() {
        return stepDescriptor;
    }

    public void setStepDescriptor(XTMWorkflowStepExtDescriptorAPI stepDescriptor) {
        this.stepDescriptor = stepDescriptor;
    }

    public List<XTMJobStatisticsResponseAPI> getJobsStatistics() {
        return jobsStatistics;
    }

    public void setJobsStatistics(List<XTMJobStatisticsResponseAPI> jobsStatistics) {
        this.jobsStatistics = jobsStatistics;
    }

    @Override
    public String toString() {
        return "XTMWorkflowStepStatisticsResponseAPI [jobsStatistics=" + jobsStatistics + ", stepDescriptor="
                + stepDescriptor + "]";
    }
}
