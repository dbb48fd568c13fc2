/*
 * Groups MTOM job file entries under the property name jobs rather than files. Its XML elements
 * therefore differ from XTMDownloadJobFileMTOMResponseAPI, even though the entry type is the same.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadJobMTOMResponseAPI
 *
 * Job mtom response:
 * List of job MTOM file responses
 */
@XmlType(propOrder = {
    "jobs"
    })
public class XTMDownloadJobMTOMResponseAPI implements Serializable{

	private List<XTMJobFileMTOMResponseAPI> jobs;

    public List<XTMJobFileMTOMResponseAPI> getJobs() {
        return jobs;
    }

    public void setJobs(List<XTMJobFileMTOMResponseAPI> jobs) {
        this.jobs = jobs;
    }

	@Override
	public String toString() {
		return "XTMDownloadJobMTOMResponseAPI [jobs=" + jobs + "]";
	}
    
}
