/*
 * Base servlet with helpers that keep feedback per request and the locale per session. Error,
 * success and output buffers live as request attributes created on first use, so every call during
 * one request shares the same objects. The IMessages locale lives in the session under "locale"
 * and translates message keys, falling back to the key itself when absent. readValues gathers the
 * request parameters, minus restricted names, into ParameterDTOs.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.text.ArrayUtils;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.utilities.parameters.ParameterDTO;
import com.calrario.webappcommon.utilities.parameters.ParametersUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public abstract class GeneralCommonServlet extends HttpServlet {

    private static final long serialVersionUID = 8302987985489688222L;

    public final static String LOCALE = "locale";
    public final static String MAIN_MESSAGE = "main.message";
    public final static String SERVLET_SUCCESS_MESSAGES = "servlet_success_messages";
    public final static String SERVLET_ERROR_MESSAGES = "servlet_error_messages";
    public final static String SERVLET_OUTPUT_MESSAGES = "servlet_output_messages";

    /**
     * The first call stores a new buffer on the request, and later calls in the same request
     * return that buffer, so output from several helpers accumulates in one place.
     */
    protected StringBuffer getOutputString(HttpServletRequest request) {

        StringBuffer output = (StringBuffer) request.getAttribute(SERVLET_OUTPUT_MESSAGES);
        if (output == null) {
            output = new StringBuffer();
            request.setAttribute(SERVLET_OUTPUT_MESSAGES, output);
        }

        return output;
    }

    protected HttpSession getSession(HttpServletRequest request) {
        // request.getSession() creates a session when none exists yet.
        return request.getSession();
    }

    protected IMessages getCalraRioLocale(HttpServletRequest request) {
        // Gives null when no locale was stored, which the getMessage overloads treat as "return
        // the key".
        return (IMessages) request.getSession().getAttribute(LOCALE);
    }

    protected void setCalraRioLocale(HttpServletRequest request, IMessages calraRioLocale) {
        request.getSession().setAttribute(LOCALE, calraRioLocale);
    }
    
    @SuppressWarnings("unchecked")
    protected List<String> getServletErrorMessages(HttpServletRequest request) {

        // Created on first use like the output buffer; the cast relies on the attribute holding a
        // List of strings.
        List<String> messages = (List<String>) request.getAttribute(SERVLET_ERROR_MESSAGES);

        if (messages == null) {
            messages = new ArrayList<String>();
            request.setAttribute(SERVLET_ERROR_MESSAGES, messages);
        }

        return messages;
    }

    @SuppressWarnings("unchecked")
    protected List<String> getServletSuccessMessages(HttpServletRequest request) {

        List<String> messages = (List<String>) request.getAttribute(SERVLET_SUCCESS_MESSAGES);

        if (messages == null) {
            messages = new ArrayList<String>();
            request.setAttribute(SERVLET_SUCCESS_MESSAGES, messages);
        }

        return messages;
    }

    protected String saveErrorMessage(HttpServletRequest request, String group, String localeElement) {
        // Delegates with null replacements; the resolved message is both stored on the request and
        // returned.
        return this.saveErrorMessage(request, group, localeElement, null);
    }

    protected String saveErrorMessage(HttpServletRequest request, String group, String localeElement, String[] replacements) {
        
        String message = getMessage(request, group, localeElement, replacements);
        getServletErrorMessages(request).add(message);
        
        return message;
    }

    protected String saveSuccessMessage(HttpServletRequest request, String group, String localeElement) {
        return this.saveSuccessMessage(request, group, localeElement, null);
    }

    protected String saveSuccessMessage(HttpServletRequest request, String group, String localeElement, String[] replacements) {
        
        String message = getMessage(request, group, localeElement, replacements);
        getServletSuccessMessages(request).add(message);
        
        return message;
    }

    protected String getMessage(HttpServletRequest request, String group, String localeElement) {
        IMessages locale = getCalraRioLocale(request);
        return locale == null ? localeElement : locale.get(group, localeElement);
    }

    protected String getMessage(HttpServletRequest request, String group, String localeElement, String[] replacements) {
        IMessages locale = getCalraRioLocale(request);
        return locale == null ? localeElement : locale.get(group, localeElement, replacements);
    }
    
    /**
     * Builds a map keyed by parameter name. Each DTO carries the first value, all values and, when
     * object is given, the matching value that ParametersUtils reads from it. Names in
     * restrictedParams are skipped, and a null array skips nothing.
     */
    public Map<String, ParameterDTO> readValues(HttpServletRequest request, String[] restrictedParams, Object object) {

        Map<String, ParameterDTO> parameters = new HashMap<String, ParameterDTO>();

        Enumeration<String> e = request.getParameterNames();
        ParameterDTO param = null;
        while (e.hasMoreElements()) {

            String paramName = e.nextElement();

            // filter out restricted parameters
            if (restrictedParams == null || (restrictedParams != null && !ArrayUtils.findInStringTable(restrictedParams, paramName))) {

                param = new ParameterDTO(paramName, request.getParameter(paramName), request.getParameterValues(paramName), object != null ? ParametersUtils.getParameterValue(object, paramName) : null);
                parameters.put(paramName, param);

            }

        }

        return parameters;
    }
}
