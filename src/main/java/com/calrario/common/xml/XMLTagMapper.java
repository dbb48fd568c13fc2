/*
 * Holds a tag's namespace and name together with a map from one attribute pair to another. Unlike
 * XMLTag, the map is stored exactly as given, with no conversion of empty maps to null.
 */
package com.calrario.common.xml;

import com.calrario.common.collections.Tuple;

import java.util.Map;

public class XMLTagMapper {

	private String tagNS;
	private String tagName;
	/**
	 * Keys and values are both Tuple<String,String> pairs. The map is kept by reference, so later
	 * changes made by the caller show through here.
	 */
	private Map<Tuple<String,String>,Tuple<String,String>> attributesMapping;
	
    public XMLTagMapper(){
	}
	
	public XMLTagMapper(String tagNS, String tagName, Map<Tuple<String,String>,Tuple<String,String>> attributesMapping) {
		this.tagNS = tagNS;
		this.tagName = tagName;
		this.attributesMapping = attributesMapping;
	}

	public String getTagNS() {
		return tagNS;
	}

	public void setTagNS(String tagNS) {
		this.tagNS = tagNS;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public Map<Tuple<String,String>,Tuple<String,String>> getAttributesMapping() {
		return attributesMapping;
	}

	public void setAttributesMapping(Map<Tuple<String,String>,Tuple<String,String>> attributesMapping) {
		this.attributesMapping = attributesMapping;
	}
	
	
}
