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
 * A lighter view of an instance. Its id, name, status, groupId and subGroupId match the same-named
 * fields of WorkflowInstanceAPI in type. It has no permissions, flags or steps, and nothing here
 * converts between the two classes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowInstanceBaseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it stays null until set.
	 */
	private Long id;
	private String name;
	private WorkflowStatus status;
	/**
	 * The group and sub-group are separate strings. Nothing here requires a sub-group to be set
	 * only when a group is.
	 */
	private String groupId;
	private String subGroupId;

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
}
