/*
 * Holds a requested locale code, a default code for when the requested one is empty, and an
 * optional override resource name; getFinalLocaleCode picks between the two codes.
 */
package com.calrario.common.locale;

import com.calrario.common.text.TextUtils;

public class LocaleDescriptor {

	private String localeCode;
	private String defaultLocaleCode;


	private String overrideResource;
	
	
	public LocaleDescriptor(String localeCode, String defaultLocaleCode, String overrideResource) {
		this.localeCode = localeCode;
		this.defaultLocaleCode = defaultLocaleCode;
		this.overrideResource = overrideResource;
	}


	/**
	 * Leaves overrideResource null.
	 */
	public LocaleDescriptor(String localeCode, String defaultLocaleCode) {
		this.localeCode = localeCode;
		this.defaultLocaleCode = defaultLocaleCode;
	}


	public String getLocaleCode() {
		return localeCode;
	}
	
	
	public void setLocaleCode(String localeCode) {
		this.localeCode = localeCode;
	}

	
	public String getOverrideResource() {
		return overrideResource;
	}


	
	public void setOverrideResource(String overrideResource) {
		this.overrideResource = overrideResource;
	}


	
	public String getDefaultLocaleCode() {
		return defaultLocaleCode;
	}



	
	public void setDefaultLocaleCode(String defaultLocaleCode) {
		this.defaultLocaleCode = defaultLocaleCode;
	}


	public String getFinalLocaleCode() {
		// Falls back whenever TextUtils.isEmpty reports the locale code empty, so an empty or
		// unset code yields the default, which may itself be null.
		return !TextUtils.isEmpty(getLocaleCode()) ? getLocaleCode() : getDefaultLocaleCode();
	}
	
	
}
