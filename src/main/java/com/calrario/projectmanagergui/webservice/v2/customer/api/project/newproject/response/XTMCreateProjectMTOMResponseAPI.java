/*
 * Response wrapper for project creation through the MTOM request; it wraps a single
 * XTMProjectResponseAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={"project"})
public class XTMCreateProjectMTOMResponseAPI
  implements Serializable
{
  // Stays null until set; toString then prints "project=null".
  private XTMProjectResponseAPI project;
  
  public XTMProjectResponseAPI getProject()
  {
    return this.project;
  }
  
  public void setProject(XTMProjectResponseAPI project)
  {
    this.project = project;
  }
  
  public String toString() {
    return "XTMCreateProjectMTOMResponseAPI [project=" + this.project + "]";
  }
}
