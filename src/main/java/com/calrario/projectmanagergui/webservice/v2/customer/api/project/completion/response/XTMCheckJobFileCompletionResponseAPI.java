/*
 * A response body whose jobs property holds job-file status entries, each pairing a job and a file
 * with a status; the list reference is stored and returned unchanged.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs" })
public class XTMCheckJobFileCompletionResponseAPI implements Serializable
{

   private List<XTMJobFileStatusResponseAPI> jobs;

public List<XTMJobFileStatusResponseAPI> getJobs() {
	return jobs;
}

public void setJobs(List<XTMJobFileStatusResponseAPI> jobs) {
	this.jobs = jobs;
}

@Override
public String toString() {
	return "XTMCheckJobFileCompletionResponseAPI [jobs=" + jobs + "]";
}
   
   
}
