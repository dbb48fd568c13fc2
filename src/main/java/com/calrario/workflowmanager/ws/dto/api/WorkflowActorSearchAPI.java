/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access makes JAXB bind these four fields directly by name; none has a default, so any list
 * or map left out of the XML stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowActorSearchAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> linguistIds;
	private List<String> lspIds;
	private List<String> userGroupIds;
	/**
	 * Keys are Long user group ids and values Integer, while userGroupIds holds Strings, so ids
	 * from the two fields need converting before they can be matched.
	 */
	private Map<Long,Integer> userGroupsWithPriorities;

	public List<String> getLinguistIds() {
		return linguistIds;
	}

	public void setLinguistIds(List<String> linguistIds) {
		this.linguistIds = linguistIds;
	}

	public List<String> getLspIds() {
		return lspIds;
	}

	public void setLspIds(List<String> lspIds) {
		this.lspIds = lspIds;
	}

	public List<String> getUserGroupIds() {
		return userGroupIds;
	}

	public void setUserGroupIds(List<String> userGroupIds) {
		this.userGroupIds = userGroupIds;
	}

	/**
	 * Returns the stored map itself, so a caller's changes to it land in this search object.
	 */
	public Map<Long,Integer> getUserGroupsWithPriorities() {
		return userGroupsWithPriorities;
	}

	public void setUserGroupsWithPriorities(Map<Long,Integer> userGroupsWithPriorities) {
		this.userGroupsWithPriorities = userGroupsWithPriorities;
	}
}
