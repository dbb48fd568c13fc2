/*
 * Reads the user's identifier from the xtm-user-app-uuid request cookie and, when asked, creates a
 * new UUID and sends it back as a cookie so later requests carry it. The public lookup calls the
 * private cookie writer only when it had to generate a value and has a response to write to.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.uuid.UUIDGenerator;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Helper methods to obtain current user cookie values.
 */
public class UserCookieManager {
    private static XTMLogger logger = new XTMLogger(UserCookieManager.class);

    // Cookies
    public static final String XTM_USER_UUID = "xtm-user-app-uuid";

    /**
     * Obtain the user uuid from the current sessions cookies.
     * Generates a new UUID if the generateWhenNotExist parameter is true.
     */
    public static String getUserIdFromCookie(HttpServletRequest request, HttpServletResponse response, boolean generateWhenNotExist) {
        String uuid = null;

        // getSession() with no argument creates a session when none exists. The cookie scan and
        // any generation run while holding that session's monitor.
        if (request.getSession() != null) {
            synchronized (request.getSession()) {
                Cookie[] cookies = request.getCookies();
                if (cookies != null) {
                    for (Cookie ck : cookies) {
                        // The first cookie with this name is used, and any later duplicates are
                        // ignored.
                        if (XTM_USER_UUID.equals(ck.getName())) {
                            uuid = ck.getValue();
                            break;
                        }
                    }
                }

                if (uuid == null && generateWhenNotExist) {
                    uuid = UUIDGenerator.generate();
                    // Without a response the new UUID is returned but never stored, so the next
                    // call generates a different one.
                    if (response != null) {
                        setUserIdCookie(request, response, uuid, request.isSecure());
                    }
                }
            }
        } else {
            logger.warn("Session is null. If Generating default UID: " + generateWhenNotExist);

            // No cookie is read or written on this path, so a generated value lasts only for this
            // call.
            if (generateWhenNotExist) {
                uuid = UUIDGenerator.generate();
            }
        }
        return uuid;
    }

    private static void setUserIdCookie(HttpServletRequest request, HttpServletResponse response, String uuid, boolean isRequestSecure) {
        Cookie cookie = CookieUtils.createCookie(XTM_USER_UUID, uuid, request.isSecure());
        cookie.setSecure(isRequestSecure);
        // Sends a fixed P3P compact-policy header along with the cookie.
        response.addHeader("P3P",
                "CP=\"IDC DSP COR ADM DEVi TAIi PSA PSD IVAi IVDi CONi HIS OUR IND CNT\"");
        response.addCookie(cookie);
    }

}
