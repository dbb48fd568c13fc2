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
public class WorkflowBaseIdsAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private List<Long> baseIds;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Long> getBaseIds() {
		return baseIds;
	}

	public void setBaseIds(List<Long> baseIds) {
		this.baseIds = baseIds;
	}
}
