/*
 * Holds the start outcome of one project: its descriptor, a success flag and an optional list of
 * per-job outcomes, each an XTMJobStartResponseAPI. JAXB writes the elements in propOrder
 * sequence, jobs first, whatever the field declaration order, and every property with a
 * getter/setter pair must appear in that list.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.start.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Contains information about what projects was started.
 */
@XmlType(propOrder = { "jobs", "projectDescriptor", "result" })
public class XTMProjectStartResponseAPI implements Serializable {

    /** represents project descriptor. */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** represents if the project was started successfully. */
    private Boolean result;

    /**
     * represents information about what jobs were started.
     * <br>
     * Could be null.
     */
    private List<XTMJobStartResponseAPI> jobs;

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

    public List<XTMJobStartResponseAPI> getJobs() {
        return jobs;
    }

    // Stores the caller's list reference as given, and getJobs returns that same reference, so
    // later changes to the list show up in this response; null is allowed.
    public void setJobs(List<XTMJobStartResponseAPI> jobs) {
        this.jobs = jobs;
    }

    @Override
    public String toString() {
        return "XTMProjectStartResponseAPI [jobs=" + jobs + ", projectDescriptor=" + projectDescriptor + ", result="
                + result + "]";
    }
}
