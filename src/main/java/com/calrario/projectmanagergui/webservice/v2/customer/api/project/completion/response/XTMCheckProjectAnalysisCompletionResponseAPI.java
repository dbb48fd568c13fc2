/*
 * Wraps the status of one project for JAXB binding; the project holds its own job list, so a
 * single setProject call carries the whole tree of jobs and steps.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "project" })
public class XTMCheckProjectAnalysisCompletionResponseAPI implements Serializable
{
   private XTMProjectStatusResponseAPI project;

   public XTMProjectStatusResponseAPI getProject()
   {
      return project;
   }

   public void setProject(XTMProjectStatusResponseAPI project)
   {
      this.project = project;
   }

   @Override
   public String toString()
   {
      return "XTMCheckProjectAnalysisCompletionResponseAPI [project=" + project + "]";
   }
   
   
}
