/*
 * Base description of one file in a project-creation request: its name, the target languages it
 * should be translated into, and an optional external descriptor for each language. XTMFileMTOMAPI
 * and XTMFileURLAPI extend it and add the file content itself, either as an inline DataHandler or
 * as a URL. Fields are independent and unchecked.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMExternalJobDescriptorAPI;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlType;

/**
 * Lists the three base properties alphabetically; subclass properties are written after these.
 */
@XmlType(propOrder={"externalDescriptors", "fileName", "targetLanguages"})
public class XTMFileAPI
  implements Serializable
{
  private String fileName;
  // Keyed by language code, so it holds at most one descriptor per language. Nothing here makes
  // its keys match targetLanguages.
  private Map<LocaleIANACodes.LANGUAGE_CODE, XTMExternalJobDescriptorAPI> externalDescriptors;
  // The setter keeps the caller's list itself rather than a copy, so later changes to that list
  // show through the getter.
  private List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages;
  
  public String getFileName()
  {
    return this.fileName;
  }
  
  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }
  
  public Map<LocaleIANACodes.LANGUAGE_CODE, XTMExternalJobDescriptorAPI> getExternalDescriptors()
  {
    return this.externalDescriptors;
  }
  
  public void setExternalDescriptors(Map<LocaleIANACodes.LANGUAGE_CODE, XTMExternalJobDescriptorAPI> externalDescriptors)
  {
    this.externalDescriptors = externalDescriptors;
  }
  
  public List<LocaleIANACodes.LANGUAGE_CODE> getTargetLanguages()
  {
    return this.targetLanguages;
  }
  
  public void setTargetLanguages(List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages)
  {
    this.targetLanguages = targetLanguages;
  }
  
  // Collections print through their own toString, so a null map or list shows as "null".
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("XTMFileAPI [fileName=");
    builder.append(this.fileName);
    builder.append(", externalDescriptors=");
    builder.append(this.externalDescriptors);
    builder.append(", targetLanguages=");
    builder.append(this.targetLanguages);
    builder.append("]");
    return builder.toString();
  }
}
