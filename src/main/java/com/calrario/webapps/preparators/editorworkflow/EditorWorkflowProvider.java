/*
 * Reads one workflow instance from the workflow manager web service and answers which of its steps
 * a linguist is assigned to. init must run first; it fails when no instance has the given id.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.calrario.webapps.preparators.editorworkflow.exceptions.NoSuchWorkflowInstanceException;
import com.calrario.webservices.mediators.workflowmanager.IWorkflowManagerWsMethods;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

public class EditorWorkflowProvider {

	private final IWorkflowManagerWsMethods workflowWS;

	private final Long workflowInstanceId;

	private WorkflowInstanceAPI workflowInstance;

	public EditorWorkflowProvider(IWorkflowManagerWsMethods workflowWS, Long workflowInstanceId) {
		this.workflowWS = workflowWS;
		this.workflowInstanceId = workflowInstanceId;
	}

	public void init() throws NoSuchWorkflowInstanceException {
		if (workflowInstanceId != null) {
			workflowInstance = workflowWS.getWorkflowInstanceById(workflowInstanceId);
		}
		if (workflowInstance == null) {
			throw new NoSuchWorkflowInstanceException("No workflow instance with id " + workflowInstanceId);
		}
	}

	/**
	 * Returns the name of the first step, in workflow order, with a gang assigned to the linguist,
	 * or null when the linguist has none.
	 */
	public String obtainFirstAssignedStepName(Long linguistId) {
		String actorId = String.valueOf(linguistId);
		if (workflowInstance.getWorkflowSteps() != null) {
			for (WorkflowStepAPI step : workflowInstance.getWorkflowSteps()) {
				if (step.getWorkflowGangs() != null) {
					for (WorkflowGangAPI gang : step.getWorkflowGangs()) {
						if (actorId.equals(gang.getActorId())) {
							return step.getName();
						}
					}
				}
			}
		}
		return null;
	}
}
