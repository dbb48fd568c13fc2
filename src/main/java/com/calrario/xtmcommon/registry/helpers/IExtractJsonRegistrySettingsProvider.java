package com.calrario.xtmcommon.registry.helpers;

import com.calrario.xtmcommon.registry.helpers.extract.IExtractJsonRegistrySettings;

/**
 * An IExtractJsonRegistrySettingsProvider provides access to the extraction / merge settings of the JSON configuration
 */
public interface IExtractJsonRegistrySettingsProvider {

    /**
     * Get or initialize if not yet initialized the JsonSubContexHelper
     * 
     * @return The JSON subcontext helper.
     */
    IExtractJsonRegistrySettings findJsonSubContext();
}
