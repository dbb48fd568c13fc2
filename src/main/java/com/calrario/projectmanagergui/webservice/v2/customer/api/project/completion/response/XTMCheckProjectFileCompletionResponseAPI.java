/*
 * Wraps a list of project-file status entries under the statuses element; the caller's list is
 * stored by reference and never copied.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "statuses" })
public class XTMCheckProjectFileCompletionResponseAPI implements Serializable
{
   private List<XTMProjectFileStatusResponseAPI> statuses;

   public List<XTMProjectFileStatusResponseAPI> getStatuses()
   {
      return statuses;
   }

   public void setStatuses(List<XTMProjectFileStatusResponseAPI> statuses)
   {
      this.statuses = statuses;
   }

   @Override
   public String toString()
   {
      // StringBuilder.append(Object) goes through String.valueOf, so a null list prints as null,
      // and a filled list prints each entry's own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("XTMCheckProjectFileCompletionResponseAPI [statuses=");
      builder.append(statuses);
      builder.append("]");
      return builder.toString();
   }
   
   
}
