/*
 * Response wrapper returning a flat list of per-job extra-info records.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs" })
public class XTMObtainJobExtraInfoResponseAPI implements Serializable {

    // Starts as an empty ArrayList, so an unfilled response has no jobs and getJobs returns a list
    // that callers can add to; only setJobs(null) can make it null.
    private List<XTMJobExtraInfoResponseAPI> jobs = new ArrayList<>();

    public XTMObtainJobExtraInfoResponseAPI() {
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
        return "XTMObtainJobExtraInfoResponseAPI [jobs=" + jobs + "]";
    }


}
