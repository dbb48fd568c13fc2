/*
 * Serializable response for assigning linguists to a project. It wraps a single project assignment
 * result, which in turn carries the per-job results.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("unused")
@XmlType(propOrder = {
    "projectAssignment",
})
public class XTMAssignLinguistToProjectResponseAPI implements Serializable {
    // The only field. XML binding maps it through getProjectAssignment and setProjectAssignment,
    // and it may be null.
    private XTMProjectLinguistAssignmentResponseAPI projectAssignment;

    public XTMProjectLinguistAssignmentResponseAPI getProjectAssignment() {
        return projectAssignment;
    }

    public void setProjectAssignment(XTMProjectLinguistAssignmentResponseAPI projectAssignment) {
        this.projectAssignment = projectAssignment;
    }

    @Override
    public String toString() {
        return "XTMAssignLinguistToProjectResponseAPI [projectAssignment=" + projectAssignment + "]";
    }
}
