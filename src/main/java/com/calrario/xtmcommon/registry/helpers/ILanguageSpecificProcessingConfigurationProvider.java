package com.calrario.xtmcommon.registry.helpers;

import java.util.List;

/**
 * ILanguageSpecificProcessingProvider provides access to the language specific processing configurations.
 *
 */
public interface ILanguageSpecificProcessingConfigurationProvider {
    /**
     * Get list of language specific processing selectors.
     *
     * @return List of language specific processing selectors.
     */
    List<LanguageSpecificProcessingSelectorTO> getLanguageSpecificProcessingSelectors();
}
