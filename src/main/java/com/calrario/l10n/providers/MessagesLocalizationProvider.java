/*
 * Adapts an IMessages instance to ILocalizationProvider.
 */
package com.calrario.l10n.providers;

import com.calrario.l10n.IMessages;
import com.calrario.l10n.Messages;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.io.Serializable;
import java.util.Map;

public class MessagesLocalizationProvider implements ILocalizationProvider, Serializable {

	private static final long serialVersionUID = 1L;

	private final IMessages messages;

	public MessagesLocalizationProvider(IMessages messages) {
		this.messages = messages;
	}

	@Override
	public String getMessage(String group, String key) {
		return messages.get(group, key);
	}

	@Override
	public String getNullableMessage(String group, String key) {
		return messages.get(group, key, false, Messages.FallbackTypeEnum.NULL, true);
	}

	@Override
	public String getLocale() {
		return messages.getLocale();
	}

	@Override
	public String getMessage(String group, String key, Map<String, String> replacements) {
		return messages.get(group, key, replacements);
	}
}
