/*
 * Project-level extra-info record that pairs a project descriptor with a list of job extra-info
 * records. It is the payload of XTMObtainProjectExtraInfoResponseAPI, and its jobs list uses the
 * same element type as the flat list in XTMObtainJobExtraInfoResponseAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs", "projectDescriptor" })
public class XTMProjectExtraInfoResponseAPI implements Serializable {

    private XTMProjectDescriptorAPI projectDescriptor;
    // Unlike the flat job response, this list is not initialised, so getJobs returns null until
    // setJobs is called and callers must check for null before iterating.
    private List<XTMJobExtraInfoResponseAPI> jobs;

    public XTMProjectExtraInfoResponseAPI() {
    }

    /**
     * @return the projectDescriptor.
     */
    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    /**
     * @param projectDescriptor the projectDescriptor to set.
     */
    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    /**
     * @return the jobs.
     */
    public List<XTMJobExtraInfoResponseAPI> getJobs() {
        return jobs;
    }

    /**
     * @param jobs the jobs to set.
     */
    public void setJobs(List<XTMJobExtraInfoResponseAPI> jobs) {
        this.jobs = jobs;
    }

    @Override
    public String toString() {
        return "XTMProjectExtraInfoResponseAPI [jobs=" + jobs + ", projectDescriptor=" + projectDescriptor + "]";
    }

}
