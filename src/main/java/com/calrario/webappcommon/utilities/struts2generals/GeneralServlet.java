/*
 * Runs each servlet request through a fixed pipeline. It registers the call and starts the
 * execution timer, then sets the XML content type and response headers. Unless the server is
 * shutting down or the subclass reports an expired session, it reads all request parameters,
 * checks the required ones, logs them and calls realExecute. Nothing is written directly:
 * subclasses and the error handlers append to the request's output buffer, and process prints that
 * buffer once at the end. The finally block stops the timer, removes the registration and clears
 * thread parameters on every exit from the try.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.fifo.IFifoQueue;
import com.calrario.common.methodexecution.MethodExecutionRegistry;
import com.calrario.common.parameterscollector.ThreadParametersCollector;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.timecollector.XTMTimeCollector;
import com.calrario.webappcommon.passwordedservlets.ShutdownManager;
import com.calrario.webappcommon.utilities.RequestUtils;
import com.calrario.webappcommon.utilities.XTMSecurityUtils;
import com.calrario.webappcommon.utilities.dto.ParamTO;
import com.calrario.webappcommon.utilities.exceptions.MissingServletParametersException;
import com.calrario.webappcommon.utilities.parameters.ParameterDTO;
import com.calrario.webappcommon.utilities.parameters.ParametersUtils;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class GeneralServlet extends GeneralSimpleServlet {

    /**
     * Name of the attribute for mailing que stored in application servlet
     * context.
     */
    public static final String MAILING_QUEUE = "mailingQueue";

    private static XTMLogger logger = new XTMLogger(GeneralServlet.class);

    /**
     * ({@inheritDoc}).
     *
     * @throws IOException
     */
    @Override
    protected void process(HttpServletRequest request, HttpServletResponse response) throws IOException {
        logExecutionStart(request);

        try {
            response.setContentType("application/xml; charset=UTF-8");
            ServletResponseUtility.setNoCache(response);
            ServletResponseUtility.setXFrameOptions(response, shouldSetXFrameOptions());
            ServletResponseUtility.setSecurityHeaders(request, response);
            // by default servlet will allow DENY framing in order to preevnt
            // clickjacking but in case of servlets that needs framing in
            // frames/iframes you should override
            // "shouldSetXFrameOptions" method and returns false
            // which means that X-Frame-Options will not be set

            request.setAttribute("real_class_name", this.getClass().getSimpleName());
            try {
                // Shutdown mode produces the same "Session expired." error as a real expired
                // session, and realExecute is not called.
                if (!ShutdownManager.isShutdownMode()) {
                    if (!isSessionExpired(request)) {
                        // Null restrictions and a null object: every parameter is kept and no
                        // original values are looked up.
                        Map<String, ParameterDTO> recivedParameters = readValues(request, null, null);
                        try {
                            assertRequestParameters(recivedParameters);
                        } catch (MissingServletParametersException e) {
                            // A missing required parameter is always logged. It reaches the client
                            // only when the registry flag is on; otherwise execution continues as
                            // if the check had passed.
                            logger.error(ExceptionUtil.getStackTrace(e));
                            if (BaseXTMRegistryHelpers.getCommonContextHelper()
                                    .getShowMisingServletParametersInServletResponse()) {
                                throw e;
                            }
                        }
                        logParameters(recivedParameters);
                        realExecute(request, response);
                    } else {
                        prepareSessionExpiredResponse(request, response);
                    }
                } else {
                    prepareSessionExpiredResponse(request, response);
                }
            } catch (MissingServletParametersException e) {
                // The exception text, built by assertRequestParameters, becomes the error message
                // sent back.
                prepareErrorResponse(request, response, e.getMessage());
            } catch (ProcessorException e) {
                // A ProcessorException is only logged and no error is appended, so the reply holds
                // whatever realExecute buffered before failing, or nothing.
                logger.error(ExceptionUtil.getStackTrace(e));
            } catch (IllegalAccessError e) {
                logger.error(ExceptionUtil.getStackTrace(e));
                prepareErrorResponse(request, response, "Illegal access error occured.");
            } catch (Throwable e) {
                // Any other Throwable, Errors included, is logged and answered with a generic
                // message, so it does not propagate out of process.
                logger.error(ExceptionUtil.getStackTrace(e));
                prepareErrorResponse(request, response, "Error occured.");
            }
            // The buffer attribute exists only after getOutputString has been called; a request
            // nobody wrote to prints nothing.
            if (hasOutputMessages(request)) {
                PrintWriter out = response.getWriter();
                out.print(getOutputString(request).toString());
            }
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            // Write failures are logged, then rethrown wrapped in a new IOException.
            throw new IOException(e);
        } finally {
            logExecutionEnd();
            // Runs on every exit from the try, including the rethrow above, after the timer has
            // been stopped.
            ThreadParametersCollector.getInstance().destroyParameters();
        }
    }

    private void logExecutionStart(HttpServletRequest request) {
        // Each parameter array is flattened to text for the registry entry, e.g. ids=[3, 7]
        // becomes "[3, 7]". The client details from the session are then added under "clientObj".
        Map<String, String[]> parameterMap = RequestUtils.getCopyOfParameterMap(request);
        Map<String, String> projectedMap = Maps.newHashMap();
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            projectedMap.put(entry.getKey(), Arrays.toString(entry.getValue()));
        }
        HttpSession session = request.getSession();
        String clientDetails = Struts2SessionUtils.getClientDetails(session);
        projectedMap.put("clientObj", clientDetails);
        MethodExecutionRegistry.getInstance().addShortLifeItem(this.getClass(), projectedMap);

        IProcessor scriptRunner = null;
        // 30 is kept if getActionMaxTime throws. If only the script lookup throws, the configured
        // time stays and scriptRunner remains null.
        Integer maxExecutionTime = 30;
        try {
            maxExecutionTime = BaseXTMRegistryHelpers.getCommonContextHelper().getActionMaxTime();
            scriptRunner = BaseXTMRegistryHelpers.getCommonContextHelper().getActionTimeExceededScript();
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
        }
        // Started per servlet class; logExecutionEnd closes it, which process does in its finally
        // block.
        XTMTimeCollector.globalStart(this.getClass(), maxExecutionTime, scriptRunner);
    }

    private void logExecutionEnd() {
        XTMTimeCollector.globalEnd();

        // The registry entry is keyed by class, so it is removed the same way it was added.
        MethodExecutionRegistry.getInstance().remove(this.getClass());
    }

    private boolean hasOutputMessages(HttpServletRequest request) {
        // True even for an empty buffer, since getOutputString creates the attribute on first use.
        return request.getAttribute(SERVLET_OUTPUT_MESSAGES) != null;
    }

    protected final String getRealClassName() {
        // Returns the fully qualified name, unlike the simple name stored in the real_class_name
        // request attribute.
        return this.getClass().getName();
    }

    /**
     * Returns true if session has expired.
     *
     * @param request
     * @return
     */
    public abstract boolean isSessionExpired(HttpServletRequest request);

    protected IFifoQueue getMailingQueue() {
        // Null when nothing has stored a queue in the servlet context under MAILING_QUEUE.
        return (IFifoQueue) getServletContext().getAttribute(MAILING_QUEUE);
    }

    /**
     * Reads and stores request parameters to return to servlet.
     *
     * @param request
     * @param restrictedParams array of the parameters to be omitted in process
     * @param object           object used for the persistence framework. If you set this
     *                         parameter to not null object the "originalValue" for each parameter
     *                         will be read from this object.
     * @return
     */
    protected Map<String, ParameterDTO> readValues(HttpServletRequest request, String[] restrictedParams, Object object) {
        // Each name appears once, and the DTO keeps both the first value and the full value array,
        // e.g. tag=a&tag=b gives value a and values [a, b]. Names listed in restrictedParams are
        // skipped.
        Map<String, ParameterDTO> parameters = new HashMap<String, ParameterDTO>();
        Enumeration<String> e = request.getParameterNames();

        while (e.hasMoreElements()) {
            String paramName = e.nextElement();
            if (restrictedParams == null || !ArrayUtils.findInStringTable(restrictedParams, paramName)) {
                ParameterDTO param = new ParameterDTO(paramName, request.getParameter(paramName),
                        request.getParameterValues(paramName),
                        object != null ? ParametersUtils.getParameterValue(object, paramName) : null);
                parameters.put(paramName, param);
            }
        }

        return parameters;
    }

    protected String readPostData(HttpServletRequest request) {
        StringBuffer sb = new StringBuffer();
        try {
            // readLine drops line terminators, so a body with the lines "a" and "b" comes back as
            // "ab".
            BufferedReader reader = request.getReader();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // On failure the error is logged and the text read so far, possibly empty, is
            // returned.
            logger.error(ExceptionUtil.getStackTrace("Cannot read request content", e));
        }
        return sb.toString();
    }

    protected void logParameters(Map<String, ParameterDTO> map) {
        // Logged at xtmdebug level; the map is rendered by ParametersUtils.toXmlString under the
        // "servlet-parameters" name.
        logger.xtmdebug(this.getClass().getName() + ":\n"
                + ParametersUtils.toXmlString("", "servlet-parameters", map, false));
    }

    /**
     * Subclasses return true to make isCSRFTokenValid pass without checking.
     */
    protected boolean isCSRFProtectionDisabled() {
        return false;
    }

    protected boolean isCSRFTokenValid(HttpServletRequest request, HttpServletResponse response) {
        // The || short-circuits, so checkUUST is never called when protection is disabled.
        boolean isValid = isCSRFProtectionDisabled() || XTMSecurityUtils.checkUUST(request, this.getClass());
        if (!isValid) {
            // On failure the status becomes 500 and a JSON error body is written straight to the
            // writer, outside the output buffer. The caller receives false with that body already
            // written.
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            try {
                response.getWriter().write("{\"error\":\"uust-error\"}");
            } catch (IOException e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }

        return isValid;
    }

    /**
     * Prepares error xml response. Sets output message to string buffer.
     *
     * @param request
     * @param response
     * @param message
     */
    protected void prepareErrorResponse(HttpServletRequest request, HttpServletResponse response, String message) {
        // Appends rather than replaces, so several errors in one request are printed together.
        appendResponse(request, ServletResponseUtils.prepareErrorResponse(message));
    }

    /**
     * Prepares xml response informing user about session expiration. Sets output
     * message to string buffer.
     *
     * @param request
     * @param response
     */
    protected void prepareSessionExpiredResponse(HttpServletRequest request, HttpServletResponse response) {
        // process uses the same wording for shutdown mode.
        appendResponse(request, ServletResponseUtils.prepareErrorResponse("Session expired."));
    }

    protected void appendResponse(HttpServletRequest request, CharSequence responseStr) {
        getOutputString(request).append(responseStr);
    }

    protected List<ParamTO> getRequiredRequestParameters() {
        // No required parameters by default, so assertRequestParameters never throws unless a
        // subclass overrides this.
        return Lists.newArrayList();
    }

    private void assertRequestParameters(Map<String, ?> receivedParameters) throws MissingServletParametersException {
        // Example: with requirements [userId or login] and [projectId] and only projectId
        // received, the message starts "Missing parameters: userId, login". It is followed by the
        // required lists and then the received names.
        StringBuilder sb = new StringBuilder();
        // A holder is used because a lambda cannot assign a local boolean.
        BooleanHolder throwException = new BooleanHolder();
        List<ParamTO> requiredRequestParameters = getRequiredRequestParameters();

        sb.append("Missing parameters: ");

        // Every requirement is checked before deciding, so the message lists all missing groups,
        // not just the first.
        requiredRequestParameters.stream()
                .forEach(o -> checkParameter(receivedParameters, o.getAlternativeParam(), sb, throwException));

        if (throwException.getValue()) {
            sb.append(" Servlet excepted parameters: ");
            requiredRequestParameters.forEach(o -> {
                sb.append(o);
                sb.append(", ");
            });

            sb.append("but recived parameters: ");
            receivedParameters.keySet().forEach(o -> {
                sb.append(o);
                sb.append(", ");
            });
            throw new MissingServletParametersException(sb.toString());
        }
    }

    private void checkParameter(Map<String, ?> receivedParameters, List<String> alternativeParameters,
                                StringBuilder sb, BooleanHolder throwException) {
        boolean setThrow = true;
        // Any one name from the group being present satisfies it. An empty group never does, and
        // it adds an empty entry to the message.
        for (String required : alternativeParameters) {
            if (receivedParameters.containsKey(required)) {
                setThrow = false;
                break;
            }
        }
        if (setThrow) {
            if (throwException.getValue()) {
                sb.append(", ");
            }
            sb.append(String.join(", ", alternativeParameters));
            throwException.setValue(true);
        }
    }

    private class BooleanHolder {

        /**
         * Starts false; only checkParameter sets it, and only to true.
         */
        private boolean value = false;

        public boolean getValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

    }
}
