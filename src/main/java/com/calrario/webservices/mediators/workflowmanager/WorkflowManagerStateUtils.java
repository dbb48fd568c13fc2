/*
 * Boolean checks over workflow state responses and instances that look only at the instance status
 * and, for merging, at the reference type of the last step. The response-level checks delegate to
 * the instance-level isWorkflowFinished, and a null at either level counts as not finished.
 */
package com.calrario.webservices.mediators.workflowmanager;

import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseAPI;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

public class WorkflowManagerStateUtils {

	public static boolean isWorkflowFinished (WorkflowStateResponseAPI workflowStateResponse) {
		boolean resp = workflowStateResponse != null
				   && isWorkflowFinished (workflowStateResponse.getWorkflowInstance());
		return resp;
	}

	public static boolean isWorkflowFinished (WorkflowInstanceAPI workflowInstanceAPI) {
		boolean resp = workflowInstanceAPI != null
				   && workflowInstanceAPI.getStatus() == WorkflowStatus.FINISHED;

		return resp;
	}
	
	/**
	 * True only when the instance is FINISHED and the first step flagged as last is not
	 * OFFLINE_PROCESSING. If no step is flagged last, a finished instance still counts as
	 * mergeable.
	 */
	public static boolean isWorkflowFinishedAndCanBeMerged (WorkflowStateResponseAPI workflowStateResponse) {
		boolean resp = workflowStateResponse != null
				   && isWorkflowFinished (workflowStateResponse.getWorkflowInstance());
		if (resp) {
			for (WorkflowStepAPI step : workflowStateResponse.getWorkflowInstance().getWorkflowSteps()) {
				if (step.isLastStep()) {
					resp &= step.getStepReference().getType() != WorkflowStepType.OFFLINE_PROCESSING;
					break;
				}
			}
		}
		return resp;
	}

}
