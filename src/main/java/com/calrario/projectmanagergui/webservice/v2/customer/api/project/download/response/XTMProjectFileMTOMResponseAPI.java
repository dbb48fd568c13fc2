/*
 * Extends the project descriptor response with the per-job MTOM file entries of a project
 * download; the jobs element comes after the inherited projectDescriptor in the XML.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMProjectFileMTOMResponseAPI
 *
 * Project file mtom response:
 * jobs: list of job MTOM file responses
 */
@XmlType(propOrder = {
    "jobs"
    })
public class XTMProjectFileMTOMResponseAPI extends XTMProjectFileResponseAPI implements Serializable{

	private List<XTMJobFileMTOMResponseAPI> jobs;

    public List<XTMJobFileMTOMResponseAPI> getJobs() {
        return jobs;
    }

    public void setJobs(List<XTMJobFileMTOMResponseAPI> jobs) {
        this.jobs = jobs;
    }

	@Override
	public String toString() {
		// Prints only the jobs list; the inherited projectDescriptor is not part of this string.
		return "XTMProjectFileMTOMResponseAPI [jobs=" + jobs + "]";
	}

    
}
