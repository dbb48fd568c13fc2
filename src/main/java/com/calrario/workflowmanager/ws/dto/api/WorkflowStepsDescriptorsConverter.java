/*
 * Turns the steps descriptors that the workflow manager returns into a map from workflow instance
 * id to the descriptors of its steps.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowStepsDescriptorsConverter {

	public static Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> convert(List<WorkflowStepsDescriptorAPI> stepsDescriptors) {
		Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> result = new HashMap<>();
		if (stepsDescriptors != null) {
			for (WorkflowStepsDescriptorAPI stepsDescriptor : stepsDescriptors) {
				result.put(stepsDescriptor.getWorkflowInstanceId(), stepsDescriptor.getSteps());
			}
		}
		return result;
	}
}
