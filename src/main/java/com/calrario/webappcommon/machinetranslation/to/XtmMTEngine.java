/*
 * Describes one XTM MT engine by name, provider, company and the language pairs it supports, with
 * plain accessors and a toString for logging. The setter stores the list as given and the getter
 * returns that same list, so a caller's later changes to it show here too.
 */
package com.calrario.webappcommon.machinetranslation.to;

import com.calrario.common.text.ArrayUtils;

import java.util.List;

public class XtmMTEngine {
	private String name;
	private String provider;
	private String company;
	private List<XtmMTSupportedLanguagePair> supportedLanguagePairs;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}


	public List<XtmMTSupportedLanguagePair> getSupportedLanguagePairs() {
		return supportedLanguagePairs;
	}

	public void setSupportedLanguagePairs(List<XtmMTSupportedLanguagePair> supportedLanguagePairs) {
		this.supportedLanguagePairs = supportedLanguagePairs;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("XtmMTEngine[");
		sb.append("name=");
		sb.append(name);
		sb.append(", provider=");
		sb.append(provider);
		sb.append(", company=");
		sb.append(company);
		sb.append(", supportedLanguages=");
		// The pairs are printed under the label supportedLanguages, made into text by
		// ArrayUtils.toStringList.
		sb.append(ArrayUtils.toStringList(ArrayUtils.toStringList(supportedLanguagePairs)));
		sb.append("]");
		return sb.toString();
	}
}
