/*
 * Wraps one servlet request and its session for action code, reading the message bundle stored
 * under the session attribute "locale" once, at construction. The getMessage and getXmlMessage
 * pairs look up a key and code in that bundle and escape the result for HTML or XML; the variants
 * without replacements pass a missing message through as null. getCalraRioLanguageCode turns the
 * bundle's locale into a language enum and falls back to the default language when no bundle is
 * set. The helper also holds a lazily created output buffer and a forward name for callers to fill
 * in.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.l10n.IMessages;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringEscapeUtils;

public class GeneralActionHelper {

	private HttpServletRequest request;
	private HttpSession httpSession = null;
	private IMessages calraRioLocale = null;
	private StringBuffer outputString;
	private String findForward;

	public GeneralActionHelper(HttpServletRequest request) {
		this.request = request;
		// request.getSession() with no argument creates a session when none exists, so the helper
		// always holds a session and the next line can read from it.
		setHttpSession(request.getSession());
		// Read only once, so a bundle stored in the session later is not seen unless
		// setCalraRioLocale is called. If the attribute is missing, the field stays null, and of
		// the methods here only getCalraRioLanguageCode checks for that.
		calraRioLocale = (IMessages) this.httpSession.getAttribute("locale");
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Adds new object to the request attribute list
	 * 
	 * @param name
	 * @param object
	 */
	protected void saveToRequest(String name, Object object) {
		getRequest().setAttribute(name, object);
	}

	/**
	 * Adds new object to the session attribute list
	 * 
	 * @param name
	 * @param object
	 */
	protected void saveToSession(String name, Object object) {
		getHttpSession().setAttribute(name, object);
	}

	public HttpSession getHttpSession() {
		return this.httpSession;
	}

	/**
	 * Sets the session of given request
	 * 
	 * @param httpSession
	 */
	public void setHttpSession(HttpSession httpSession) {
		this.httpSession = httpSession;
	}

	protected String getMessage(String key, String code) {
		String value = calraRioLocale.get(key, code);
		if (value != null) {
			value = StringEscapeUtils.escapeHtml4(value);
			value = value.replace("\'", "\\'");
		}
		return value;
	}

	/**
	 * Method used to translate messages in struct actions and escape them for
	 * HTML usage
	 * 
	 * @param key
	 * @param code
	 * @param replacements
	 * @return
	 */
	protected String getMessage(String key, String code, String[] replacements) {
		String value = calraRioLocale.get(key, code, replacements);
		value = StringEscapeUtils.escapeHtml4(value);
		value = value.replace("\'", "\\'");
		return value;
	}

	/**
	 * Method used to translate messages in struct actions and escape them for
	 * XML usage
	 * 
	 * @param key
	 * @param code
	 * @return
	 */
	protected String getXmlMessage(String key, String code) {
		String value = calraRioLocale.get(key, code);
		if (value != null) {
			value = StringEscapeUtils.escapeXml(value);
			value = value.replaceAll("\'", "\\'");
		}
		return value;
	}

	/**
	 * Method used to translate messages in struct actions and escape them for
	 * XML usage
	 * 
	 * @param key
	 * @param code
	 * @param replacements
	 * @return
	 */
	protected String getXmlMessage(String key, String code, String[] replacements) {
		String value = calraRioLocale.get(key, code, replacements);
		value = StringEscapeUtils.escapeXml(value);
		value = value.replaceAll("\'", "\\'");
		return value;
	}

	/**
	 * @return the outputString
	 */
	protected StringBuffer getOutputString() {
		// Created on first use, so every caller of this helper appends to the same buffer.
		if (outputString == null) {
			outputString = new StringBuffer();
		}
		return outputString;
	}

	public IMessages getCalraRioLocale() {
		return calraRioLocale;
	}

	protected LocaleIANACodes.LANGUAGE_CODE getCalraRioLanguageCode() {
		LocaleIANACodes.LANGUAGE_CODE languageCode = null;
		// With no bundle, the default language is looked up instead, so this method works even
		// before a locale is stored in the session.
		String locale = (calraRioLocale == null) ? LocaleIANACodes.DEFAULT_LANGUAGE : calraRioLocale.getLocale();
		languageCode = LocaleUtils.getLanguageEnum(locale);
		return languageCode;
	}

	public String getFindForward() {
		return findForward;
	}

	public void setFindForward(String findForward) {
		this.findForward = findForward;
	}

	public void setCalraRioLocale(IMessages calraRioLocale) {
		this.calraRioLocale = calraRioLocale;
	}
}
