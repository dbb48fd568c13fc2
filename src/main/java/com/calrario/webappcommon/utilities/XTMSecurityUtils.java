/*
 * Produces random tokens and uses one of them as a CSRF check: the unique user session token kept
 * in the HTTP session. generateUUST stores a fresh token, and the checkUUST overloads compare a
 * value sent by the client with the stored one; all of them end in the five-argument version. Any
 * failed check replaces the session token, so a token must be generated before the first check can
 * succeed. The class also builds an escaped parameter string for the login page and can add a
 * random DWR session cookie.
 */
package com.calrario.webappcommon.utilities;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.login.UserRedirectedType;
import com.calrario.webappcommon.utilities.parameters.AWebParametersManager;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * XTM security utils.
 */
public abstract class XTMSecurityUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Generates random string which can be used i.e. as random CSRF protection token.
     */
    public static String generateRandomString() {
        // Draws 256 random bits and writes them in base 32 with the digits 0-9 and a-v, giving at
        // most 52 characters. Leading zero digits are dropped, so shorter strings occur.
        return new BigInteger(256, RANDOM).toString(32);
    }
    
    /**
     * Generate and set UUST value.
     */
    public static String generateUUST(final HttpSession session) {
        final String uust = generateRandomString();
        // Overwrites any token already in the session, so values issued earlier stop matching.
        AWebParametersManager.setUniqueUserSessionToken(session, uust);
        return uust;
    }

    /**
     * Check CSRF token saved in session with value received from client side.
     * 
     * @param request
     * @param requestingClass
     * @return whether UUST is fulfilled
     */
    public static boolean checkUUST(final HttpServletRequest request, final Class<?> requestingClass) {
        final String uust = AWebParametersManager.getUniqueUserSessionTokenFromRequest(request);
        return checkUUST(request, requestingClass, uust);
    }

    /**
     * Checks CSRF token save in session with value passed as argument.
     * 
     * @param request
     * @param requestingClass
     * @param uustToCheck
     * @return whether UUST is fulfilled
     */
    public static boolean checkUUST(final HttpServletRequest request, final Class<?> requestingClass,
                    final String uustToCheck) {
        return checkUUST(request, uustToCheck, null, requestingClass, null);
    }

    /**
     * Check CSRF token saved in session with value received from client side.
     * 
     * @param request
     * @param logger
     * @param uustToCheck
     * @return whether UUST is fulfilled
     */
    public static boolean checkUUST(final HttpServletRequest request, final XTMLogger logger, final String uustToCheck) {
        return checkUUST(request, uustToCheck, logger, null, null);
    }

    /**
     * Check received CSRF token with original value.
     * 
     * @param request
     * @param uustToCheck
     * @param logger
     * @param requestingClass
     * @param methodName
     * @return whether UUST is fulfilled
     */
    public static boolean checkUUST(final HttpServletRequest request, final String uustToCheck, XTMLogger logger,
                    final Class<?> requestingClass, String methodName) {
        boolean canContinue = true;
        // A missing token and a wrong token are handled the same way: a logger is made for
        // requestingClass if none was given, the check fails and the session gets a new token.
        if (uustToCheck == null) {
            if (logger == null) {
                logger = new XTMLogger(requestingClass);
            }

            canContinue = false;
            generateUUST(request.getSession());
            methodName = methodName == null ? "" : methodName + " - ";
            logger.warn(methodName + "[CSRF **** CSRF **** CSRF **** CSRF **** CSRF **** CSRF **** "
                            + "CSRF **** CSRF ****] No unique user session token!!! A new token has been generated.");
        } else {
            final String originalUust = AWebParametersManager.getUniqueUserSessionToken(request.getSession());
            if (!uustToCheck.equals(originalUust)) {
                if (logger == null) {
                    logger = new XTMLogger(requestingClass);
                }

                canContinue = false;
                generateUUST(request.getSession());
                methodName = methodName == null ? "" : methodName + " - ";
                logger.warn(methodName
                                + "[CSRF **** CSRF **** CSRF **** CSRF **** CSRF **** CSRF ****"
                                + " CSRF **** CSRF ****] Wrong unique user session token. A new token has been generated.");
            }
        }

        // A failed check still passes when CSRF protection is disabled globally in the common
        // configuration. If that setting cannot be read, protection stays on and the result is
        // false.
        if (!canContinue) {
            boolean disableCsrfProtection;
            try {
                disableCsrfProtection =
                                BaseXTMRegistryHelpers.getCommonContextHelper().getDisableCsrfProtectionDecision();
            } catch (ProcessorException e) {
                // logger is never null here, because canContinue only becomes false in the
                // branches that assign it.
                logger.error(ExceptionUtil.getStackTrace("Cannot get CSRF protection global decision", e));
                disableCsrfProtection = false;
            }
            canContinue = disableCsrfProtection;
        }

        return canContinue;
    }

    /**
     * Rebuilds the request parameters as key=value pairs joined by &, with keys and values
     * HTML-escaped rather than URL-encoded. Null or empty values are skipped, and each value of a
     * multi-valued parameter becomes its own pair. A type value is kept only if
     * UserRedirectedType.AVAILABLE_TYPES contains it. Example: a=[1, <b>] with an unlisted type x
     * gives a=1&a=&lt;b&gt;. Pair order follows the map's key order.
     */
    public static String filterParametersForLoginPage(final Map<String, String[]> requestParams) {
        final StringBuilder sb = new StringBuilder();
        for (final String key : requestParams.keySet()) {
            final String[] values = requestParams.get(key);
            if (values != null) {
                for (final String value : values) {
                    if (TextUtils.isNotEmpty(value)) {
                        String finalValue = null;
                        if (!"type".equals(key) || UserRedirectedType.AVAILABLE_TYPES.contains(value)) {
                            finalValue = StringEscapeUtils.escapeHtml4(value);
                        }

                        if (TextUtils.isNotEmpty(finalValue)) {
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(StringEscapeUtils.escapeHtml4(key)).append("=").append(finalValue);
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Adds a DWRSESSIONID cookie holding a random string, limited to the project manager path,
     * only when the request carries this particular header. Otherwise the response is left
     * unchanged.
     */
    public static void addDWRCookieIfRequired(final HttpServletRequest request, final HttpServletResponse response) {
        if (request.getHeader("X-Niebezpiecznik-Pentest") != null) {
            final Cookie dwrCookie =
                            CookieUtils.createCookie("DWRSESSIONID", generateRandomString(), request.isSecure());
            dwrCookie.setPath("/" + XTMModules.PROJECT_MANAGER_GUI);
            dwrCookie.setSecure(request.isSecure());
            response.addCookie(dwrCookie);
        }
    }

    /**
     * Generates 100000 tokens, prints each one with its index and throws RuntimeException on the
     * first repeated value. Each list lookup is linear in the number of tokens generated so far.
     */
    public static void main(final String[] args) {
        final List<String> rnds = Lists.newArrayList();
        for (int i = 0; i < 100000; i++) {
            final String rnd = generateRandomString();
            if (rnds.contains(rnd)) {
                throw new RuntimeException("Duplicated token");
            } else {
                rnds.add(rnd);
            }

            System.out.println(i + " : " + rnd);
        }
    }
}
