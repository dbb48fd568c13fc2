/*
 * Holds the status of one workflow step: the step descriptor, a completion status and a separate
 * autoStatus, each of which stays null if it is never set.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes autoStatus, status and stepDescriptor in this order, whatever the field order is.
 */
@XmlType(propOrder = { "autoStatus", "status", "stepDescriptor" })
public class XTMStepStatusResponseAPI implements Serializable
{
   private XTMWorkflowStepDescriptorAPI stepDescriptor;
   private XTM_STEP_COMPLETION_STATUS status;
   private XTM_AUTOSTEP_COMPLETION_STATUS autoStatus;
   
   public XTMWorkflowStepDescriptorAPI getStepDescriptor()
   {
      return stepDescriptor;
   }
   public void setStepDescriptor(XTMWorkflowStepDescriptorAPI stepDescriptor)
   {
      this.stepDescriptor = stepDescriptor;
   }
   public XTM_STEP_COMPLETION_STATUS getStatus()
   {
      return status;
   }
   public void setStatus(XTM_STEP_COMPLETION_STATUS status)
   {
      this.status = status;
   }
   public XTM_AUTOSTEP_COMPLETION_STATUS getAutoStatus()
   {
      return autoStatus;
   }
   public void setAutoStatus(XTM_AUTOSTEP_COMPLETION_STATUS autoStatus)
   {
      this.autoStatus = autoStatus;
   }
   @Override
   public String toString()
   {
      // Concatenation prints any unset field as null rather than failing.
      return "XTMStepStatusResponseAPI [stepDescriptor=" + stepDescriptor + ", status=" + status + ", autoStatus=" + autoStatus + "]";
   }
   
   
}
