/*
 * Adapts an IMessages instance to ILocalizationProvider, and every lookup returns null when the
 * messages object is null. An optional replacement map, empty by default, is applied to plain
 * getMessage lookups.
 */
package com.calrario.webappcommon.locale;

import com.google.common.collect.Maps;
import com.calrario.l10n.IMessages;
import com.calrario.l10n.Messages;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.Map;

public class FormLocalizationProvider implements ILocalizationProvider {

	private final IMessages messages;

	private Map<String, String> replacements = Maps.newHashMap();

	public FormLocalizationProvider(IMessages calraRioLocale) {
		messages = calraRioLocale;
	}

	public FormLocalizationProvider(IMessages messages, Map<String, String> replacements) {
		this.messages = messages;
		this.replacements = replacements;
	}

	@Override
	public String getMessage(String group, String key) {
	    String result = null;
	    if(messages != null){
	    	// An empty replacement map takes the plain lookup, so substitution happens only when
	    	// the second constructor was given a non-empty map.
	    	result = replacements.isEmpty() ? messages.get(group, key) : messages.get(group, key, replacements);
	    }
	    return result;
	}

	@Override
	public String getNullableMessage(String group, String key) {
	    // Passes FallbackTypeEnum.NULL, so its fallback behaviour differs from the plain lookup
	    // used by getMessage.
	    String result = messages != null ? messages.get(group, key, false, Messages.FallbackTypeEnum.NULL, true): null;
	    return result;
	}

	@Override
	public String getLocale() {
	    String result = messages != null ? messages.getLocale() : null;
	    return result;
	}
	
	@Override
	public String getMessage(String group, String key, Map<String, String> replacements) {		
		return messages != null ? messages.get(group, key, replacements) : null;
	}
}
