/*
 * Holds one squeezed tag group: its number, its namespace, its name and every attribute value
 * collected for it. Values are keyed by a (namespace, name) tuple, and repeated names keep their
 * arrival order.
 */
package com.calrario.common.xml.squeezer;

import com.calrario.common.collections.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SqueezedTag {

	private Integer tagNumber;

	private String tagNs;

	private String tagName;

	/**
	 * Each attribute key maps to a list, so nested tags folded into this group can add the same
	 * attribute again without overwriting it; a null value may be stored as a placeholder.
	 */
	private Map<Tuple<String, String>, List<String>> attributesMap;

	public SqueezedTag(Integer tagNumber, String tagNs, String tagName) {
		this.tagNumber = tagNumber;
		this.tagNs = tagNs;
		this.tagName = tagName;
		this.attributesMap = new HashMap<Tuple<String, String>, List<String>>();
	}

	public void addAttribute(Tuple<String, String> name, String value) {
		List<String> currentValues = attributesMap.get(name);

		if (currentValues == null) {
			currentValues = new ArrayList<String>();
			attributesMap.put(name, currentValues);
		}

		currentValues.add(value);
	}

	public String getTagNs() {
		return tagNs;
	}

	public void setTagNs(String tagNs) {
		this.tagNs = tagNs;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public Map<Tuple<String, String>, List<String>> getAttributesMap() {
		return attributesMap;
	}

	public void setAttributesMap(
	        Map<Tuple<String, String>, List<String>> attributesMap) {
		this.attributesMap = attributesMap;
	}

}
