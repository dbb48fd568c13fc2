/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowGroupSearchOptionsAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null unless set. Both empty() and the bare constructor leave it so.
	 */
	private WorkflowGroupMatchType matchType;
	/**
	 * A primitive that defaults to false, so steps are not requested unless asked for.
	 */
	private boolean fetchSteps;

	public WorkflowGroupMatchType getMatchType() {
		return matchType;
	}

	public void setMatchType(WorkflowGroupMatchType matchType) {
		this.matchType = matchType;
	}

	public boolean isFetchSteps() {
		return fetchSteps;
	}

	public void setFetchSteps(boolean fetchSteps) {
		this.fetchSteps = fetchSteps;
	}

	/**
	 * Returns a new object on each call, so a caller may change the result without affecting other
	 * callers.
	 */
	public static WorkflowGroupSearchOptionsAPI empty() {
		return new WorkflowGroupSearchOptionsAPI();
	}

	/**
	 * Sets both options in one call. A null match type is stored as given.
	 */
	public static WorkflowGroupSearchOptionsAPI of(WorkflowGroupMatchType matchType, boolean fetchSteps) {
		WorkflowGroupSearchOptionsAPI options = new WorkflowGroupSearchOptionsAPI();
		options.setMatchType(matchType);
		options.setFetchSteps(fetchSteps);
		return options;
	}
}
