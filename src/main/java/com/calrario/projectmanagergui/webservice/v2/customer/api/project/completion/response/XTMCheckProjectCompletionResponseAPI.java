/*
 * A response body holding one project status entry, whose nested job and step statuses travel with
 * it; the field stays null until setProject is called.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "project" })
public class XTMCheckProjectCompletionResponseAPI implements Serializable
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
      return "XTMCheckProjectCompletionResponseAPI [project=" + project + "]";
   }
   
   
}
