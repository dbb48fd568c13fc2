/*
 * Builds browser links that carry an encrypted object as the value of a key query parameter; the
 * constructor and setter normalise the base URL once, so each generated link is that URL plus the
 * encrypted data.
 */
package com.calrario.webapps.preparators.xchange;

import com.calrario.common.text.WebKeyManager;

/**
 * Helper methods for Xchange URLs.
 */
public class XCPreparator {

	private static final String PARAM_NAME = "key";

	private String baseUrl;

	/**
	 * Initialize with baseUrl. Adds parameter name if necessary.
	 */
	public XCPreparator(String baseUrl) {
		setBaseUrl(baseUrl);
	}

	/**
	 * Sets new baseUrl. Adds parameter name if necessary.
	 */
	public void setBaseUrl(String baseUrl) {
		// A URL without '?' gets "?key=" appended; "h/x?a=1" becomes "h/x?a=1&key="; a URL already
		// ending in '?' or '&' gets only "key=" appended.
		if (baseUrl.contains("?")) {
			char lastChar = baseUrl.charAt(baseUrl.length() - 1);
			if (!(lastChar == '?' || lastChar == '&')) {
				baseUrl = baseUrl + "&" + PARAM_NAME + "=";
			} else {
				baseUrl = baseUrl + PARAM_NAME + "=";
			}
		} else {
			baseUrl = baseUrl + "?" + PARAM_NAME + "=";
		}
		this.baseUrl = baseUrl;
	}

	/**
	 * Generate encoded url ready to send to browser.
	 */
	public String generateEncodedLink(Object loginDTO) {
		String link = baseUrl + WebKeyManager.encryptDataForWeb(loginDTO);
		return link;
	}

}
