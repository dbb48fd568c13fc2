/*
 * Supplies a fixed configuration that is built entirely in the constructor: a set of HTML tag
 * names, three root element names and one non-translatable tag name. It uses the same one-shot
 * namespace flag as the empty configuration. The obtain methods hand out the live mutable sets, so
 * a caller that changes them changes this instance.
 */
package com.calrario.xtmcommon.registry.helpers.extract.htmlxml;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents config-file settings for 
 * html-xml extractor
 */
public class XmlWithHtmlBuildInConfiguration implements
		XmlWithHtmlConfigurationProvider {

	private Boolean addXtmHtmlNamespaceDefinition;
	
	private final Set<String> htmlTagsNames;
	
	private final Set<String> rootElements;
	
	private final Set<String> nonTransTagsNames;
	
	public XmlWithHtmlBuildInConfiguration(){
		addXtmHtmlNamespaceDefinition = Boolean.TRUE;
		htmlTagsNames = new HashSet<>();
		// Names are kept in lower case, matching the lower-cased names the configuration reader
		// stores from configuration files.
		htmlTagsNames.add("p");
		htmlTagsNames.add("b");
		htmlTagsNames.add("a");
		htmlTagsNames.add("h1");
		htmlTagsNames.add("h2");
		htmlTagsNames.add("h3");
		htmlTagsNames.add("h4");
		htmlTagsNames.add("h5");
		htmlTagsNames.add("h6");
		htmlTagsNames.add("li");
		htmlTagsNames.add("ol");
		htmlTagsNames.add("ul");
		htmlTagsNames.add("br");
		htmlTagsNames.add("html");
		htmlTagsNames.add("body");		
		htmlTagsNames.add("img");
		
		rootElements = new HashSet<>();
		rootElements.add("pages");
		rootElements.add("root");
		rootElements.add("record");
		
		nonTransTagsNames = new HashSet<>();
		nonTransTagsNames.add("tmsdonottranslatetag");
	}

	/**
	 * Returns the live set, so additions or removals by a caller affect every later user of this
	 * instance.
	 */
	public Set<String> obtainHtmlTagNames() {
		return htmlTagsNames;
	}
	
	public Set<String> obtainRootElements() {
		return rootElements;
	}

	public Set<String> obtainNonTransTagNames() {
		return nonTransTagsNames;
	}

	public Boolean isAddXtmHtmlNamespaceDefinition() {
		Boolean result = addXtmHtmlNamespaceDefinition;
		// Only the first call returns TRUE; later calls see FALSE because the flag is reset here.
		addXtmHtmlNamespaceDefinition = Boolean.FALSE;
		return result;
	}
}
