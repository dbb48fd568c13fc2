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
public class WorkflowStepsDescriptorResponseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<WorkflowStepsDescriptorAPI> steps;

	public List<WorkflowStepsDescriptorAPI> getSteps() {
		return steps;
	}

	public void setSteps(List<WorkflowStepsDescriptorAPI> steps) {
		this.steps = steps;
	}
}
