/*
 * Static helpers over a servlet request: they derive the server address, flatten or copy request
 * parameters, look a value up through the parameter, the attribute and the session in turn, and
 * fetch an authorized object from a request-authorizer webservice. Every method takes the request
 * as its only source of state and keeps nothing between calls. The parameter-map helpers build on
 * getParameterMap, which turns a null request or a null map into an empty map, so callers of any
 * of them never receive null.
 */
package com.calrario.webappcommon.utilities;

import com.google.common.collect.Maps;
import com.calrario.common.text.ArrayUtils;
import com.calrario.webappcommon.exceptions.NoAuthorizationException;
import com.calrario.webservices.mediators.reqauthorizer.IReqAuthorizerWebserviceMethods;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.lang.reflect.Type;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class RequestUtils {
    /**
     * Prefix for the session attribute key read by extractParameterFromRequestWithFallbacks; the
     * name "id" is looked up in the session as "parameterid".
     */
    private static final String PARAMETER = "parameter";

    /**
     * Returns the part of the URL used by the client to invoke this servlet
     * that precedes the request URI.
     *
     * @param request - http request instance
     * @return String with server address (scheme, host and port), null on failure
     * @see HttpServletRequest#getRequestURL()
     * @see HttpServletRequest#getRequestURI()
     */
    public static String getServerAddressSilently(HttpServletRequest request) {
        String serverAddress = null;
        try {
            String fullRequest = request.getRequestURL().toString();
            String context = request.getRequestURI();
            serverAddress = fullRequest.substring(0, fullRequest.lastIndexOf(context));
        } catch (Throwable t) {
            serverAddress = null;
        }
        return serverAddress;
    }

    /**
     * Builds "name:value" entries separated by ", ", e.g. parameters a=1 and b=2 give "a:1, b:2";
     * getParameter returns only the first value of a name with several values, and a request with
     * no parameters gives an empty builder.
     */
    public static StringBuilder extractParameters(HttpServletRequest request) {
        StringBuilder parameters = new StringBuilder();
        Enumeration e = request.getParameterNames();
        while (e.hasMoreElements()) {
            String paramName = (String) e.nextElement();
            String paramValue = request.getParameter(paramName);
            parameters.append(paramName + ":" + paramValue);
            // The separator is written only while more names follow, so the result never ends with
            // ", ".
            if (e.hasMoreElements()) {
                parameters.append(", ");
            }
        }

        return parameters;
    }

    /**
     * check for parameter in request, attribute, session
     *
     * @param request HttpServletRequest
     * @param name    name of parameter
     * @return parameter
     */
    public static String extractParameterFromRequestWithFallbacks(HttpServletRequest request, String name) {
        if (request == null) {
            throw new IllegalArgumentException("HttpServletRequest cannot be null!");
        }

        // The request parameter wins over the request attribute, which wins over the session
        // attribute; each later source is read only while the value is still null.
        String parameter = request.getParameter(name);
        if (parameter == null) {
            // The attribute is cast to String, so a non-String attribute under this name throws
            // ClassCastException.
            parameter = (String) request.getAttribute(name);
        }
        if (parameter == null) {
            // getSession() with no argument creates a session when none exists, so this fallback
            // can start a new session.
            HttpSession session = request.getSession();
            parameter = (String) session.getAttribute(PARAMETER + name);
        }
        return parameter;
    }

    /**
     * Returns a new mutable HashMap holding the same keys and the same String[] arrays, so changes
     * to the map leave the request alone but changes inside an array are shared; a null request
     * gives an empty map.
     */
    public static Map<String, String[]> getCopyOfParameterMap(HttpServletRequest request) {
        Map<String, String[]> paramsMap = null;
        if (request != null) {
            Map<String, String[]> localParamsMap = getParameterMap(request);
            paramsMap = new HashMap<>();
            paramsMap.putAll(localParamsMap);
        }
        // Only reachable as null when the request was null, since getParameterMap never returns
        // null.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        return paramsMap;
    }

    public static Map<String, String[]> getParameterMap(HttpServletRequest request) {
        Map<String, String[]> paramsMap = null;
        if (request != null) {
            // The container's own map is returned as-is, so callers that need to change it should
            // use getCopyOfParameterMap instead.
            paramsMap = request.getParameterMap();
        }
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        return paramsMap;
    }

    /**
     * Keeps only the first value of each parameter and drops names whose value array is empty,
     * e.g. {a:[1,2], b:[]} becomes {a:1}.
     */
    public static Map<String, String> getParameterSimpleMap(HttpServletRequest request) {
        Map<String, String> paramsSimpleMap = Maps.newHashMap();
        Map<String, String[]> parameterMap = getParameterMap(request);
        for (Map.Entry<String, String[]> paramterEntry : parameterMap.entrySet()) {
            if (!ArrayUtils.isEmpty(paramterEntry.getValue())) {
                paramsSimpleMap.put(paramterEntry.getKey(), paramterEntry.getValue()[0]);
            }
        }

        return paramsSimpleMap;
    }

    /**
     * Asks the request-authorizer webservice for the object stored under the request's
     * "request_id" parameter and casts it to the requested class.
     */
    public static <X> X readObject(HttpServletRequest request, Class<X> clazz) throws NoAuthorizationException {
        X dto = null;
        try {
            // The webservice address comes from the registry's links configuration, and the client
            // is bound to the current session.
            String reqAuthorizerUrl = BaseXTMRegistryHelpers.getLinksContextHelper().getRequestAuthorizerWebserviceLink();
            IReqAuthorizerWebserviceMethods ra = new ReqAuthorizerWebserviceMethods(request.getSession(),
                    reqAuthorizerUrl);

            String requestId = request.getParameter("request_id");
            Object object = ra.getRequestAttributesObject(requestId, (Type) clazz);
            // A null answer means the request id is not known to the authorizer and is treated as
            // a refusal.
            if (object == null) {
                throw new NoAuthorizationException("Request cannot be authorized");
            }
            // Class.cast throws ClassCastException when the stored object has another type; the
            // catch below turns that, like any other exception in this block, into
            // NoAuthorizationException.
            dto = clazz.cast(object);
        } catch (Exception e) {
            throw new NoAuthorizationException(e);
        }
        return dto;
    }

}
