/*
 * Joins the extract-registry and XLIFF provider contracts and adds accessors for the XLIFF and
 * skeleton templates.
 */
package com.calrario.xtmcommon.registry.helpers;

public interface IXliffExtractRegistryHelper extends IExtractRegistryHelper, IExtractXliffRegistryProvider {

    String getXTMXliffTemplate() ;
    
    String getXTMSklTemplate();
    
}
