/*
 * Result of a workflow update for one job group.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobGroupDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Job group workflow response.
 */
@XmlType(propOrder = {"jobGroupDescriptor", "result"})
public class XTMJobGroupWorkflowResponseAPI implements Serializable {

    /** The job group. */
    private XTMJobGroupDescriptorAPI jobGroupDescriptor;

    /** Whether the workflow was updated. */
    private Boolean result;

    // JAXB uses this no-argument constructor; both fields start null, and propOrder writes
    // jobGroupDescriptor before result whatever order the accessors are declared in.
    public XTMJobGroupWorkflowResponseAPI() {
    }

    public XTMJobGroupDescriptorAPI getJobGroupDescriptor() {
        return jobGroupDescriptor;
    }

    public void setJobGroupDescriptor(XTMJobGroupDescriptorAPI jobGroupDescriptor) {
        this.jobGroupDescriptor = jobGroupDescriptor;
    }

    // Boxed, so null means no result was set, which differs from false; unboxing null throws
    // NullPointerException.
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Uses the toString of XTMJobGroupDescriptorAPI for the descriptor part; with nothing set
        // it gives [jobGroupDescriptor=null, result=null].
        return "XTMJobGroupWorkflowResponseAPI [jobGroupDescriptor=" + jobGroupDescriptor + ", result=" + result
                + "]";
    }
}
