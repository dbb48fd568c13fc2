/*
 * Serializable response for assigning linguists to jobs. It holds one assignment result per job in
 * a list, which XML binding reads through the getter and setter.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("unused")
@XmlType(propOrder = {
    "jobsAssignments",
})
public class XTMAssignLinguistToJobResponseAPI implements Serializable {

    // Stored by reference. A null list and an empty list are both kept as given, and toString
    // prints them as null or [].
    private List<XTMJobLinguistAssignmentResponseAPI> jobsAssignments;

    public List<XTMJobLinguistAssignmentResponseAPI> getJobsAssignments() {
        return jobsAssignments;
    }

    public void setJobsAssignments(List<XTMJobLinguistAssignmentResponseAPI> jobsAssignments) {
        this.jobsAssignments = jobsAssignments;
    }

    @Override
    public String toString() {
        return "XTMAssignLinguistToJobResponseAPI [jobsAssignments=" + jobsAssignments + "]";
    }
}
