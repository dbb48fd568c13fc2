/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.xtmcommon.workflow.WorkflowActivityEnum;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;
import com.calrario.xtmcommon.workflow.WorkflowStepType;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStepReferenceAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/**
	 * WorkflowStepReferenceAPISearcher compares type, role and activity with ==, so a reference
	 * matches only when each field holds exactly the wanted constant; a null role matches only a
	 * null role argument.
	 */
	private WorkflowStepType type;
	private WorkflowRoleType role;
	private WorkflowActivityEnum activity;
	/**
	 * Primitive, so a reference read without this element counts as non-default, and
	 * findDefaultOnlineByRolyType skips it; that method also needs the type ONLINE_TRANSLATION
	 * and, with onlyActive, the activity ACTIVE.
	 */
	private boolean defaultReference;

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

	public WorkflowStepType getType() {
		return type;
	}

	public void setType(WorkflowStepType type) {
		this.type = type;
	}

	public WorkflowRoleType getRole() {
		return role;
	}

	public void setRole(WorkflowRoleType role) {
		this.role = role;
	}

	public WorkflowActivityEnum getActivity() {
		return activity;
	}

	public void setActivity(WorkflowActivityEnum activity) {
		this.activity = activity;
	}

	public boolean isDefaultReference() {
		return defaultReference;
	}

	public void setDefaultReference(boolean defaultReference) {
		this.defaultReference = defaultReference;
	}
}
