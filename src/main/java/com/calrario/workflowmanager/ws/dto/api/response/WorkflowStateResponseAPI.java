/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api.response;

import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStateResponseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A String, unlike the Long ids elsewhere in these classes, so it is carried as text and never
	 * parsed as a number here.
	 */
	private String groupId;
	/**
	 * This field and workflowInstanceBeforeUpdate hold two separate WorkflowInstanceAPI objects;
	 * nothing here links or compares them, and either may be null when the response leaves it out.
	 */
	private WorkflowInstanceAPI workflowInstance;
	private WorkflowInstanceAPI workflowInstanceBeforeUpdate;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public WorkflowInstanceAPI getWorkflowInstance() {
		return workflowInstance;
	}

	public void setWorkflowInstance(WorkflowInstanceAPI workflowInstance) {
		this.workflowInstance = workflowInstance;
	}

	public WorkflowInstanceAPI getWorkflowInstanceBeforeUpdate() {
		return workflowInstanceBeforeUpdate;
	}

	public void setWorkflowInstanceBeforeUpdate(WorkflowInstanceAPI workflowInstanceBeforeUpdate) {
		this.workflowInstanceBeforeUpdate = workflowInstanceBeforeUpdate;
	}
}
