/*
 * Identifies a job in the requests and responses of the customer web service, by its job ID or by
 * its external descriptor.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for job.
 */
@XmlType(propOrder = {"externalDescriptor", "jobId"})
public class XTMJobDescriptorAPI implements Serializable {

    /** ID of the job. */
    private Long jobId;

    /** External identifiers of the job. */
    private XTMExternalJobDescriptorAPI externalDescriptor;

    public XTMJobDescriptorAPI() {
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public XTMExternalJobDescriptorAPI getExternalDescriptor() {
        return externalDescriptor;
    }

    public void setExternalDescriptor(XTMExternalJobDescriptorAPI externalDescriptor) {
        this.externalDescriptor = externalDescriptor;
    }

    @Override
    public String toString() {
        return "XTMJobDescriptorAPI [jobId=" + jobId + ", externalDescriptor=" + externalDescriptor + "]";
    }
}
