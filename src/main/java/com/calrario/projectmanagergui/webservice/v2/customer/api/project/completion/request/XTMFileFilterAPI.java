/*
 * Carries a request filter that narrows a completion check to one project, some of its jobs or
 * files, and some target languages. Each property is a plain reference behind a getter and setter
 * pair so JAXB can bind it to XML, and anything not set stays null.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.request;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes the elements in this alphabetical order, not in field order; every name here must
 * match a bean property, so renaming an accessor pair means updating this list too.
 */
@XmlType(propOrder = { "files", "jobs", "project", "targetLanguages" })
public class XTMFileFilterAPI implements Serializable
{
   private XTMProjectDescriptorAPI project;
   private List<XTMJobDescriptorAPI> jobs;
   private List<XTMFileDescriptorAPI> files;
   private List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages;
   
   public XTMProjectDescriptorAPI getProject()
   {
      return project;
   }
   public void setProject(XTMProjectDescriptorAPI project)
   {
      this.project = project;
   }
   
   // Returns the stored list itself, not a copy, so a caller's changes to it show through this
   // filter.
   public List<XTMJobDescriptorAPI> getJobs()
   {
      return jobs;
   }
   public void setJobs(List<XTMJobDescriptorAPI> jobs)
   {
      this.jobs = jobs;
   }
   
   public List<XTMFileDescriptorAPI> getFiles()
   {
      return files;
   }
   public void setFiles(List<XTMFileDescriptorAPI> files)
   {
      this.files = files;
   }
   public List<LocaleIANACodes.LANGUAGE_CODE> getTargetLanguages()
   {
      return targetLanguages;
   }
   public void setTargetLanguages(List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages)
   {
      this.targetLanguages = targetLanguages;
   }

   @Override
   public String toString()
   {
      return "XTMFilterFileCompletionAPI [project=" + project + ", jobs=" + jobs + ", files=" + files + ", taegetLanguages=" + targetLanguages + "]";
   }
   
   
}
