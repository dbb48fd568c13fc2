/*
 * Request wrapper whose parameters can be added or overridden; all parameter reads go through a
 * copy of the wrapped request's parameter map.
 */
package com.calrario.common;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class XTMHttpServletRequestWrapper extends HttpServletRequestWrapper {

    /**
     * Shallow copy made once in the constructor: the String[] arrays are shared with the wrapped
     * request's map, but entries added or replaced later on either side are not seen by the other.
     */
    private final Map<String, String[]> parameters;

    public XTMHttpServletRequestWrapper(HttpServletRequest request) {
        super(request);
        parameters = new HashMap<>(request.getParameterMap());
    }

    public void setParameter(String name, String value) {
        // Replaces every earlier value for the name with a one-element array, so getParameter and
        // getParameterValues both give the new value; a null value is stored as {null}.
        parameters.put(name, new String[]{value});
    }

    @Override
    public String getParameter(String name) {
        String[] values = parameters.get(name);
        // A missing name or an empty array both give null; extra values are ignored.
        return values == null || values.length == 0 ? null : values[0];
    }

    @Override
    public String[] getParameterValues(String name) {
        return parameters.get(name);
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        // A read-only view over the live map, so later setParameter calls show through it.
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    public Enumeration<String> getParameterNames() {
        return Collections.enumeration(parameters.keySet());
    }
}
