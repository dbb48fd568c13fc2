/*
 * Serves messages for tests from a map keyed by group and then by key. Only the two getMessage
 * lookups read the map; the nullable lookup and the locale always return null.
 */
package com.calrario.xtmcommon.configuration.helpers;

import java.util.Map;

/**
 * Used for tests
 */
public class LocalizationProviderMock implements ILocalizationProvider{
    private Map<String, Map<String, String>> messages;
    
    public LocalizationProviderMock(Map<String, Map<String, String>> messages) {
        this.messages = messages;
    }

    @Override
    public String getNullableMessage(String group, String key) {
        return null;
    }

    @Override
    public String getMessage(String group, String key) {        
        // A group absent from the map makes the inner get run on null and throw
        // NullPointerException.
        return messages.get(group).get(key);
    }

    @Override
    public String getLocale() {
        return null;
    }

    @Override
    public String getMessage(String group, String key, Map<String, String> replacements) {
        // The replacements map is ignored, so the raw stored message comes back unchanged.
        return messages.get(group).get(key);
    }


}
