/*
 * Returns job files with download URLs under the property jobs, as the URL counterpart of
 * XTMDownloadJobMTOMResponseAPI; each entry adds fileURL to the XTMJobFileResponseAPI fields.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadJobURLResponseAPI
 *
 * Job url response:
 * List of job URL file responses
 */

@XmlType(propOrder = {
    "jobs"
    })
public class XTMDownloadJobURLResponseAPI implements Serializable{

		private List<XTMJobFileURLResponseAPI> jobs;

	    public List<XTMJobFileURLResponseAPI> getJobs() {
	        return jobs;
	    }

	    public void setJobs(List<XTMJobFileURLResponseAPI> jobs) {
	        this.jobs = jobs;
	    }

		// The list's own toString prints each XTMJobFileURLResponseAPI entry in turn.
		@Override
		public String toString() {
			return "XTMDownloadJobURLResponseAPI [jobs=" + jobs + "]";
		}
	    
}
