package com.calrario.xtmcommon.registry.helpers;

import com.calrario.xtmcommon.registry.helpers.extract.IExtractXliffRegistry;

/**
 * Provides access to target language code mapping settings.
 *
 *
 */
public interface IExtractXliffRegistryProvider extends ITargetLanguageCodeMappingProvider {

    /**
     * Gets the XML context.
     *
     * @return The subcontext.
     */
    IExtractXliffRegistry findXlfSubContext();
}
