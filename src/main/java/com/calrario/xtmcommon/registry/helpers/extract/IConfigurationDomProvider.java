/*
 * Supplies the extraction configuration as a whole W3C DOM Document.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import org.w3c.dom.Document;

/**
 * Provides the configuration stored in a document object model.
 * 
 */
public interface IConfigurationDomProvider {

    Document getConfigurationDOM();
}
