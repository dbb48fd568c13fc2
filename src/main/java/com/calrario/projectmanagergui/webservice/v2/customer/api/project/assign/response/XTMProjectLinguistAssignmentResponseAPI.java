/*
 * Serializable project-level result of a linguist assignment. It holds the project descriptor, an
 * overall Boolean result and a list of per-job results, and each job entry in turn holds per-step
 * results. The class only stores what its setters receive, and nothing here ties result to the job
 * entries.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XML element order is jobsAssignments, projectDescriptor, result: alphabetical, not field order.
 */
@SuppressWarnings("unused")
@XmlType(propOrder = {
    "jobsAssignments",
    "projectDescriptor",
    "result",
})
public class XTMProjectLinguistAssignmentResponseAPI implements Serializable {
    private XTMProjectDescriptorAPI projectDescriptor;
    // Nullable Boolean, so callers must check for null before unboxing.
    private Boolean result;
    private List<XTMJobLinguistAssignmentResponseAPI> jobsAssignments;

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public List<XTMJobLinguistAssignmentResponseAPI> getJobsAssignments() {
        return jobsAssignments;
    }

    public void setJobsAssignments(List<XTMJobLinguistAssignmentResponseAPI> jobsAssignments) {
        this.jobsAssignments = jobsAssignments;
    }

    @Override
    public String toString() {
        return "XTMProjectLinguistAssignmentResponseAPI [jobsAssignments=" + jobsAssignments + ", projectDescriptor="
                + projectDescriptor + ", result=" + result + "]";
    }
}
