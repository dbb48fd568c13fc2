/*
 * Reports the status of one file within one job by pairing a job descriptor and a file descriptor
 * with a completion status value. Each of the three fields is set independently through its
 * setter, so a response may carry a status with null descriptors. The XML order follows propOrder,
 * which puts fileDescriptor before jobDescriptor even though the job field is declared first, and
 * toString uses the same order.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTM_JOB_COMPLETION_STATUS;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"fileDescriptor", "jobDescriptor", "status"})
public class XTMFileStatusResponseAPI implements Serializable {

	private XTMJobDescriptorAPI jobDescriptor;
	private XTMFileDescriptorAPI fileDescriptor;
	private XTM_JOB_COMPLETION_STATUS status;

	public XTMFileStatusResponseAPI() {
		super();
	}

	public XTMJobDescriptorAPI getJobDescriptor() {
		return jobDescriptor;
	}

	public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
		this.jobDescriptor = jobDescriptor;
	}

	public XTMFileDescriptorAPI getFileDescriptor() {
		return fileDescriptor;
	}

	public void setFileDescriptor(XTMFileDescriptorAPI fileDescriptor) {
		this.fileDescriptor = fileDescriptor;
	}

	public XTM_JOB_COMPLETION_STATUS getStatus() {
		return status;
	}

	public void setStatus(XTM_JOB_COMPLETION_STATUS status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "XTMFileStatusResponseAPI [fileDescriptor=" + fileDescriptor + ", jobDescriptor=" + jobDescriptor
				+ ", status=" + status + "]";
	}
	
	
}
