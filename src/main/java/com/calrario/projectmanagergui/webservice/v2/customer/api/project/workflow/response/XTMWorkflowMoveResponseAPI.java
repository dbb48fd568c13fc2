/*
 * Result of a workflow move for one job.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Workflow move response.
 */
@XmlType(propOrder = {"jobDescriptor", "result"})
public class XTMWorkflowMoveResponseAPI implements Serializable {

    /** The job. */
    private XTMJobDescriptorAPI jobDescriptor;

    /** Whether the job was moved. */
    private Boolean result;

    // JAXB uses this no-argument constructor; propOrder writes jobDescriptor, then result.
    public XTMWorkflowMoveResponseAPI() {
    }

    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    // The descriptor object is stored as given, so later changes to it show in this response.
    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    // Null until set, and null differs from false, so check it before unboxing into a boolean.
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Unset fields print as null; after only setResult(false) this reads
        // XTMWorkflowMoveResponseAPI [jobDescriptor=null, result=false].
        return "XTMWorkflowMoveResponseAPI [jobDescriptor=" + jobDescriptor + ", result=" + result + "]";
    }
}
