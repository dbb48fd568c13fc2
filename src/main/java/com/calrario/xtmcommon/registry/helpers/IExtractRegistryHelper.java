package com.calrario.xtmcommon.registry.helpers;

import com.calrario.xtmcommon.registry.helpers.extract.common.CustomVariablesConfig;

import java.util.List;

/**
 * An IExtractRegistryHelper provides access to common extraction settings
 */
public interface IExtractRegistryHelper {

    /**
     * Gets whether convert character entities to actual characters.
     *
     * @return <code>true</code> if to convert character entities.
     */
    boolean isConvertingCharacterEntities();

    /**
     * Gets the custom variables configuration.
     * 
     * @return The list of custom variables configurations.
     */
    List<CustomVariablesConfig> getCustomVariablesConfig();    
}
