/*
 * Describes one job created in a new project: the file it came from, its job descriptor, and a
 * single source and target language pair. XTMProjectResponseAPI gathers these into its jobs list.
 * Every field is an independent JAXB property with no checks.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Alphabetical element order, independent of the field declaration order below.
 */
@XmlType(propOrder={"fileName", "jobDescriptor", "sourceLanguage", "targetLanguage"})
public class XTMJobResponseAPI
  implements Serializable
{
  private XTMJobDescriptorAPI jobDescriptor;
  private String fileName;
  // Each job carries exactly one source language and one target language, so a file with three
  // target languages is reported as three job entries.
  private LocaleIANACodes.LANGUAGE_CODE sourceLanguage;
  private LocaleIANACodes.LANGUAGE_CODE targetLanguage;
  
  public XTMJobDescriptorAPI getJobDescriptor()
  {
    return this.jobDescriptor;
  }
  
  public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor)
  {
    this.jobDescriptor = jobDescriptor;
  }
  
  public String getFileName()
  {
    return this.fileName;
  }
  
  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }
  
  public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage()
  {
    return this.sourceLanguage;
  }
  
  public void setSourceLanguage(LocaleIANACodes.LANGUAGE_CODE sourceLanguage)
  {
    this.sourceLanguage = sourceLanguage;
  }
  
  public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage()
  {
    return this.targetLanguage;
  }
  
  public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage)
  {
    this.targetLanguage = targetLanguage;
  }
  
  // Concatenation turns a null field into "null", so it never throws on an unset field.
  public String toString() {
    return "XTMJobResponseAPI [fileName=" + this.fileName + ", jobDescriptor=" + this.jobDescriptor + ", sourceLanguage=" + this.sourceLanguage + ", targetLanguage=" + this.targetLanguage + "]";
  }
}
