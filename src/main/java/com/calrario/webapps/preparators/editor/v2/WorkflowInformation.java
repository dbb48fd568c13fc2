/*
 * Carries a user's workflow context for the editor: the step list and a step mapping, the current
 * step and role, unit ranges, gang ids with per-gang lock status, comment and LQA settings, and
 * several first-step and last-step flags. Fields are plain references set and read through
 * accessors with no copying, so lists and maps passed in stay shared with the caller. Three
 * Boolean flags can be unset, and their helper methods resolve null to a default.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webapps.preparators.editor.EditorRoleManager;
import com.calrario.xtmcommon.editorapi.CommentVisibilityEnum;
import com.calrario.xtmcommon.lqa.LQADecisionType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WorkflowInformation implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private List<String> workflowSteps;
	private Map<String, String> workflowStepsMapping;
	
	private String currentWorkflowStep;
	private boolean approving;
	private EditorRoleManager.EditorRole role;
	
	private List<IntegerRange> unitsRanges;

	private CommentVisibilityEnum commentVisibility;
	private LQADecisionType lqaEnabled;
	
	/**
	 * gangIds and gangsStatus are separate lists, and nothing here keeps their lengths or order
	 * aligned.
	 */
	private List<Long> gangIds;
	private List<WorkflowGangStatusInfo> gangsStatus;
	
	private boolean canChangeWorkflow;
	/**
	 * Boxed so that null can mean unset. isContractorFirstStep reads null as true, while the two
	 * subcontractor helpers take their default from the caller.
	 */
	private Boolean contractorFirstStep;
	private Boolean isSubcontractorFirstStep;
	private Boolean isSubcontractorLastStep;
	/**
	 * Primitive, so it reads false until set, and it is independent of isSubcontractorLastStep.
	 */
	private boolean lastStep;
	private XliffDocTranslationStatusEnum minXliffDocStatusForDone;

    private EditorWorkflowLQAInformation lqaInformation;
	
	public List<String> getWorkflowSteps() {
		return workflowSteps;
	}
	
	public void setWorkflowSteps(List<String> workflowSteps) {
		this.workflowSteps = workflowSteps;
	}
	
	public Map<String, String> getWorkflowStepsMapping() {
		return workflowStepsMapping;
	}

	public void setWorkflowStepsMapping(Map<String, String> workflowStepsMapping) {
		this.workflowStepsMapping = workflowStepsMapping;
	}

	public String getCurrentWorkflowStep() {
		return currentWorkflowStep;
	}
	
	public void setCurrentWorkflowStep(String currentWorkflowStep) {
		this.currentWorkflowStep = currentWorkflowStep;
	}

	public boolean isApproving() {
		return approving;
	}

	public void setApproving(boolean approving) {
		this.approving = approving;
	}

	public EditorRoleManager.EditorRole getRole() {
		return role;
	}

	public void setRole(EditorRoleManager.EditorRole role) {
		this.role = role;
	}

	public List<IntegerRange> getUnitsRanges() {
		return unitsRanges;
	}

	public void setUnitsRanges(List<IntegerRange> unitsRanges) {
		this.unitsRanges = unitsRanges;
	}

	public CommentVisibilityEnum getCommentVisibility() {
		return commentVisibility;
	}

	public void setCommentVisibility(CommentVisibilityEnum commentVisibility) {
		this.commentVisibility = commentVisibility;
	}

	public LQADecisionType getLqaEnabled() {
		return lqaEnabled;
	}
	
	public void setLqaEnabled(LQADecisionType lqaEnabled) {
		this.lqaEnabled = lqaEnabled;
	}

	public List<Long> getGangIds() {
		return gangIds;
	}

	public void setGangIds(List<Long> gangIds) {
		this.gangIds = gangIds;
	}

	@Override
	public String toString() {
		// The output omits canChangeWorkflow, gangsStatus, lqaInformation and the three Boolean
		// step flags, so log lines built from it do not show them.
		StringBuilder builder2 = new StringBuilder();
		builder2.append("WorkflowInformation [workflowSteps=");
		builder2.append(workflowSteps);
		builder2.append(", workflowStepsMapping=");
		builder2.append(workflowStepsMapping);
		builder2.append(", currentWorkflowStep=");
		builder2.append(currentWorkflowStep);
		builder2.append(", approving=");
		builder2.append(approving);
		builder2.append(", role=");
		builder2.append(role);
		builder2.append(", unitsRanges=");
		builder2.append(unitsRanges);
		builder2.append(", commentVisibility=");
		builder2.append(commentVisibility);
		builder2.append(", lqaEnabled=");
		builder2.append(lqaEnabled);
		builder2.append(", gangIds=");
		builder2.append(gangIds);
		builder2.append(", lastStep=");
		builder2.append(lastStep);
		builder2.append(", minXliffDocStatusForDone=");
		builder2.append(minXliffDocStatusForDone);
		builder2.append("]");
		return builder2.toString();
	}

	public boolean isCanChangeWorkflow() {
		return canChangeWorkflow;
	}

	public void setCanChangeWorkflow(boolean canChangeWorkflow) {
		this.canChangeWorkflow = canChangeWorkflow;
	}
	
	/**
	 * Returns the raw value, which may be null; isSubcontractorFirstStep(boolean) gives a plain
	 * boolean instead.
	 */
	public Boolean getIsSubcontractorFirstStep() {
		return isSubcontractorFirstStep;
	}
	
	public boolean isSubcontractorFirstStep(boolean defaultValue) {
		// Example: a null field with defaultValue false gives false, and a TRUE field gives true
		// whatever the default. The stored Boolean is unboxed only when it is non-null, so this
		// never throws NullPointerException.
		return isSubcontractorFirstStep == null ? defaultValue : isSubcontractorFirstStep;
	}
	
	public void setIsSubcontractorFirstStep(Boolean isSubcontractorFirstStep) {
		this.isSubcontractorFirstStep = isSubcontractorFirstStep;
	}
	
	public Boolean getIsSubcontractorLastStep() {
		return isSubcontractorLastStep;
	}
	
	public boolean isSubcontractorLastStep(boolean defaultValue) {
		// Resolves the last-step flag the same way as the first-step helper does.
		return isSubcontractorLastStep == null ? defaultValue : isSubcontractorLastStep;
	}
	
	public void setIsSubcontractorLastStep(Boolean isSubcontractorLastStep) {
		this.isSubcontractorLastStep = isSubcontractorLastStep;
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

	public EditorWorkflowLQAInformation getLqaInformation() {
		return lqaInformation;
	}

	public void setLqaInformation(EditorWorkflowLQAInformation lqaInformation) {
		this.lqaInformation = lqaInformation;
	}

	public List<WorkflowGangStatusInfo> getGangsStatus() {
		return gangsStatus;
	}

	public void setGangsStatus(List<WorkflowGangStatusInfo> gangsStatus) {
		this.gangsStatus = gangsStatus;
	}
	
	/**
	 * @return <code>true</code> in case when current gang is contractor's one or when the value is not set
	 */
	public boolean isContractorFirstStep() {
		// Unlike the subcontractor helpers, the default here is fixed at true. There is no raw
		// getter, so callers cannot tell an unset value from an explicit TRUE.
		return this.contractorFirstStep == null ? true : this.contractorFirstStep;
	}

	/**
	 * Passing null returns the flag to its unset state, which then reads as true.
	 */
	public void setContractorFirstStep(Boolean isContractorFirstStep) {
		this.contractorFirstStep = isContractorFirstStep;
	}

}
