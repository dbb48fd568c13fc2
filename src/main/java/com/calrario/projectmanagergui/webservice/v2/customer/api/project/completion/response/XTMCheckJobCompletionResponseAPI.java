/*
 * Wraps a single list of job status entries for JAXB binding; setJobs stores the caller's list
 * reference as is and getJobs hands back that same reference.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs" })
public class XTMCheckJobCompletionResponseAPI implements Serializable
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
      return "XTMCheckJobCompletionResponseAPI [jobs=" + jobs + "]";
   }
   
   
}
