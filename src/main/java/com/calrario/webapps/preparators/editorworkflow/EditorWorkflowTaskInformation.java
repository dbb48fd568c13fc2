/*
 * Mutable data holder for what the editor knows about the current workflow task: the step names
 * and their mapping, the user's role, the approval and LQA settings, the unit ranges and gangs
 * assigned, and the workflow instance with its step settings. Every field starts at its Java
 * default, which is null for objects and false for booleans. Setters store the given references
 * directly, so later changes to a list or map passed in show through the getters. Nothing in the
 * class checks that related fields agree with each other.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webapps.preparators.editor.v2.WorkflowGangStatusInfo;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepSettings;
import com.calrario.xtmcommon.lqa.LQADecisionType;

import java.util.List;
import java.util.Map;

public class EditorWorkflowTaskInformation {

	/**
	 * Step names of the workflow, stored as given; null until setWorkflowStepNames is called.
	 */
	private List<String> workflowStepNames;

	/**
	 * String-to-string map kept exactly as passed in; its keys and values are not checked here.
	 */
	private Map<String, String> workflowStepsMapping;

	private String role;
	
	private boolean approving;
	
	/**
	 * Holds an LQADecisionType value rather than a boolean, so null, not false, means it was never
	 * set.
	 */
	private LQADecisionType lqaEnabled;  

	private String currentWorkflowStep;

	/**
	 * Unit ranges for the task. GangsConverter.convertToRanges returns null when the gangs cover
	 * units 1 to the unit count, so a null taken from it means the whole document rather than no
	 * units.
	 */
	private List<IntegerRange> ranges;
	
	/**
	 * Boxed Long, so an unset id reads as null, and unboxing it into a long would throw.
	 */
	private Long workflowInstanceId;

	private WorkflowStepSettings stepSettings;
	
	/**
	 * Gang ids and gang statuses are separate lists, and nothing here keeps their sizes or order
	 * in step.
	 */
	private List<Long> gangIds;

	private List<WorkflowGangStatusInfo> gangsStatus;
	
	// If true, the user can change workflow activities
	private boolean canChangeWorkflow;
	
	/**
	 * Plain flag with default false; this class never derives it from the step names or the
	 * current step.
	 */
	private boolean lastStep;
	
	/**
	 * Lowest document status needed for the task to count as done; null when unset.
	 */
	private XliffDocTranslationStatusEnum minXliffDocStatusForDone;
	
	/**
	 * Held alongside workflowInstanceId with no check that the two agree, and left out of
	 * toString.
	 */
	private WorkflowInstanceAPI workflowInstance;

	/**
	 * @return the workflowStepNames
	 */
	public List<String> getWorkflowStepNames() {
		return workflowStepNames;
	}

	/**
	 * @param workflowStepNames
	 *            the workflowStepNames to set
	 */
	public void setWorkflowStepNames(List<String> workflowStepNames) {
		this.workflowStepNames = workflowStepNames;
	}

	/**
	 * @return the workflowStepsMapping
	 */
	public Map<String, String> getWorkflowStepsMapping() {
		return workflowStepsMapping;
	}

	/**
	 * @param workflowStepsMapping
	 *            the workflowStepsMapping to set
	 */
	public void setWorkflowStepsMapping(Map<String, String> workflowStepsMapping) {
		this.workflowStepsMapping = workflowStepsMapping;
	}

	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @param role
	 *            the role to set
	 */
	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * @return the approving
	 */
	public boolean isApproving() {
		return approving;
	}

	/**
	 * @param approving
	 *            the approving to set
	 */
	public void setApproving(boolean approving) {
		this.approving = approving;
	}

	/**
	 * @return the currentWorkflowStep
	 */
	public String getCurrentWorkflowStep() {
		return currentWorkflowStep;
	}

	/**
	 * @param currentWorkflowStep
	 *            the currentWorkflowStep to set
	 */
	public void setCurrentWorkflowStep(String currentWorkflowStep) {
		this.currentWorkflowStep = currentWorkflowStep;
	}

	/**
	 * @return the ranges
	 */
	public List<IntegerRange> getRanges() {
		return ranges;
	}

	/**
	 * @param ranges
	 *            the ranges to set
	 */
	public void setRanges(List<IntegerRange> ranges) {
		this.ranges = ranges;
	}

	/**
	 * @return the workflowInstanceId
	 */
	public Long getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	/**
	 * @param workflowInstanceId
	 *            the workflowInstanceId to set
	 */
	public void setWorkflowInstanceId(Long workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}

	/**
	 * @return the stepSettings
	 */
	public WorkflowStepSettings getStepSettings() {
		return stepSettings;
	}

	/**
	 * @param stepSettings the stepSettings to set
	 */
	public void setStepSettings(WorkflowStepSettings stepSettings) {
		this.stepSettings = stepSettings;
	}

	/**
	 * @return the lqaEnabled
	 */
	public LQADecisionType getLqaEnabled() {
		return lqaEnabled;
	}

	/**
	 * @param lqaEnabled the lqaEnabled to set
	 */
	public void setLqaEnabled(LQADecisionType lqaEnabled) {
		this.lqaEnabled = lqaEnabled;
	}

	/**
	 * @return the gangIds
	 */
	public List<Long> getGangIds() {
		return gangIds;
	}

	/**
	 * @param gangIds the gangIds to set
	 */
	public void setGangIds(List<Long> gangIds) {
		this.gangIds = gangIds;
	}

	public void setCanChangeWorkflow(boolean canChangeWorkflow) {
		this.canChangeWorkflow = canChangeWorkflow;
	}
	
	public boolean isCanChangeWorkflow() {
		return canChangeWorkflow;
	}

	public boolean isLastStep() {
		return lastStep;
	}

	public void setLastStep(boolean lastStep) {
		this.lastStep = lastStep;
	}

	public XliffDocTranslationStatusEnum getMinXliffDocStatusForDone() {
		return minXliffDocStatusForDone;
	}

	public void setMinXliffDocStatusForDone(XliffDocTranslationStatusEnum minXliffDocStatusForDone) {
		this.minXliffDocStatusForDone = minXliffDocStatusForDone;
	}

	public WorkflowInstanceAPI getWorkflowInstance() {
		return workflowInstance;
	}

	public void setWorkflowInstance(WorkflowInstanceAPI workflowInstance) {
		this.workflowInstance = workflowInstance;
	}

	@Override
	public String toString() {
		// Prints each field in declaration order as name=value, using the fields' own toString,
		// and prints nulls as "null". workflowInstance is omitted, so two objects that differ only
		// in it print the same.
		StringBuilder builder = new StringBuilder();
		builder.append("EditorWorkflowTaskInformation [workflowStepNames=");
		builder.append(workflowStepNames);
		builder.append(", workflowStepsMapping=");
		builder.append(workflowStepsMapping);
		builder.append(", role=");
		builder.append(role);
		builder.append(", approving=");
		builder.append(approving);
		builder.append(", lqaEnabled=");
		builder.append(lqaEnabled);
		builder.append(", currentWorkflowStep=");
		builder.append(currentWorkflowStep);
		builder.append(", ranges=");
		builder.append(ranges);
		builder.append(", workflowInstanceId=");
		builder.append(workflowInstanceId);
		builder.append(", stepSettings=");
		builder.append(stepSettings);
		builder.append(", gangIds=");
		builder.append(gangIds);
		builder.append(", gangsStatus=");
		builder.append(gangsStatus);
		builder.append(", canChangeWorkflow=");
		builder.append(canChangeWorkflow);
		builder.append(", lastStep=");
		builder.append(lastStep);
		builder.append(", minXliffDocStatusForDone=");
		builder.append(minXliffDocStatusForDone);
		builder.append("]");
		return builder.toString();
	}

	public List<WorkflowGangStatusInfo> getGangsStatus() {
		return gangsStatus;
	}

	public void setGangsStatus(List<WorkflowGangStatusInfo> gangsStatus) {
		this.gangsStatus = gangsStatus;
	}
	
}
