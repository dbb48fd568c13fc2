/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStepsDescriptorAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long workflowInstanceId;
	private List<WorkflowDefinitionStepDescriptorAPI> steps;

	public Long getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(Long workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}

	public List<WorkflowDefinitionStepDescriptorAPI> getSteps() {
		return steps;
	}

	public void setSteps(List<WorkflowDefinitionStepDescriptorAPI> steps) {
		this.steps = steps;
	}
}
