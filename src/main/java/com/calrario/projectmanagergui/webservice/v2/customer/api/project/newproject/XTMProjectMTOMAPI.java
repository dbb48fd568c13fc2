/*
 * Project-creation request whose translation and material files each carry their content inline as
 * XTMFileMTOMAPI entries. All other project settings are inherited from XTMProjectAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file.XTMFileMTOMAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Orders only the two properties declared here; JAXB writes inherited properties first, before
 * these two.
 */
@XmlType(propOrder={"materialFiles", "translationFiles"})
public class XTMProjectMTOMAPI
  extends XTMProjectAPI implements Serializable
{
  private List<XTMFileMTOMAPI> translationFiles;
  private List<XTMFileMTOMAPI> materialFiles;
  
  public List<XTMFileMTOMAPI> getTranslationFiles()
  {
    return this.translationFiles;
  }
  
  public void setTranslationFiles(List<XTMFileMTOMAPI> translationFiles)
  {
    this.translationFiles = translationFiles;
  }
  
  public List<XTMFileMTOMAPI> getMaterialFiles()
  {
    return this.materialFiles;
  }
  
  public void setMaterialFiles(List<XTMFileMTOMAPI> materialFiles)
  {
    this.materialFiles = materialFiles;
  }
  
  public String toString()
  {
    // Nests super.toString() inside its own brackets, and each list prints every file through that
    // file's own toString.
    return "XTMProjectMTOMAPI [materialFiles=" + this.materialFiles + ", translationFiles=" + this.translationFiles + ", " + super.toString() + "]";
  }
}
