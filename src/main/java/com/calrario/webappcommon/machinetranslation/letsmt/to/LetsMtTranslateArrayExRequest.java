/*
 * Body of the LetsMT TranslateArrayEx call, written to JSON by json-lib through the getters, in
 * their order here: {"systemID":…,"appID":…,"options":…,"textArray":[…]}.
 */
package com.calrario.webappcommon.machinetranslation.letsmt.to;

import java.util.List;

public class LetsMtTranslateArrayExRequest {

	private final String appID;
	private final String systemID;
	private final List<String> textArray;
	private final String options;

	public LetsMtTranslateArrayExRequest(String appID, String systemID, List<String> textArray, String options) {
		this.appID = appID;
		this.systemID = systemID;
		this.textArray = textArray;
		this.options = options;
	}

	public String getSystemID() {
		return systemID;
	}

	public String getAppID() {
		return appID;
	}

	public String getOptions() {
		return options;
	}

	public List<String> getTextArray() {
		return textArray;
	}
}
