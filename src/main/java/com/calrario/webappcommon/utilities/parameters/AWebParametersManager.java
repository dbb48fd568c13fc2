/*
 * Static helpers that read and write HTTP session attributes, request parameters, request
 * attributes and the request body under fixed keys. The public methods pair a setter with a getter
 * over the same key (user session token, browser session id, HTML text direction, IMessages
 * locale), and all of them build on the protected getParam and setParam primitives. Most readers
 * accept a null request or session and return null, but the setters and the two-argument session
 * getParam expect a live session. The body helpers all drain the request reader, so only one of
 * them is useful per request.
 */
package com.calrario.webappcommon.utilities.parameters;

import com.calrario.common.XTMLogger;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.l10n.IMessages;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.json.JSONObject;

public abstract class AWebParametersManager {

	/**
	 * Used both as the session attribute name and as the request header or parameter name that
	 * carries the token.
	 */
	public static final String UUST = "uust";
	public static final String TEXT_DIRECTION_FOR_HTML = "text-direction-html";
	private static final String BROWSER_SESSION_UUID = "browserSessionUUID";

	private static final XTMLogger logger = new XTMLogger(AWebParametersManager.class);

	public static Map<String, String> obtainLocalizedLanguagesMap(HttpSession session) {
		return getParam(session, "LANGS_MAP", false);
	}

	public static String getUniqueUserSessionToken(HttpSession session) {
		return getParam(session, UUST, false);
	}

	public static String getUniqueUserSessionTokenFromRequest(HttpServletRequest request) {
		// The header takes precedence, and the request parameter is read only when no such header
		// exists, so a request carrying both returns the header value.
		String uust = request.getHeader(UUST);
		if (uust == null) {
			uust = getParam(request, UUST);
		}
		return uust;
	}

	public static void setUniqueUserSessionToken(HttpSession session, String token) {
		setParam(session, UUST, token);
	}

	public static void saveBrowserSessionUUID(HttpSession session, String uuid) {
		setParam(session, BROWSER_SESSION_UUID, uuid);
	}

	public static String getBrowserSessionUUID(HttpSession session) {
		return getParam(session, BROWSER_SESSION_UUID);
	}

	public static String getTextDirectionForHtml(HttpSession session) {
		return getParam(session, TEXT_DIRECTION_FOR_HTML, false);
	}

	public static void setTextDirectionForHtml(HttpSession session, String language) {
		boolean isRtlLanguage = LocaleUtils.isRTL(language);
		// Stores a ready-made attribute text rather than a flag: right-to-left languages get
		// dir="rtl" and every other language gets an empty string.
		String textDirectionForHTML = isRtlLanguage ? "dir=\"rtl\"" : "";
		setParam(session, TEXT_DIRECTION_FOR_HTML, textDirectionForHTML);
	}

	public static void setSessionAttributes(HttpSession session, Map<String, Object> attributes) {
		if (attributes != null) {
			attributes.entrySet().forEach(entry -> session.setAttribute(entry.getKey(), entry.getValue()));
		}
	}

	protected static void setParam(HttpSession session, String paramName, Object paramVal) {
		session.setAttribute(paramName, paramVal);
	}

	public static Integer getInteger(HttpServletRequest request, String paramName) {
		Integer paramVal = null;
		String paramValStr = null;
		// A null request or a missing or empty parameter gives null, while a non-numeric value
		// such as "12a" makes Integer.valueOf throw NumberFormatException, which is not caught
		// here.
		if (request != null)
			paramValStr = request.getParameter(paramName);
		if (!TextUtils.isEmpty(paramValStr)) {
			paramVal = Integer.valueOf(paramValStr);
		}
		return paramVal;
	}

	public static Long getLong(HttpServletRequest request, String paramName) {
		Long paramVal = null;
		String paramValStr = null;
		if (request != null)
			paramValStr = request.getParameter(paramName);
		// Same rules as getInteger, but Long.valueOf also accepts values such as "3000000000" that
		// do not fit an Integer.
		if (!TextUtils.isEmpty(paramValStr)) {
			paramVal = Long.valueOf(paramValStr);
		}
		return paramVal;
	}

	public static <X extends Enum<X>> X getEnum(HttpServletRequest request, Class<X> enumClass, String paramName) {
		X paramVal = null;
		String paramValStr = null;
		if (request != null) {
			paramValStr = request.getParameter(paramName);
		}
		if (TextUtils.isNotEmpty(paramValStr)) {
			paramVal = EnumUtilities.getEnum(enumClass, paramValStr);
		}
		return paramVal;
	}

