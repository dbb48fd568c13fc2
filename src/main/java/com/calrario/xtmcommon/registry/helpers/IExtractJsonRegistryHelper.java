package com.calrario.xtmcommon.registry.helpers;

/**
 * An IExtractJsonRegistryHelper provides access to the extraction / merge settings of the JSON configuration
 */
public interface IExtractJsonRegistryHelper
    extends IExtractRegistryHelper, IExtractJsonRegistrySettingsProvider, ILanguagesPluralFormsProvider {
}
