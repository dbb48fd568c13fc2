/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A workflow instance with its naming and ownership data, group ids, two permissions, three
 * lifecycle flags and an ordered list of steps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowInstanceAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it stays null until an id is assigned.
	 */
	private Long id;
	private String name;
	private WorkflowStatus status;
	private String owner;
	/**
	 * Boxed and nullable, so an unknown segment count reads as null rather than zero.
	 */
	private Integer numberOfSegments;
	private String referenceNumber;
	private String groupId;
	private String subGroupId;
	/**
	 * The same pair of permission levels as in WorkflowGroupAPI. Nothing here orders them.
	 */
	private WorkflowPermission minPermission;
	private WorkflowPermission currentPermission;
	/**
	 * All three flags are primitives. An instance never set reads as not closed, not started and
	 * not permitted to start.
	 */
	private boolean close;
	private boolean started;
	private boolean startPermitted;
	/**
	 * Null until setWorkflowSteps is called or addWorkflowStep creates the list. Steps keep the
	 * order they were added in.
	 */
	private List<WorkflowStepAPI> workflowSteps;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WorkflowStatus getStatus() {
		return status;
	}

	public void setStatus(WorkflowStatus status) {
		this.status = status;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Integer getNumberOfSegments() {
		return numberOfSegments;
	}

	public void setNumberOfSegments(Integer numberOfSegments) {
		this.numberOfSegments = numberOfSegments;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getSubGroupId() {
		return subGroupId;
	}

	public void setSubGroupId(String subGroupId) {
		this.subGroupId = subGroupId;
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

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}

	public boolean isStarted() {
		return started;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	public boolean isStartPermitted() {
		return startPermitted;
	}

	public void setStartPermitted(boolean startPermitted) {
		this.startPermitted = startPermitted;
	}

	/**
	 * Returns the live list, so a caller's changes alter this instance. It is null if no step was
	 * ever set or added.
	 */
	public List<WorkflowStepAPI> getWorkflowSteps() {
		return workflowSteps;
	}

	/**
	 * Replaces the list reference. Later addWorkflowStep calls append into this same object, so
	 * passing an unmodifiable list such as List.of(...) makes them throw
	 * UnsupportedOperationException.
	 */
	public void setWorkflowSteps(List<WorkflowStepAPI> workflowSteps) {
		this.workflowSteps = workflowSteps;
	}

	/**
	 * Appends one step, creating the list on first use. After one call on a fresh instance,
	 * getWorkflowSteps returns a one-element list. A null step is appended like any other.
	 */
	public void addWorkflowStep(WorkflowStepAPI workflowStep) {
		// Without this check, the first add on an instance that never received a list would throw
		// NullPointerException.
		if (workflowSteps == null) {
			workflowSteps = new ArrayList<>();
		}
		workflowSteps.add(workflowStep);
	}
}
