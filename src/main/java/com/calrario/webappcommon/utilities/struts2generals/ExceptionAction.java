/*
 * Renders the error page. It collects exceptions recorded on the request during action or JSP
 * handling, plus one parked in the session, logs them, and exposes them as a list of (exception,
 * stack) tuples in the request attribute "throwable". The details are left out when the common
 * context says they should be hidden. A request of type "uust-error" skips all of this and
 * forwards straight to its own result.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Action called to render jsp presenting an exception.
 */
public class ExceptionAction extends GeneralAction {

    private static final long serialVersionUID = -7199003763938961687L;

    private static XTMLogger logger = new XTMLogger(ExceptionAction.class);

    public String mainExecute() {
        String errorType = getRequest().getParameter("type");
        // Returns early, so neither the request nor the session exception is read or cleared for
        // this type.
        if ("uust-error".equals(errorType)) {
            setFindForward("uust-error"); 
            return getFindForward();
        }
        logger.info("Exception action");
        setFindForward("success");
        List<Tuple<Object, Object>> exceptions = new ArrayList<>();
        Tuple<Object, Object> actionException = readActionException();
        if (actionException != null) {
            exceptions.add(actionException);
        }
        Tuple<Object, Object> jspException = readJspException();
        if (jspException != null) {
            exceptions.add(jspException);
        }
        // Defaults to true, so details are shown if the registry lookup throws.
        boolean shouldShowExceptionDetails = true;

        try {
            CommonContextHelper commonContext = BaseXTMRegistryHelpers.getCommonContextHelper();
            shouldShowExceptionDetails = commonContext.shouldShowExceptionDetails();
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        if (shouldShowExceptionDetails) {
            getRequest().setAttribute("throwable", exceptions);

        } else {
            logger.warn("Exception won't be shown in the interface");
        }

        return getFindForward();
    }

    /**
     * Method returning recent user generated exception.
     * 
     * @return exception user generated exception
     */
    private Tuple<Object, Object> readActionException() {
        Tuple<Object, Object> exception = null;
        Object exceptionValue = getRequest().getAttribute("exception");
        Object stackValue = getRequest().getAttribute("exceptionStack");
        // Falls back to the servlet container's JSP exception attribute with an empty stack, so a
        // tuple is built whenever either attribute is present.
        if (exceptionValue == null) {
            exceptionValue = getRequest().getAttribute("javax.servlet.jsp.jspException");
            stackValue = "";
        }
        // An action exception without an "exceptionStack" attribute produces no tuple.
        if ((exceptionValue != null) && (stackValue != null)) {
            exception = new Tuple<Object, Object>(exceptionValue, stackValue);
            logger.error(exceptionValue);
            logger.error(stackValue);
        }
        return exception;
    }

    /**
     * Method returning recent exception related to JSP
     * 
     * @return exception recent exception related to JSP
     */
    private Tuple<Object, Object> readJspException() {
        Tuple<Object, Object> exception = null;
        Object throwable = getHttpSession().getAttribute("throwable");
        // Only a Tuple stored under "throwable" is used; any other object there is ignored but
        // still removed below.
        if (throwable != null && throwable instanceof Tuple<?, ?>) {
            exception = (Tuple<Object, Object>) throwable;
            logger.error(exception.getLeft());
            logger.error(exception.getRight());
        }
        // Removed unconditionally, so a session-stored exception is shown on one error page only.
        getHttpSession().removeAttribute("throwable");
        return exception;
    }

    /**
     * Overrides the base check so the error page still renders during shutdown instead of
     * forwarding to the session-expired screen.
     */
    protected boolean isShutdownMode() {
        return false;
    }
}
