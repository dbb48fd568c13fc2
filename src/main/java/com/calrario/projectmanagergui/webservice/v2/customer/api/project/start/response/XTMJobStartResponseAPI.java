/*
 * Holds the start outcome of one job as a serializable JAXB bean. It pairs a job descriptor with a
 * success flag, written as elements in the order jobDescriptor then result, and it sits inside the
 * project-level start response's job list.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.start.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Contains information about what jobs was started.
 */
@XmlType(propOrder = { "jobDescriptor", "result" })
public class XTMJobStartResponseAPI implements Serializable {

    /** represents job descriptor. */
    private XTMJobDescriptorAPI jobDescriptor;

    /** represents if the job was started successfully. */
    private Boolean result;

    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    public Boolean getResult() {
        return result;
    }

    // Takes a Boolean wrapper, so null is accepted and leaves the outcome unset rather than false.
    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "XTMJobStartResponseAPI [jobDescriptor=" + jobDescriptor + ", result=" + result + "]";
    }
}
