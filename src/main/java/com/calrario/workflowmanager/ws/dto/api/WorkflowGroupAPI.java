/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A workflow group with a minimum and a current permission and its list of steps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowGroupAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String groupId;
	/**
	 * Both permissions have the same type. Nothing here compares them or keeps one at or above the
	 * other.
	 */
	private WorkflowPermission minPermission;
	private WorkflowPermission currentPermission;
	/**
	 * The step list stays null until set. There is no add helper like the one in
	 * WorkflowInstanceAPI, so callers must set a list before adding to it.
	 */
	private List<WorkflowGroupStepAPI> steps;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public WorkflowPermission getMinPermission() {
		return minPermission;
	}

	public void setMinPermission(WorkflowPermission minPermission) {
		this.minPermission = minPermission;
	}

	public WorkflowPermission getCurrentPermission() {
		return currentPermission;
	}

	public void setCurrentPermission(WorkflowPermission currentPermission) {
		this.currentPermission = currentPermission;
	}

	public List<WorkflowGroupStepAPI> getSteps() {
		return steps;
	}

	public void setSteps(List<WorkflowGroupStepAPI> steps) {
		this.steps = steps;
	}
}
