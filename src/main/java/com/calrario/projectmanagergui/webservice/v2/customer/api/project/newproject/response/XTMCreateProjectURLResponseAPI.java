/*
 * Response wrapper for project creation through the URL request; it has the same shape as the MTOM
 * response.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={"project"})
public class XTMCreateProjectURLResponseAPI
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
    return "XTMCreateProjectURLResponseAPI [project=" + this.project + "]";
  }
}
