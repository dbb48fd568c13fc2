/*
 * Lists the jobs that an activity change applies to. The activity itself travels separately in
 * XTMUpdateJobActivityOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs" })
public class XTMUpdateJobActivityAPI implements Serializable {

    // The list is stored and returned as the same reference, and a null list stays null.
    private List<XTMJobDescriptorAPI> jobs;

    public List<XTMJobDescriptorAPI> getJobs() {
        return jobs;
    }

    public void setJobs(List<XTMJobDescriptorAPI> jobs) {
        this.jobs = jobs;
    }

    // This builds the text with a StringBuilder and appends jobs through List.toString.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("XTMUpdateJobActivityAPI{");
        sb.append(", jobs=").append(jobs);
        sb.append('}');
        return sb.toString();
    }

}
