/*
 * Maps an editor role to a workflow role type, and from that to a lower-case step name or a
 * default step reference. Both public converters go through convertEditorRoleToWorkflowRoleType,
 * so a change to its switch changes all three results.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.calrario.webapps.preparators.editor.EditorRoleManager;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceAPISearcher;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;

/**
 * Utility class for "old-approval" editor workflow interoperability
 */
public class EditorWorkflowUtils {
	
	/**
	 * Converts a given editor role to a specific (inferring) predefined step name
	 * @param editorRole the translation editor role
	 * @param referToLQAStep refers to the LQA step of the workflow (only valid for correction type role)
	 * @return a specific step name
	 */
	public static String convertEditorRoleToStepName(EditorRoleManager.EditorRole editorRole, boolean referToLQAStep) {
		// Lower-cases the enum's text: CORRECTOR with referToLQAStep false gives CORRECT, then
		// "correct". A null editorRole makes the type null and the toString call throws, so the
		// role must be non-null here.
		String stepname = 
			convertEditorRoleToWorkflowRoleType(editorRole, referToLQAStep)
				.toString()
				.toLowerCase();
			
		return stepname;
	}
	
	/**
	 * Converts a given editor role to a specific (inferring) predefined step reference
	 * @param editorRole the translation editor role
	 * @param referToLQAStep refers to the LQA step of the workflow (only valid for correction type role)
	 * @param workflowStepsReferencesSearcher the systemwide workflow step references searcher
	 * @return a specific workflow step reference
	 */
	public static WorkflowStepReferenceAPI convertEditorRoleToStepReference(EditorRoleManager.EditorRole editorRole, boolean referToLQAStep, WorkflowStepReferenceAPISearcher workflowStepsReferencesSearcher) {
		WorkflowStepReferenceAPI stepReference = null;
		
		WorkflowRoleType roleType = convertEditorRoleToWorkflowRoleType(editorRole, referToLQAStep);
		
		// A null editorRole reaches the searcher as a null role type, and the result then depends
		// on the searcher.
		stepReference = workflowStepsReferencesSearcher.findDefaultOnlineByRolyType(roleType, false);
		
		return stepReference;
	}
	
	/**
	 * Converts a given editor role to a specific workflow role type
	 * @param editorRole the translation editor role
	 * @param referToLQAStep refers to the LQA step of the workflow (only valid for correction type role)
	 * @return a specific workflow role type
	 */
	public static WorkflowRoleType convertEditorRoleToWorkflowRoleType(EditorRoleManager.EditorRole editorRole, boolean referToLQAStep) {
		// Stays null when editorRole is null, and that null is returned unchanged.
		WorkflowRoleType type = null;
		
		// TODO This implementation doesn't take into account roles configured (or not) on actual steps
		if (editorRole != null) {
			// TRANSLATOR, PRETRANSLATOR and EDITOR fall through to TRANSLATE. referToLQAStep only
			// matters for CORRECTOR, and every role not listed lands on REVIEW.
			switch (editorRole) {
			case TRANSLATOR:
			case PRETRANSLATOR:
			case EDITOR: 
				type = WorkflowRoleType.TRANSLATE; 
				break;
			case CORRECTOR: 
				type = referToLQAStep ? WorkflowRoleType.LQA : WorkflowRoleType.CORRECT; 
				break;
			default: 
				type = WorkflowRoleType.REVIEW; 
			}
		}
		
		return type;
	}

}
