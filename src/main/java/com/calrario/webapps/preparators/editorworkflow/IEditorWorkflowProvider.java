/*
 * Contract for a workflow provider used by the editor. It loads a workflow instance and answers
 * queries about step names, roles, approval and document status, either by step name or by step
 * reference name. It also passes gangs to an IEditorGangProvider callback. init is the only method
 * declared to throw NoSuchWorkflowInstanceException, and only the two gang methods declare
 * NoGangsAvailableException.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.calrario.common.ranges.AIntegerRange;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webapps.preparators.editorworkflow.exceptions.NoGangsAvailableException;
import com.calrario.webapps.preparators.editorworkflow.exceptions.NoSuchWorkflowInstanceException;

import java.util.List;
import java.util.Map;

/**
 * 
 * Main interface for using the new editor workflow management and provider
 * 
 * 
 */
public interface IEditorWorkflowProvider {

	void init() throws NoSuchWorkflowInstanceException;

	long getId();

	boolean exists();

	List<String> obtainStepNames();

	Map<String, String> obtainStepNamesMapping();

	String obtainWorkflowStepRole(String stepName);

	String obtainWorkflowStepRoleByReferenceName(String stepReference);

	/**
	 * Both gang methods take an IEditorGangProvider. This one returns ranges, while
	 * manageUnitRanges takes ranges as input and returns nothing.
	 */
	List<IntegerRange> manageGangs(String authorId, String stepName,
			List<String> stepNames, IEditorGangProvider editorProvider)
			throws NoGangsAvailableException;

	void manageUnitRanges(String authorId, String stepName,
			List<IntegerRange> unitRanges, IEditorGangProvider editorProvider)
			throws NoGangsAvailableException;

	String obtainStepName(String[] requiredSteps);

	AIntegerRange obtainGangRange(String stepName);

	boolean checkGangs(String[] stepNames, String currentRole);

	boolean obtainStepApproving(String stepReference);

	String obtainStepNameByReferenceName(String stepReference);

	XliffDocTranslationStatusEnum obtainStepXliffDocStatusByReferenceName(String stepReference);
}
