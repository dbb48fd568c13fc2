/*
 * Gives a project's completion picture: its descriptor, completion status, activity state, source
 * language and a list of job statuses, each of which carries its own steps. Fields are set one by
 * one through setters and returned as stored, so callers see null for anything not set and share
 * the jobs list by reference.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.client.api.project.completion.ProjectActivityStatusEnum;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB emits the elements in this listed alphabetical order; each name must match a property, so
 * renaming an accessor pair means editing this list as well.
 */
@XmlType(propOrder = { "activity", "jobs", "projectDescriptor", "sourceLanguage", "status" })
public class XTMProjectStatusResponseAPI implements Serializable
{
   private XTMProjectDescriptorAPI projectDescriptor;
   private XTM_PROJECT_COMPLETION_STATUS status;
   private ProjectActivityStatusEnum activity;
   private LocaleIANACodes.LANGUAGE_CODE sourceLanguage;
   private List<XTMJobStatusResponseAPI> jobs; 
   
   public XTMProjectDescriptorAPI getProjectDescriptor()
   {
      return projectDescriptor;
   }
   public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor)
   {
      this.projectDescriptor = projectDescriptor;
   }
   public XTM_PROJECT_COMPLETION_STATUS getStatus()
   {
      return status;
   }
   public void setStatus(XTM_PROJECT_COMPLETION_STATUS status)
   {
      this.status = status;
   }
   public ProjectActivityStatusEnum getActivity()
   {
      return activity;
   }
   public void setActivity(ProjectActivityStatusEnum activity)
   {
      this.activity = activity;
   }
   public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage()
   {
      return sourceLanguage;
   }
   public void setSourceLanguage(LocaleIANACodes.LANGUAGE_CODE sourceLanguage)
   {
      this.sourceLanguage = sourceLanguage;
   }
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
      // String concatenation prints null fields as null and calls toString on every job entry, so
      // the text grows with the number of jobs and their steps.
      return "XTMProjectStatusResponseAPI [activity=" + activity + ", jobs=" + jobs + ", projectDescriptor=" + projectDescriptor + ", status=" + status
         + ", sourceLanguage=" + sourceLanguage + "]";
   }
   
   
}
