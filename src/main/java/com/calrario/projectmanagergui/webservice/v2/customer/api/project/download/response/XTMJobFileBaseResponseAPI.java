/*
 * Describes one job file by three identifiers: the job it belongs to, the file itself and the
 * generated file type. JAXB writes them in the propOrder sequence fileDescriptor, fileType,
 * jobDescriptor, not in the order the fields are declared.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import com.calrario.projectmanagergui.webservice.client.api.project.generate.GENERATED_FILE_TYPE;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMJobFileBaseResponseAPI
 * 
 * Response object for a Job file request
 * jobDescriptor: Identification data of the file's job
 * fileDescriptor: Identification data of the file
 * fileType: type of the file (source, xliff,...)
 */
@XmlType(propOrder = {
    "fileDescriptor",
    "fileType",
    "jobDescriptor"
    })
public class XTMJobFileBaseResponseAPI implements Serializable{

	    // Each of the three values is set on its own through its setter. No constructor or check
	    // ties them together, so any of them may stay null.
	    private XTMJobDescriptorAPI jobDescriptor;
	    private XTMFileDescriptorAPI fileDescriptor;
	    // Uses GENERATED_FILE_TYPE from the client generate package, so file types here share that
	    // enum's values.
	    private GENERATED_FILE_TYPE fileType;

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
		public GENERATED_FILE_TYPE getFileType() {
			return fileType;
		}
		public void setFileType(GENERATED_FILE_TYPE fileType) {
			this.fileType = fileType;
		}
}
