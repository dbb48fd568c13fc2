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
public class WorkflowSearchAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean stricken;
	private List<WorkflowBaseIdsAPI> workflowBaseIds;

	public boolean isStricken() {
		return stricken;
	}

	public void setStricken(boolean stricken) {
		this.stricken = stricken;
	}

	public List<WorkflowBaseIdsAPI> getWorkflowBaseIds() {
		return workflowBaseIds;
	}

	public void setWorkflowBaseIds(List<WorkflowBaseIdsAPI> workflowBaseIds) {
		this.workflowBaseIds = workflowBaseIds;
	}
}