	@SuppressWarnings("unchecked")
	protected static <X> X getParam(HttpSession session, String paramName) {
		// Unlike the three-argument overload, this one does not check session for null; the
		// unchecked cast means a wrong type surfaces only where the caller assigns the result.
		X attribute = (X) session.getAttribute(paramName);
		return attribute;
	}

	protected static Boolean getBoolean(HttpServletRequest request, String paramName) {
		Boolean paramVal = null;
		String paramValStr = null;
		if (request != null)
			paramValStr = request.getParameter(paramName);
		// Boolean.valueOf gives true only for "true" in any case, so a missing parameter or text
		// such as "1" gives false, never null.
		paramVal = Boolean.valueOf(paramValStr);
		return paramVal;
	}

	protected static Boolean getBoolean(HttpSession session, String attrName) {
		// Starts as false so that a null session yields false, but with a session the stored value
		// is returned directly, which is null when the attribute is absent.
		Boolean attrVal = false;
		if (session != null) {
			attrVal = (Boolean) session.getAttribute(attrName);
		}
		return attrVal;
	}

	protected static String getString(HttpServletRequest request, String paramName) {
		String paramValStr = null;
		if (request != null)
			paramValStr = request.getParameter(paramName);
		return paramValStr;
	}

	@SuppressWarnings("unchecked")
	protected static <X> X getParam(HttpSession session, String paramName, boolean remove) {
		X paramVal = null;
		if (session != null) {
			// When remove is true the value is read first and then deleted, making this a one-shot
			// read; every public getter in this class passes false.
			paramVal = (X) session.getAttribute(paramName);
			if (remove)
				session.removeAttribute(paramName);
		}
		return paramVal;
	}

	@SuppressWarnings("unchecked")
	protected static <X> X getParam(HttpServletRequest request, String paramName) {
		X paramVal = null;
		if (request != null)
			paramVal = (X) request.getParameter(paramName);
		return paramVal;
	}

	protected static void removeParam(HttpSession session, String paramName) {
		if (session != null)
			session.removeAttribute(paramName);
	}

	protected static void setAttribute(HttpServletRequest request, String paramName, Object paramVal) {
		request.setAttribute(paramName, paramVal);
	}

	@SuppressWarnings("unchecked")
	protected static <X> X getAttribute(HttpServletRequest request, String attributeName) {
		X paramVal = null;
		if (request != null)
			paramVal = (X) request.getAttribute(attributeName);
		return paramVal;
	}

	protected static String getJsonStringFromRequest(HttpServletRequest request) throws IOException {
		StringBuffer buffer = new StringBuffer();
		String s = "";
		// Lines are joined without separators, so a multi-line body loses its line breaks; once
		// the reader is drained, a second call on the same request returns an empty string.
		while ((s = request.getReader().readLine()) != null) {
			buffer.append(s);
		}
		return buffer.toString();
	}

	protected static JSONObject getJsonObjectFromRequest(HttpServletRequest request) throws IOException {
		String jsonStringFromRequest = AWebParametersManager.getJsonStringFromRequest(request);
		// An empty or non-object body makes the org.json constructor throw JSONException, which
		// propagates to the caller.
		JSONObject jsonObject = new JSONObject(jsonStringFromRequest);
		return jsonObject;
	}

	@SuppressWarnings("unchecked")
	protected static <X> X getObjectFromPayload(HttpServletRequest request, Class<?> apiClass) throws IOException {
		Object result = null;
		String jsonParam = getJsonStringFromRequest(request);
		result = JsonUtils.fromJson(jsonParam, apiClass);
		return (X) result;
	}

	public static String getDataPayload(HttpServletRequest request) {
		String result = "";

		try {
			// An IOException is logged and becomes the empty string, so callers cannot tell a
			// failed read from an empty body.
			result = getJsonStringFromRequest(request);
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return result;
	}

	public static IMessages getLocale(HttpServletRequest request) {
		// request.getSession() creates a session when none exists, so the locale lookup always
		// gets a session.
		return AWebParametersManager.getLocale(request.getSession());
	}

	public static IMessages getLocale(HttpSession session) {
		return getParam(session, "locale");
	}

	public static void setLocale(HttpSession session, IMessages locale) {
		setParam(session, "locale", locale);
	}
}
