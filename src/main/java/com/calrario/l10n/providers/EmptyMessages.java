/*
 * Messages without any text: a plain lookup gives its key, a nullable one (FallbackTypeEnum.NULL)
 * gives null.
 */
package com.calrario.l10n.providers;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.l10n.Messages;

import java.util.Collections;

public class EmptyMessages extends Messages {

	private static final long serialVersionUID = 1L;

	public EmptyMessages() {
		super(LocaleIANACodes.DEFAULT_LANGUAGE, Collections.<String, String>emptyMap(), null);
	}

	@Override
	public String get(String group, String key) {
		return key;
	}
}
