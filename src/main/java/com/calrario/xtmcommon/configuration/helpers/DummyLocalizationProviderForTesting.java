/*
 * Localization provider for tests. It ignores the group and any replacements and echoes the key as
 * the message, so localized output always equals the lookup key, and the locale is fixed at en_GB.
 */
package com.calrario.xtmcommon.configuration.helpers;

import java.io.Serializable;
import java.util.Map;

/**
 * Dummy provider for localization which returns the keys as messages.
 * Used by Gson.fromJson through DummyLocalizationProviderInstanceCreator.
 *
 */
public class DummyLocalizationProviderForTesting implements 
    ILocalizationProvider, 
    Serializable{

    /**
     * Serial id.
     */
    private static final long serialVersionUID = -4622143275571001077L;

    
    
    @Override
    public String getNullableMessage(final String group, final String key) {
        // Returns the key unchanged, so a null key gives a null message.
        return key;
    }

    @Override
    public String getMessage(final String group, final String key) {
        return key;
    }

    @Override
    public String getLocale() {
        return "en_GB";
    }

    @Override
    public String getMessage(String group, String key, Map<String, String> replacements) {
        return key;
    }

}
