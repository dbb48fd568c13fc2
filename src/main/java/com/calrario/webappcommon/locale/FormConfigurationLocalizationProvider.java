/*
 * Wraps another ILocalizationProvider and, for the two-argument lookups, suffixes the group with
 * the form type. For example, group FORM with type USER is looked up as FORM_USER, while a null or
 * empty type leaves the group unchanged.
 */
package com.calrario.webappcommon.locale;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.Map;

public class FormConfigurationLocalizationProvider implements ILocalizationProvider {

	private ILocalizationProvider localizationProvider;

	private String nameFormType;

	public FormConfigurationLocalizationProvider(ILocalizationProvider localizationProvider, String nameFormType) {
		this.localizationProvider = localizationProvider;
		this.nameFormType = nameFormType;
	}

	@Override
	public String getMessage(String group, String key) {
		return localizationProvider.getMessage(prepareGroupName(group), key);
	}

	@Override
	public String getNullableMessage(String group, String key) {
		return localizationProvider.getNullableMessage(prepareGroupName(group), key);
	}

	private String prepareGroupName(String group) {
		return group + (TextUtils.isEmpty(nameFormType) ? "": "_" + nameFormType);
	}

	@Override
	public String getLocale() {
		return localizationProvider.getLocale();
	}
	
	/**
	 * Unlike the other lookups, this passes the group unchanged and returns null when no delegate
	 * was given.
	 */
	@Override
	public String getMessage(String group, String key, Map<String, String> replacements) {		
		return localizationProvider != null ? localizationProvider.getMessage(group, key, replacements) : null;
	}
}
