package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

/**
 * AutoWorkflowFinish parameter of createProject methods<br/>
 * <br/>
 * AUTO_FINISH_FULL_MATCHED_STEPS, finish automatically all 100% matched segments in Proofreading and Workflow steps
 */
public enum XTMAutoWorkflowFinishEnum {
  /**
   * AUTO_FINISH_FULL_MATCHED_STEPS, finish automatically all 100% matched segments in Proofreading and Workflow steps
   */
  AUTO_FINISH_FULL_MATCHED_STEPS;
}
