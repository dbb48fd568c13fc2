/*
 * Holds four optional callback strings that a caller attaches to a new-project request, one for
 * each named event: project finished, job finished, analysis finished and workflow transition. It
 * is a plain JAXB bean: each property is set and read through its own getter and setter. No
 * property depends on another, no value is checked or changed, and calls may come in any order.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes the elements in this alphabetical order, not in field order, so renaming a property
 * means updating this list too, because JAXB rejects a propOrder entry that matches no property.
 */
@XmlType(propOrder={"analysisFinishedCallback", "jobFinishedCallback", "projectFinishedCallback", "workflowTransitionCallback"})
public class XTMProjectCallbackAPI
  implements Serializable
{
  private String projectFinishedCallback;
  private String jobFinishedCallback;
  private String analysisFinishedCallback;
  private String workflowTransitionCallback;
  
  public String getProjectFinishedCallback()
  {
    return this.projectFinishedCallback;
  }
  
  public void setProjectFinishedCallback(String projectFinishedCallback)
  {
    this.projectFinishedCallback = projectFinishedCallback;
  }
  
  public String getJobFinishedCallback()
  {
    return this.jobFinishedCallback;
  }
  
  public void setJobFinishedCallback(String jobFinishedCallback)
  {
    this.jobFinishedCallback = jobFinishedCallback;
  }
  
  public String getAnalysisFinishedCallback()
  {
    return this.analysisFinishedCallback;
  }
  
  public void setAnalysisFinishedCallback(String analysisFinishedCallback)
  {
    this.analysisFinishedCallback = analysisFinishedCallback;
  }
  
  public String getWorkflowTransitionCallback()
  {
    return this.workflowTransitionCallback;
  }
  
  public void setWorkflowTransitionCallback(String workflowTransitionCallback)
  {
    this.workflowTransitionCallback = workflowTransitionCallback;
  }
  
  // Prints the fields in declaration order rather than propOrder; an unset field appears as the
  // text "null", because StringBuilder.append turns a null String into "null".
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("XTMProjectCallbackAPI [projectFinishedCallback=");
    builder.append(this.projectFinishedCallback);
    builder.append(", jobFinishedCallback=");
    builder.append(this.jobFinishedCallback);
    builder.append(", analysisFinishedCallback=");
    builder.append(this.analysisFinishedCallback);
    builder.append(", workflowTransitionCallback=");
    builder.append(this.workflowTransitionCallback);
    builder.append("]");
    return builder.toString();
  }
}
