package com.calrario.xtmcommon.registry.helpers;

import com.calrario.xtmcommon.registry.helpers.extract.IDocxSettings;
import com.calrario.xtmcommon.registry.helpers.extract.IDocxStylesSettings;

/**
 * Provides access to DOCX extraction registry.
 *
 *
 */
public interface IExtractDocxRegistrySettingsProvider {

    /**
     * Get or initialize if not yet initialized the DocxSubContexHelper
     * 
     * @return The docx subcontext helper.
     */
    IDocxStylesSettings findDocxSubContext();

    /**
     * Finds MSOffice sub Context.
     *
     * @return The sub context.
     */    
    IDocxSettings findMSOfficeSubContext();
}
