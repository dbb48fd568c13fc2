/*
 * Adapts an IMessages instance to ILocalizationProvider: the lookups of FormLocalizationProvider,
 * without a replacement map.
 */
package com.calrario.l10n.providers;

import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.locale.FormLocalizationProvider;

public class MessagesLocalizationProvider extends FormLocalizationProvider {

	public MessagesLocalizationProvider(IMessages messages) {
		super(messages);
	}
}
