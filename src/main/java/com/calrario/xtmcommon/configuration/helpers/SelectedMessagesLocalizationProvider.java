/*
 * Answers message lookups from one flat map of already localized text, keyed by message key alone,
 * so the group argument never affects the result. getMessage falls back to the key itself when no
 * entry exists. The replacement variant starts from that fallback-aware result. The locale is
 * fixed when the object is built.
 */
package com.calrario.xtmcommon.configuration.helpers;

import java.io.Serializable;
import java.util.Map;

/**
 * Returns messages from a fixed map of already localized messages.
 */
public class SelectedMessagesLocalizationProvider implements ILocalizationProvider, Serializable{
    private static final long serialVersionUID = -4385113444975846588L;
    private Map<String, String> messages;
    
    private String locale;
    
    public SelectedMessagesLocalizationProvider(String locale, Map<String, String> localizedMessages) {
        this.locale = locale;
        this.messages = localizedMessages;        
    }

    
    @Override
    public String getMessage(String group, String key) {
        String result = getNullableMessage(group, key);
        if (result == null)
            result = key;
        return result;
    }
    
    @Override
    public String getNullableMessage(String group, String key) {
        String result = messages.get(key);  // group is not used
        return result;
    }

    @Override
    public String getMessage(String group, String key, Map<String, String> replacements) {
        String result = getMessage(group, key);
        // Each entry's key is replaced literally, not as a pattern, in the map's iteration order;
        // for example "Hi {n}" with {n} mapped to Bob gives "Hi Bob".
        for (Map.Entry<String, String> replacementEntry : replacements.entrySet())
            result = result.replace(replacementEntry.getKey(), replacementEntry.getValue());
        return result;
    }

    @Override
    public String getLocale() {
        return locale;
    }
    
    public Map<String, String> getMessages() {
        return messages;
    }
}
