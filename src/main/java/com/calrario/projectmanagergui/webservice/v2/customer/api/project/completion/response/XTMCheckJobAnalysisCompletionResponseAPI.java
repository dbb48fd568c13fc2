/*
 * A response body holding one list of job status entries, which JAXB binds as repeated jobs
 * elements; the list stays null until setJobs is called, and toString then prints jobs=null.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs" })
public class XTMCheckJobAnalysisCompletionResponseAPI implements Serializable
{
   private List<XTMJobStatusResponseAPI> jobs;

   public List<XTMJobStatusResponseAPI> getJobs()
   {
      return jobs;
   }

   public void setJobs(List<XTMJobStatusResponseAPI> jobs)
   {
      this.jobs = jobs;
   }

   @Override
   public String toString()
   {
      return "XTMCheckJobAnalysisCompletionResponseAPI [jobs=" + jobs + "]";
   }
   
   
}
