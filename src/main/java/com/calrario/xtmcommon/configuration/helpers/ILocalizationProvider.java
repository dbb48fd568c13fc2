/*
 * Contract for looking up messages by key, with a default value and optional parameters, and for
 * reading a locale string.
 */
package com.calrario.xtmcommon.configuration.helpers;

import java.util.Map;

public interface ILocalizationProvider {

	String getMessage(String key, String defaultValue);

	String getNullableMessage(String key, String defaultValue);

	String getLocale();

	String getMessage(String key, String defaultValue, Map<String, String> params);

}
