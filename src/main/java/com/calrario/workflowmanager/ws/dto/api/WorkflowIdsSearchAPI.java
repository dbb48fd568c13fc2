/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A search by group ids, sub-language codes or instance ids. Each factory fills exactly one of the
 * three lists and leaves the other two null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowIdsSearchAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> groupIds;
	private List<String> subLanguageCodes;
	private List<Long> instanceIds;

	public List<String> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<String> groupIds) {
		this.groupIds = groupIds;
	}

	public List<String> getSubLanguageCodes() {
		return subLanguageCodes;
	}

	public void setSubLanguageCodes(List<String> subLanguageCodes) {
		this.subLanguageCodes = subLanguageCodes;
	}

	public List<Long> getInstanceIds() {
		return instanceIds;
	}

	public void setInstanceIds(List<Long> instanceIds) {
		this.instanceIds = instanceIds;
	}

	/**
	 * Copies the varargs into a new ArrayList. Arrays.asList alone is fixed-size and backed by the
	 * array. For example, ("g1", "g2") gives a two-element list that can grow and does not change
	 * if the array does.
	 */
	public static WorkflowIdsSearchAPI newIdsSearchForGroups(String... groupIds) {
		WorkflowIdsSearchAPI search = new WorkflowIdsSearchAPI();
		search.setGroupIds(new ArrayList<>(Arrays.asList(groupIds)));
		return search;
	}

	/**
	 * Stores the caller's list as is, without copying, so later changes to it show in the search.
	 * A null argument leaves instanceIds null.
	 */
	public static WorkflowIdsSearchAPI newIdsSearchForInstanceIds(List<Long> instanceIds) {
		WorkflowIdsSearchAPI search = new WorkflowIdsSearchAPI();
		search.setInstanceIds(instanceIds);
		return search;
	}
}
