/*
 * Pairs a parent project id with the workflow step name it refers to, and TausChildProjectTO keeps
 * a list of these.
 */
package com.calrario.tm.api.dto.taus;

import java.io.Serializable;

public class TausParentProjectStepTO implements Serializable {

	/** @see Serializable */
	private static final long serialVersionUID = 1L;

	private Integer parentProjectId;
	private String workflowStep;
	
	public Integer getParentProjectId() {
		return parentProjectId;
	}
	public void setParentProjectId(Integer parentProjectId) {
		this.parentProjectId = parentProjectId;
	}
	public String getWorkflowStep() {
		return workflowStep;
	}
	public void setWorkflowStep(String workflowStep) {
		this.workflowStep = workflowStep;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is TausProjectStepTO rather than the class name, so log searches for
		// these entries must match that text.
		builder.append("TausProjectStepTO [parentProjectId=");
		builder.append(parentProjectId);
		builder.append(", workflowStep=");
		builder.append(workflowStep);
		builder.append("]");
		return builder.toString();
	}

}
