/*
 * Project-creation request whose translation and material files are given as XTMFileURLAPI entries
 * that carry URLs instead of inline content. It inherits everything else from XTMProjectAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file.XTMFileURLAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Only these two subclass properties are ordered here; JAXB puts inherited properties ahead of
 * them.
 */
@XmlType(propOrder={"materialFiles", "translationFiles"})
public class XTMProjectURLAPI
  extends XTMProjectAPI implements Serializable
{
  private List<XTMFileURLAPI> translationFiles;
  private List<XTMFileURLAPI> materialFiles;
  
  public List<XTMFileURLAPI> getTranslationFiles()
  {
    return this.translationFiles;
  }
  
  public void setTranslationFiles(List<XTMFileURLAPI> translationFiles)
  {
    this.translationFiles = translationFiles;
  }
  
  public List<XTMFileURLAPI> getMaterialFiles()
  {
    return this.materialFiles;
  }
  
  public void setMaterialFiles(List<XTMFileURLAPI> materialFiles)
  {
    this.materialFiles = materialFiles;
  }
  
  public String toString()
  {
    return "XTMProjectAPI [materialFiles=" + this.materialFiles + ", translationFiles=" + this.translationFiles + ", " + super.toString() + "]";
  }
}
