/*
 * String constants for translate and review task names and a steps group. The translate prefix
 * equals its task name, while the review names append a digit to the prefix.
 */
package com.calrario.webservices.mediators.workflowmanager;

public class WorkflowCommon {
  
  
  public static final String TASK_TRANSLATE_PREFIX = "translate";
  public static final String TASK_TRANSLATE = "translate";
  
  public static final String TASK_REVIEW_PREFIX = "review";
  public static final String TASK_REVIEW1 = "review1";
  public static final String TASK_REVIEW2 = "review2";

  public static final String WORKFLOW_STEPS_GROUP = "WORKFLOW_STEPS";  
}
