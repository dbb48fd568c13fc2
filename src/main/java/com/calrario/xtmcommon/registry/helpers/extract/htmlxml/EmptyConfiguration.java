/*
 * Holds a configuration that starts out empty. Its three mutable sets are filled in place by the
 * configuration reader, which reaches them through the obtain methods; those methods return the
 * live sets, not copies. The namespace flag starts as TRUE and switches itself off on the first
 * query.
 */
package com.calrario.xtmcommon.registry.helpers.extract.htmlxml;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents basic configuration for reader, initialized
 * without config values
 */
public class EmptyConfiguration implements
		XmlWithHtmlConfigurationProvider {

	private Boolean addXtmHtmlNamespaceDefinition;
	
	private final Set<String> htmlTagsNames;
	
	private final Set<String> rootElements;
	
	private final Set<String> nonTransNames;
	
	public EmptyConfiguration(){
		addXtmHtmlNamespaceDefinition = Boolean.TRUE;
		htmlTagsNames = new HashSet<>();
		rootElements = new HashSet<>();
		nonTransNames = new HashSet<>();
	}
	
	public Set<String> obtainHtmlTagNames() {
		return htmlTagsNames;
	}
	
	public Set<String> obtainRootElements() {
		return rootElements;
	}
	
	public Set<String> obtainNonTransTagNames() {
		return nonTransNames;
	}

	public Boolean isAddXtmHtmlNamespaceDefinition() {
		Boolean result = addXtmHtmlNamespaceDefinition;
		// Clearing the flag after the first read means only the first call returns TRUE, and every
		// later call returns FALSE.
		addXtmHtmlNamespaceDefinition = Boolean.FALSE;
		return result;
	}
}
