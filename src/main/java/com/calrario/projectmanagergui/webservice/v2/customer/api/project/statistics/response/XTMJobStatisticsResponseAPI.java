/*
 * Leaf of the per-user statistics tree: it pairs one job descriptor with two Metrics objects, one
 * for the job's source documents and one for its target documents.
 * XTMWorkflowStepStatisticsResponseAPI holds a list of these for each workflow step.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.tm.api.xml.xliff.metrics.Metrics;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes the elements in this order, statistics before targetStatistics; renaming a
 * getter/setter pair means updating the matching name here.
 */
@XmlType(propOrder = { "jobDescriptor", "statistics", "targetStatistics" })
public class XTMJobStatisticsResponseAPI implements Serializable {

    /** represents job descriptor. */
    private XTMJobDescriptorAPI jobDescriptor;

    /** represents metrics for job source documents. */
    private Metrics statistics;

    /** represents metrics for job target documents. */
    private Metrics targetStatistics;

    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    public Metrics getStatistics() {
        return statistics;
    }

    public void setStatistics(Metrics statistics) {
        this.statistics = statistics;
    }

    public Metrics getTargetStatistics() {
        return targetStatistics;
    }

    // Either Metrics field may stay null, and toString then prints it as null.
    public void setTargetStatistics(Metrics targetStatistics) {
        this.targetStatistics = targetStatistics;
    }

    @Override
    public String toString() {
        return "XTMJobStatisticsResponseAPI [jobDescriptor=" + jobDescriptor + ", statistics=" + statistics
                + ", targetStatistics=" + targetStatistics + "]";
    }
}
