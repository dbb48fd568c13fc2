/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowStepsFetchType;
import com.calrario.workflowmanager.ws.dto.WorkflowTaskType;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Every field is an object reference, so a criterion left unset stays null and JAXB writes no
 * element for it; what an absent criterion means is decided by the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowTaskSearchAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private WorkflowIdsSearchAPI idsSearch;
	private WorkflowActorSearchAPI actorSearch;
	/**
	 * Two separate strings that mirror the name and referenceName fields of the step classes;
	 * setting one does not set the other.
	 */
	private String stepName;
	private String stepReferenceName;
	/**
	 * These two enums come from the ws.dto package rather than ws.dto.api; JAXB writes each one as
	 * its constant name unless the enum declares its own XML values.
	 */
	private WorkflowTaskType taskType;
	private WorkflowStepsFetchType stepsFetchType;

	public WorkflowIdsSearchAPI getIdsSearch() {
		return idsSearch;
	}

	public void setIdsSearch(WorkflowIdsSearchAPI idsSearch) {
		this.idsSearch = idsSearch;
	}

	public WorkflowActorSearchAPI getActorSearch() {
		return actorSearch;
	}

	public void setActorSearch(WorkflowActorSearchAPI actorSearch) {
		this.actorSearch = actorSearch;
	}

	public String getStepName() {
		return stepName;
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public String getStepReferenceName() {
		return stepReferenceName;
	}

	public void setStepReferenceName(String stepReferenceName) {
		this.stepReferenceName = stepReferenceName;
	}

	public WorkflowTaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(WorkflowTaskType taskType) {
		this.taskType = taskType;
	}

	public WorkflowStepsFetchType getStepsFetchType() {
		return stepsFetchType;
	}

	public void setStepsFetchType(WorkflowStepsFetchType stepsFetchType) {
		this.stepsFetchType = stepsFetchType;
	}
}
