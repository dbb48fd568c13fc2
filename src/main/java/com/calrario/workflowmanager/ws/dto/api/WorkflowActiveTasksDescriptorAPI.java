/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With FIELD access JAXB binds the private fields by name rather than through the getters and
 * setters, so renaming a field changes its XML element even when the accessors stay the same.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowActiveTasksDescriptorAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A wrapper Long, so it stays null when the element is missing.
	 */
	private Long workflowInstanceId;
	private WorkflowStatus workflowStatus;
	private List<WorkflowTaskDescriptorAPI> activeTasks;

	public Long getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(Long workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}

	public WorkflowStatus getWorkflowStatus() {
		return workflowStatus;
	}

	public void setWorkflowStatus(WorkflowStatus workflowStatus) {
		this.workflowStatus = workflowStatus;
	}

	/**
	 * Hands back this same list object, so changes a caller makes to it show in the descriptor.
	 */
	public List<WorkflowTaskDescriptorAPI> getActiveTasks() {
		return activeTasks;
	}

	public void setActiveTasks(List<WorkflowTaskDescriptorAPI> activeTasks) {
		this.activeTasks = activeTasks;
	}
}
