/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Carries only id, workflowInstanceId, name and referenceName, with the same field names as in
 * WorkflowStepAPI, so both write those four values to like-named XML elements; it is not a
 * superclass of WorkflowStepAPI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStepBaseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids are boxed Longs that stay null until set, so a missing id can be told apart from an
	 * id of 0.
	 */
	private Long id;
	private Long workflowInstanceId;
	private String name;
	private String referenceName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(Long workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}
}
