/*
 * Reports the completion status of one file within one job, together with an optional free-text
 * message. Instances are plain JAXB-bound beans: setters store references and getters return them
 * as is, so any field may be null if it was never set.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Element order in the XML is alphabetical as listed here; each name must match a getter and
 * setter pair, so adding or renaming a property means editing this list.
 */
@XmlType(propOrder = { "fileDescriptor", "jobDescriptor", "message", "status" })
public class XTMJobFileStatusResponseAPI implements Serializable
{
   private XTMJobDescriptorAPI jobDescriptor;
   
   private XTMFileDescriptorAPI fileDescriptor;
   private XTM_JOB_FILE_COMPLETION_STATUS status;
   // Free text that goes with the status; it is null unless setMessage has been called.
   private String message;
   
   
   public String getMessage() {
	return message;
}
public void setMessage(String message) {
	this.message = message;
}
public XTMJobDescriptorAPI getJobDescriptor()
   {
      return jobDescriptor;
   }
   public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor)
   {
      this.jobDescriptor = jobDescriptor;
   }
   public XTMFileDescriptorAPI getFileDescriptor()
   {
      return fileDescriptor;
   }
   public void setFileDescriptor(XTMFileDescriptorAPI fileDescriptor)
   {
      this.fileDescriptor = fileDescriptor;
   }
   public XTM_JOB_FILE_COMPLETION_STATUS getStatus()
   {
      return status;
   }
   public void setStatus(XTM_JOB_FILE_COMPLETION_STATUS status)
   {
      this.status = status;
   }
   
   @Override
   public String toString()
   {
      return "XTMJobFileStatusResponseAPI [fileDescriptor=" + fileDescriptor + ", jobDescriptor=" + jobDescriptor + ", status=" + status + "]";
   }
   
   
}
