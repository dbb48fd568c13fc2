/*
 * Looks up step references in a list that the workflow manager returned
 * (getWorkflowStepsReferences).
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.xtmcommon.workflow.WorkflowActivityEnum;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

import java.util.List;

public class WorkflowStepReferenceAPISearcher {

	private final List<WorkflowStepReferenceAPI> stepReferences;

	public WorkflowStepReferenceAPISearcher(List<WorkflowStepReferenceAPI> stepReferences) {
		this.stepReferences = stepReferences;
	}

	/**
	 * The default online translation step reference of the role; with onlyActive, one whose
	 * activity is ACTIVE. Null when there is none.
	 */
	public WorkflowStepReferenceAPI findDefaultOnlineByRolyType(WorkflowRoleType roleType, boolean onlyActive) {
		WorkflowStepReferenceAPI result = null;
		if (stepReferences != null) {
			for (WorkflowStepReferenceAPI stepReference : stepReferences) {
				if (stepReference.isDefaultReference() && stepReference.getType() == WorkflowStepType.ONLINE_TRANSLATION
						&& stepReference.getRole() == roleType
						&& (!onlyActive || stepReference.getActivity() == WorkflowActivityEnum.ACTIVE)) {
					result = stepReference;
					break;
				}
			}
		}
		return result;
	}
}
