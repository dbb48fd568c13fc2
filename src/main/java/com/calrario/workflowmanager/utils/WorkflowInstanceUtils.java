/*
 * Helpers over workflow instances.
 */
package com.calrario.workflowmanager.utils;

import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

import java.util.List;

public class WorkflowInstanceUtils {

	/**
	 * Names the structure of a workflow by its steps in order, each after the forward blocking
	 * that joins it to the step before, e.g. "translate1 FULL_BLOCKING review1". Two workflows with
	 * the same steps and blockings get the same name.
	 */
	public static String prepareWorkflowNameByStepsAPI(List<WorkflowStepAPI> workflowSteps) {
		StringBuilder name = new StringBuilder();
		if (workflowSteps != null) {
			for (WorkflowStepAPI step : workflowSteps) {
				if (name.length() > 0) {
					name.append(' ').append(step.getForwardBlocking()).append(' ');
				}
				name.append(step.getName());
			}
		}
		return name.toString();
	}
}
