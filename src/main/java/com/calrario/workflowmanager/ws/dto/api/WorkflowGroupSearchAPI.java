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
public class WorkflowGroupSearchAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> groupIds;
	private List<String> subGroupIds;

	public List<String> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<String> groupIds) {
		this.groupIds = groupIds;
	}

	public List<String> getSubGroupIds() {
		return subGroupIds;
	}

	public void setSubGroupIds(List<String> subGroupIds) {
		this.subGroupIds = subGroupIds;
	}
}
