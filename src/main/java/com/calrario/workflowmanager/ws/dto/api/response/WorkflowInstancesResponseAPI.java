/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api.response;

import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowInstancesResponseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<WorkflowInstanceAPI> workflowInstances;

	public List<WorkflowInstanceAPI> getWorkflowInstances() {
		return workflowInstances;
	}

	public void setWorkflowInstances(List<WorkflowInstanceAPI> workflowInstances) {
		this.workflowInstances = workflowInstances;
	}
}
