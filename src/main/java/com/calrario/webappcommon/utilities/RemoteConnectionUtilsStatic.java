/*
 * Exposes the remote-fetch overloads as static methods that forward to one shared
 * IRemoteConnectionUtils instance. It adds one variant that POSTs form parameters and parses the
 * JSON reply. The instance starts as a RemoteConnectionUtils, and the setter replaces it for every
 * later caller of this class.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Static wrapper for IRemoteConnectionUtils
 */
public class RemoteConnectionUtilsStatic {

    /**
     * Shared by all static calls; changed only through setRemoteConnectionUtils.
     */
    private static IRemoteConnectionUtils remoteConnectionUtils = new RemoteConnectionUtils();

    public static String obtainSite(String url, int readTimeOut) {
        return remoteConnectionUtils.obtainSite(url, readTimeOut);
    }

    public static String obtainSite(String url, String parameters, int readTimeOut) {
        return remoteConnectionUtils.obtainSite(url, parameters, readTimeOut);
    }

    public static String obtainSite(String url, String parameters, String sessionId, int readTimeOut) {
        return remoteConnectionUtils.obtainSite(url, parameters, sessionId, readTimeOut);
    }

    public static String obtainSite(String url, String parameters, int readTimeOut,
                                    Map<String, String> cookies, boolean jSessionIdRequired) {
        return remoteConnectionUtils.obtainSite(url, parameters, readTimeOut, cookies, jSessionIdRequired);
    }

    public static String obtainSite(RemoteConnectionTO remoteConnectionTO) {
        return remoteConnectionUtils.obtainSite(remoteConnectionTO);
    }

    public static String obtainSite(String url, String parameters, int readTimeOut, boolean dropNewLineCharacters) {
        return remoteConnectionUtils.obtainSite(url, parameters, readTimeOut, dropNewLineCharacters);
    }

    /**
     * Sends postParams as a form POST, with a non-empty sessionId as the JSESSIONID cookie and
     * line breaks dropped, then converts the body into responseType with JsonUtils. The cast to T
     * is unchecked, so a mismatched type shows up at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T obtainSite(String url, Map<String, String> postParams, String sessionId, int readTimeOut,
    		Type responseType) {
        Map<String, String> cookies = new HashMap<>();
        if (TextUtils.isNotEmpty(sessionId)) {
            cookies.put(RemoteConnectionUtils.JSESSIONID, sessionId);
        }
        RemoteConnectionTO remoteConnectionTO = new RemoteConnectionTO(url, null, postParams, readTimeOut, cookies, sessionId != null, true);
        String responseStr = remoteConnectionUtils.obtainSite(remoteConnectionTO);
        T response = null;
        // A null body from a failed request, or an empty body, returns null instead of being
        // parsed.
        if (TextUtils.isNotEmpty(responseStr)) {
            response = (T) JsonUtils.fromJson(responseStr, responseType);
        }
        return response;
    }
    
    /**
     * Installs a different implementation, such as a stub; the default is not restored
     * automatically.
     */
    public static void setRemoteConnectionUtils(IRemoteConnectionUtils remoteConnectionUtils) {
        RemoteConnectionUtilsStatic.remoteConnectionUtils = remoteConnectionUtils;
    }

    public static IRemoteConnectionUtils getRemoteConnectionUtils() {
        return remoteConnectionUtils;
    }
}
