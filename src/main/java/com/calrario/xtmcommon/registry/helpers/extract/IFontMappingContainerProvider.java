/*
 * Declares access to the configuration element that holds font mappings.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import org.w3c.dom.Element;

/**
 * 
 * Provides the configuration font mapping container
 */
public interface IFontMappingContainerProvider {

    public Element getFontMappingContainer();
}
