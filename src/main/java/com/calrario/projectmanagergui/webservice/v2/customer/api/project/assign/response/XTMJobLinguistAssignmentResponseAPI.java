/*
 * Serializable per-job result of a linguist assignment. It holds the job descriptor, an overall
 * Boolean result, a status that tells full from partial assignment, and one result per workflow
 * step. Instances sit in the lists held by both the job-level and the project-level assignment
 * responses, so one shape serves both.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.enums.XTMLinguistAssignmentStatusEnum;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the XML elements alphabetically, not in field declaration order. Every name must
 * match a getter/setter pair.
 */
@SuppressWarnings("unused")
@XmlType(propOrder = {
    "assignmentStatus",
    "jobDescriptor",
    "result",
    "workflowStepsAssignments",
})
public class XTMJobLinguistAssignmentResponseAPI implements Serializable {

    private XTMJobDescriptorAPI jobDescriptor;
    // Boxed Boolean, so it can be unset (null) as well as true or false. Unboxing a null value
    // throws NullPointerException.
    private Boolean result;
    // Holds FULLY_ASSIGNED or PARTIALLY_ASSIGNED. It is not derived here from the step results;
    // whoever calls the setter decides it.
    private XTMLinguistAssignmentStatusEnum assignmentStatus;
    private List<XTMWorkflowStepLiguistAssignmentResponseAPI> workflowStepsAssignments;

    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public List<XTMWorkflowStepLiguistAssignmentResponseAPI> getWorkflowStepsAssignments() {
        return workflowStepsAssignments;
    }

    public void setWorkflowStepsAssignments(List<XTMWorkflowStepLiguistAssignmentResponseAPI> workflowStepsAssignments) {
        this.workflowStepsAssignments = workflowStepsAssignments;
    }

    public XTMLinguistAssignmentStatusEnum getAssignmentStatus() {
        return assignmentStatus;
    }

    public void setAssignmentStatus(XTMLinguistAssignmentStatusEnum assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    @Override
    public String toString() {
        // assignmentStatus is printed last, under the label detailedStatusJobLinguistAssignment,
        // after the step list.
        return "XTMJobLinguistAssignmentResponseAPI [jobDescriptor=" + jobDescriptor + ", result=" + result
               + ", workflowStepsAssignments=" + workflowStepsAssignments + ", detailedStatusJobLinguistAssignment="
               + assignmentStatus + "]";
    }
}
