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
public class WorkflowActorsResponseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<UserMapping> userMapping;

	public List<UserMapping> getUserMapping() {
		return userMapping;
	}

	public void setUserMapping(List<UserMapping> userMapping) {
		this.userMapping = userMapping;
	}

	/**
	 * One actor and the workflow instances that hold its tasks.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class UserMapping implements Serializable {

		private static final long serialVersionUID = 1L;

		private String userId;
		private List<Long> workflowInstanceIds;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public List<Long> getWorkflowInstanceIds() {
			return workflowInstanceIds;
		}

		public void setWorkflowInstanceIds(List<Long> workflowInstanceIds) {
			this.workflowInstanceIds = workflowInstanceIds;
		}
	}
}
