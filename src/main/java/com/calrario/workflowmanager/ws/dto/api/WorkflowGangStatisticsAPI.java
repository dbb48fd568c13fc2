/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One row of gang statistics. It groups by actor, sub-language, step name, status and active flag,
 * and the number held in instancesNumber belongs to that combination.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowGangStatisticsAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The actor is nested as a whole WorkflowActorAPI, not held as an id and type pair as in
	 * WorkflowGangAPI.
	 */
	private WorkflowActorAPI actorAPI;
	/**
	 * The sub-language id is a String here, while WorkflowGangStatisticsLanguageStepKey holds it
	 * as a Long. Building that key from a row needs a conversion.
	 */
	private String subLanguageId;
	private String stepName;
	private WorkflowStatus status;
	/**
	 * This flag is boxed, unlike the primitive in WorkflowGangAPI. It matches the Boolean held by
	 * WorkflowGangStatisticsStateKey, so it can carry null into that key.
	 */
	private Boolean active;
	private Long instancesNumber;

	public WorkflowActorAPI getActorAPI() {
		return actorAPI;
	}

	public void setActorAPI(WorkflowActorAPI actorAPI) {
		this.actorAPI = actorAPI;
	}

	public String getSubLanguageId() {
		return subLanguageId;
	}

	public void setSubLanguageId(String subLanguageId) {
		this.subLanguageId = subLanguageId;
	}

	public String getStepName() {
		return stepName;
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public WorkflowStatus getStatus() {
		return status;
	}

	public void setStatus(WorkflowStatus status) {
		this.status = status;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Long getInstancesNumber() {
		return instancesNumber;
	}

	public void setInstancesNumber(Long instancesNumber) {
		this.instancesNumber = instancesNumber;
	}
}
