package com.calrario.xtmcommon.registry.helpers.extract.htmlxml;

import java.util.Set;

/**
 * Represents basic configuration for reader.
 */
public interface XmlWithHtmlConfigurationProvider {

	/**
	 * Obtains set of names of xml tags which
	 * represents elements to extract
	 * 
	 * @return set of html element tag names
	 */
	Set<String> obtainHtmlTagNames();
	
	/**
	 * Obtains set of names of xml tags which
	 * represents non translatable element
	 * 
	 * @return set of non translatable element tag names
	 */
	Set<String> obtainNonTransTagNames();
	
	/**
	 * Decides if namespace declaration of xtm-html should 
	 * be added to root element of working xlf file.
	 * 
	 *  <b>Attention!</b>
	 *  Only one time "true" will be returned from this 
	 *  method to avoid multi-declaration of namespace at root
	 * 
	 * @return true if namespace declaration should be added
	 */
	Boolean isAddXtmHtmlNamespaceDefinition();
}
