/*
 * Project returned after creation: its name, its project descriptor and the jobs created for it.
 * Both create-project responses wrap this type.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={"jobs", "name", "projectDescriptor"})
public class XTMProjectResponseAPI
  implements Serializable
{
  private XTMProjectDescriptorAPI projectDescriptor;
  private String name;
  // One XTMJobResponseAPI per created job. The setter stores the given list reference, not a copy.
  private List<XTMJobResponseAPI> jobs;
  
  public XTMProjectDescriptorAPI getProjectDescriptor()
  {
    return this.projectDescriptor;
  }
  
  public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor)
  {
    this.projectDescriptor = projectDescriptor;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public List<XTMJobResponseAPI> getJobs()
  {
    return this.jobs;
  }
  
  public void setJobs(List<XTMJobResponseAPI> jobs)
  {
    this.jobs = jobs;
  }
  
  // Prints each job through XTMJobResponseAPI.toString, so the output grows with the number of
  // jobs.
  public String toString() {
    return "XTMProjectResponseAPI [jobs=" + this.jobs + ", name=" + this.name + ", projectDescriptor=" + this.projectDescriptor + "]";
  }
}
