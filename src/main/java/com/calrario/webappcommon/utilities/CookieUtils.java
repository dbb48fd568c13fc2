/*
 * Creates the application's cookies, secure when the request is, and finds a cookie by name among
 * those that a request carries. A null cookie array finds nothing.
 */
package com.calrario.webappcommon.utilities;

import javax.servlet.http.Cookie;

public class CookieUtils {

	public static Cookie createCookie(String name, String value, boolean secure) {
		Cookie cookie = new Cookie(name, value);
		cookie.setSecure(secure);
		return cookie;
	}

	public static Cookie findCookie(Cookie[] cookies, String name) {
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (name.equals(cookie.getName())) {
					return cookie;
				}
			}
		}
		return null;
	}

	public static String findCookieValue(Cookie[] cookies, String name) {
		Cookie cookie = findCookie(cookies, name);
		return cookie == null ? null : cookie.getValue();
	}
}
