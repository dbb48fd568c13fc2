/*
 * Extends the project descriptor response with per-job URL file entries, as the URL counterpart of
 * XTMProjectFileMTOMResponseAPI; JAXB writes jobs after projectDescriptor.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMProjectFileURLResponseAPI
 *
 * Project file url response:
 * jobs: list of job URL file responses
 */
@XmlType(propOrder = {
    "jobs"
    })
public class XTMProjectFileURLResponseAPI extends XTMProjectFileResponseAPI implements Serializable{

	// Stored as the caller passed it, so null and empty lists are kept as given and print as
	// jobs=null or jobs=[].
	private List<XTMJobFileURLResponseAPI> jobs;

    public List<XTMJobFileURLResponseAPI> getJobs() {
        return jobs;
    }

    public void setJobs(List<XTMJobFileURLResponseAPI> jobs) {
        this.jobs = jobs;
    }

	@Override
	public String toString() {
		return "XTMProjectFileURLResponseAPI [jobs=" + jobs + "]";
	}

    
}
