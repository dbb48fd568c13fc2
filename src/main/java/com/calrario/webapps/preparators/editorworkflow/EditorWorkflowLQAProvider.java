/*
 * Derives the extra data the editor needs in LQA mode. When the LQA decision allows adding errors,
 * it finds the step being opened by its reference name and the nearest ONLINE_TRANSLATION step
 * before it. It returns that earlier step's reference name and its gangs, with actor and segment
 * range; if there is no such step, it returns the gangs of the opened step itself. Both overloads
 * return null when LQA cannot add errors.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.google.common.collect.Lists;
import com.calrario.webapps.preparators.editor.v2.EditorWorkflowGangDTO;
import com.calrario.webapps.preparators.editor.v2.EditorWorkflowLQAInformation;
import com.calrario.webapps.preparators.editor.v2.WorkflowInformation;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

import java.util.List;

public class EditorWorkflowLQAProvider {

	/**
	 * Uses the instance carried by the task information. The current step name is turned into a
	 * reference name through its steps mapping.
	 */
	public EditorWorkflowLQAInformation obtainEditorWorkflowLQAInformation(EditorWorkflowTaskInformation workflowInformation) {
		EditorWorkflowLQAInformation result = null;

		if (workflowInformation.getLqaEnabled() != null && workflowInformation.getLqaEnabled().canAddErrors()) {
			// If the current step is missing from the mapping, the reference name is null, so no
			// step matches and the scan runs to the last step.
			String stepReferenceNameToOpen = workflowInformation.getWorkflowStepsMapping().get(workflowInformation.getCurrentWorkflowStep());
			// need to prepare extra information for LQA mode.
			WorkflowInstanceAPI workflowInstance = workflowInformation.getWorkflowInstance();
			result = prepareInformation(workflowInstance, stepReferenceNameToOpen);
		}

		return result;
	}

	/**
	 * Unlike the other overload, this one takes the instance separately and also returns null when
	 * the steps mapping is null.
	 */
	public EditorWorkflowLQAInformation obtainEditorWorkflowLQAInformation(WorkflowInformation workflowInformation, WorkflowInstanceAPI workflowInstance) {
		EditorWorkflowLQAInformation result = null;

		if (workflowInformation.getLqaEnabled() != null && workflowInformation.getLqaEnabled().canAddErrors() && workflowInformation.getWorkflowStepsMapping() != null) {
			String stepReferenceNameToOpen = workflowInformation.getWorkflowStepsMapping().get(workflowInformation.getCurrentWorkflowStep());
			// need to prepare extra information for LQA mode.
			result = prepareInformation(workflowInstance, stepReferenceNameToOpen);
		}

		return result;
	}

	/**
	 * Before moving on, the loop promotes the step just passed to previousStepForLQAProcess if it
	 * is ONLINE_TRANSLATION. For example, with steps T1 and T2 (both online translation) followed
	 * by R, opening R leaves T2 as the previous step. The reference names are compared
	 * case-insensitively. A null instance or a null step list gives null.
	 */
	private EditorWorkflowLQAInformation prepareInformation(WorkflowInstanceAPI workflowInstance, String stepReferenceNameToOpen) {
		EditorWorkflowLQAInformation result = null;
		WorkflowStepAPI previousStepForLQAProcess = null;
		WorkflowStepAPI currentStep = null;
		if (workflowInstance != null && workflowInstance.getWorkflowSteps() != null) {
			for (WorkflowStepAPI workflowStepAPI : workflowInstance.getWorkflowSteps()) {
				if (currentStep != null && currentStep.getStepReference().getType() == WorkflowStepType.ONLINE_TRANSLATION) {
					previousStepForLQAProcess = currentStep;
				}
				currentStep = workflowStepAPI;
				if (currentStep.getReferenceName().equalsIgnoreCase(stepReferenceNameToOpen)) {
					break;
				}
			}

			result = new EditorWorkflowLQAInformation();
			// Without a preceding translation step, the LQA reference name stays unset. An empty
			// step list leaves currentStep null, which yields an empty gang list.
			if (previousStepForLQAProcess != null) {
				result.setLqaStepReferenceName(previousStepForLQAProcess.getReferenceName());
				List<EditorWorkflowGangDTO> editorGangs = prepareEditorGangs(previousStepForLQAProcess);
				result.setGangs(editorGangs);
			} else {
				List<EditorWorkflowGangDTO> editorGangs = prepareEditorGangs(currentStep);
				result.setGangs(editorGangs);
			}
		}
		return result;
	}

	/**
	 * Copies each gang's id, range and actor into a DTO in step order; a null step gives an empty
	 * list.
	 */
	private List<EditorWorkflowGangDTO> prepareEditorGangs(WorkflowStepAPI previousStepForLQAProcess) {
		List<EditorWorkflowGangDTO> editorGangs = Lists.newArrayList();
		if (previousStepForLQAProcess != null) {
			for (WorkflowGangAPI gangAPI : previousStepForLQAProcess.getWorkflowGangs()) {
				EditorWorkflowGangDTO editorGang = new EditorWorkflowGangDTO();
				editorGang.setId(gangAPI.getId());
				editorGang.setFrom(gangAPI.getFromNumber());
				editorGang.setTo(gangAPI.getToNumber());
				editorGang.setUserId(gangAPI.getActorId());
				editorGang.setUserType(gangAPI.getActorType());
				editorGangs.add(editorGang);
			}
		}
		return editorGangs;
	}

}
