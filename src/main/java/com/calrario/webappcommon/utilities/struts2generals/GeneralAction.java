/*
 * Base class for Struts actions. execute wraps each subclass's mainExecute with per-request setup
 * and teardown: timing and execution-registry entries, no-cache headers, the locale from the
 * session, the page title and active menu tab, and messages carried over in the session from an
 * earlier request. It then checks for shutdown and invalidated sessions, and afterwards sets the
 * security headers. Struts injects the request, response, session map and params through the aware
 * interfaces before execute, and most helpers dereference the request, so they work only after
 * that injection. The remaining helpers fetch HTML-escaped localized messages, move values between
 * the request, the session and parameters, and record error and success messages that can be kept
 * in the session across a redirect.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.google.common.collect.Maps;
import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.config.entities.Parameterizable;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.fifo.IFifoQueue;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.methodexecution.MethodExecutionRegistry;
import com.calrario.common.parameterscollector.ThreadParametersCollector;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.timecollector.XTMTimeCollector;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.login.SessionInvalidator;
import com.calrario.webappcommon.passwordedservlets.ShutdownManager;
import com.calrario.webappcommon.utilities.BrowserAvailabilityManager;
import com.calrario.webappcommon.utilities.FormValidatorItem;
import com.calrario.webappcommon.utilities.menu.MainMenu;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * Base action class for struts actions.
 * 
 */
public abstract class GeneralAction extends ActionSupport implements ServletRequestAware, ServletResponseAware,
        SessionAware, Parameterizable {
    private static XTMLogger logger = new XTMLogger(GeneralAction.class);
    /**
     * Session keys shared by saveMessagesToSession and readMessagesFromSession. Both sides use
     * these constants, so the literal values only have to stay consistent with each other.
     */
    public static final String SUCCESS_MESSAGES_SAVED_IN_SESSION = "success_messages_saved_in_sesion";
    public static final String ERROR_MESSAGES_SAVED_IN_SESSION = "error_messages_saved_in_sesion";

    /**
     * Prefix that gives session keys written by setParameter their own namespace. For example,
     * "id" is stored as "parameterid".
     */
    private static final String PARAMETER = "parameter";

    private static final long serialVersionUID = 8302987985489688222L;
    /**
     * Null until execute reads it from the session, and the getMessage helpers dereference it, so
     * they must not be called before execute.
     */
    private IMessages calraRioLocale = null;
    private HttpServletRequest request = null;
    private HttpServletResponse response = null;
    // Own struts params storage.
    private Map<String, String> strutsParams;
    private String findForward = null;
    private Map<String, Object> session;

    /**
     * Overriden execute method.
     */
    @Override
    public String execute() throws Exception {

        String forward = null;

        try {

            // The setup steps run in this order so that the locale, page title and carried-over
            // messages are all in place before mainExecute sees the request.
            logger.info("Action" + this.getClass().getSimpleName() + " started");
            logExecutionStart();
            ServletResponseUtility.setNoCache(this.getResponse());
            // The locale comes from the session attribute "locale"; when it is missing,
            // "localeCode" falls back to the default language so pages can still use it.
            calraRioLocale = (IMessages) request.getSession().getAttribute("locale");
            request.getSession().setAttribute("localeCode",
                    (calraRioLocale != null) ? calraRioLocale.getLocale() : LocaleIANACodes.DEFAULT_LANGUAGE);
            // Runs before mainExecute, so the menu tab is active even when the action forwards
            // elsewhere.
            savePageTitle(); // saves page title to session
            // now I'll check if I can find messages passed from previous actions in the session
            readMessagesFromSession();
            // now let's invoke the main execute
            if (!isShutdownMode()) {
                // if session invalidated - destroy the session 
                if (SessionInvalidator.isSessionInvalidated(getHttpSession())) {
                    // An invalidated session is destroyed and mainExecute is never run for it.
                    getHttpSession().invalidate();
                    forward = "logout-out-by-another-user";
                } else {
                    // The access time is updated only for live sessions that go on to mainExecute.
                    BrowserAvailabilityManager.getInstance().updateLastUserAccessTime(getHttpSession());
                    forward = mainExecute();
                }
            } else {// go to the screen about session expiration
                forward = "session-global-expired";
            }
            // Headers are set after mainExecute and are skipped when it throws, because the
            // exception jumps straight to the catch block.
            ServletResponseUtility.setXFrameOptions(this.getResponse(), shouldSetXFrameOptions());
            ServletResponseUtility.setSecurityHeaders(getRequest(), this.getResponse());

        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            // Rethrown after logging so that Struts exception mapping still handles it.
            throw e;
        } finally {
            logger.info("Action" + this.getClass().getSimpleName() + " finished");
            logExecutionEnd();
            // Runs even on failure, so a pooled thread does not carry this request's parameters
            // into the next one it serves.
            ThreadParametersCollector.getInstance().destroyParameters();
        }

        return forward;
    }

    private void logExecutionStart() {
        IProcessor scriptRunner = null;
        // Fallback of 30 when the registry throws ProcessorException; in that case scriptRunner
        // stays null.
        Integer maxExecutionTime = 30;
        try {
            maxExecutionTime = BaseXTMRegistryHelpers.getCommonContextHelper().getActionMaxTime();
            scriptRunner = BaseXTMRegistryHelpers.getCommonContextHelper().getActionTimeExceededScript();
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
        }

        XTMTimeCollector.globalStart(this.getClass(),
                maxExecutionTime, scriptRunner);

        Map<String, String[]> parameterMap = getRequest().getParameterMap();
        Map<String, String> projectedMap = Maps.newHashMap();
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            // Multi-valued parameters are flattened for the registry entry. For example, ids=[1,2]
            // is stored as "[1, 2]".
            projectedMap.put(entry.getKey(), Arrays.toString(entry.getValue()));
        }

        // Keyed by the action class; logExecutionEnd removes the entry under the same key.
        MethodExecutionRegistry.getInstance().addShortLifeItem(this.getClass(), projectedMap);
    }

    private void logExecutionEnd() {
        XTMTimeCollector.globalEnd();

        MethodExecutionRegistry.getInstance().remove(this.getClass());
    }

    /**
     * Subclasses override this to keep working during shutdown; ExceptionAction returns false.
     */
    protected boolean isShutdownMode() {
        return ShutdownManager.isShutdownMode();
    }

    /**
     * Subclasses return false so that ServletResponseUtility can allow the page to be framed.
     */
    protected boolean shouldSetXFrameOptions() {
        return true;
    }

    /**
     * This is main execute method which will be overriden. It should be completed by children.
     */
    protected abstract String mainExecute() throws Exception;

    /**
     * Returns value which indicates that the session has no locale set.
     * 
     * @return true if there is no locale in the session.
     */
    public boolean isSessionExpired() {
        // True when there is no "locale" attribute, which execute relies on as the sign of a
        // logged-in session.
        boolean resp = true;
        if (request.getSession().getAttribute("locale") != null) {
            resp = false;
        }
        return resp;
    }

    protected IFifoQueue getMailingQueue() {
        // Read from the servlet context, so all sessions share one queue; the result is null if
        // the attribute was never set.
        return (IFifoQueue) request.getSession().getServletContext().getAttribute("mailingQueue");
    }

    /**
     * Returns value "nohead" to identify that window has no head frame.
     */
    public boolean isNohead() {

        boolean resp = false;
        Object obj = getHttpSession().getAttribute("nohead");
        // Only the String "true" counts; a Boolean TRUE attribute would leave this false.
        if ((obj != null) && "true".equals(obj)) {
            resp = true;
        }
        return resp;
    }

    /**
     * Adds new action error to internal error vector of action messages.
     * 
     * @param group
     * @param localeElement
     */
    protected void addErrorMessage(String group, String localeElement) {
        addActionError(getMessage(group, localeElement));
    }

    /**
     * Adds new action error to internal error vector of action messages. It takes in account also placeholders for
     * messages.
     * 
     * @param group
     * @param localeElement
     * @param replacements
     */
    protected void addErrorMessage(String group, String localeElement, String[] replacements) {
        addActionError(getMessage(group, localeElement, replacements));
    }

    /**
     * Adds set of messages to internal error vector of action messages.
     * 
     * @param errorMessages
     */
    protected void addErrorMessages(List<String> errorMessages) {
        // A null list throws; null entries are skipped.
        for (Iterator it = errorMessages.iterator(); it.hasNext();) {

            String message = (String) it.next();

            if (message != null) {
                // if the message is null - we should not add it, because it doesn't exist in the locale
                addActionError(message);
            }
        }
    }

    /**
     * Adds a success message to internal vector of action messages. Activation of this method doesn't mean that all is
     * OK. User can anyway get some problem after this. It doesn't influence on a transaction.
     * 
     * @param group
     * @param localeElement
     */
    protected void addSuccessMessage(String group, String localeElement) {
        addActionMessage(getMessage(group, localeElement));
    }

    /**
     * Adds a new success message and take in account placeholders & replacements for them.
     * 
     * @param group
     * @param localeElement
     * @param replacements
     */
    protected void addSuccessMessage(String group, String localeElement, String[] replacements) {
        addActionMessage(getMessage(group, localeElement, replacements));
    }

    /**
     * Adds a set of success messages.
     * 
     * @param successMessages
     */
    protected void addSuccessMessages(List<String> successMessages) {
        for (Iterator it = successMessages.iterator(); it.hasNext();) {

            String message = (String) it.next();

            if (message != null) {
                // if the message is null - we should not add it, because it doesn't exist in the locale
                addActionMessage(message);
            }
        }
    }

    protected void addMessages(List<String> errorMessages, List<String> successMessages) {

        // Success messages are added before errors; the two lists are stored separately, so the
        // order only matters within each kind.
        addSuccessMessages(successMessages);
        addErrorMessages(errorMessages);
    }

    /**
     * Returns a message from locale and gives a possibility to do filter.
     * 
     * @return message from a locale.
     */
    protected String getMessage(String group, String localeElement) {
        // Returns null for a missing key; otherwise the text is HTML-escaped, so "a < b" becomes
        // "a &lt; b".
        String text = this.calraRioLocale.get(group, localeElement);
        if (text != null) {
            text = StringEscapeUtils.escapeHtml4(text);
            text = text.replace("'", "\\'");
        }
        return text;
    }

    /**
     * Returns a message from locale and gives a possibility to do filter, and taking in account placeholder.
     * 
     * @return message from a locale.
     */
    protected String getMessage(String group, String localeElement, String[] replacements) {
        // Placeholders are filled before escaping, so the inserted replacement values are escaped
        // as well.
        String text = this.calraRioLocale.get(group, localeElement, replacements);
        text = StringEscapeUtils.escapeHtml4(text);
        text = text.replace("'", "\\'");
        return text;
    }

    protected String getMessageXmlEscaped(String group, String localeElement) {
        String text = this.calraRioLocale.get(group, localeElement);
        if (text != null) {
            // XML 1.1 escaping, for text placed into XML rather than HTML output.
            text = StringEscapeUtils.escapeXml11(text);
            text = text.replaceAll("'", "\\'");
        }
        return text;
    }

    /**
     * Returns message from locale and gives another possibility to do filter taking in account placeholder and
     * replacements for them.
     * 
     * @return message from a locale.
     */
    protected String getMessage(String group, String localeElement, Map<String, String> replacements) {
        String text = calraRioLocale.get(group, localeElement, replacements);
        text = StringEscapeUtils.escapeHtml4(text);
        text = text.replace("'", "\\'");
        return text;
    }

    /**
     * Saves the servlet path as page title to session and activates the matching menu tab.
     */
    protected void savePageTitle() {
        // The servlet path, for example "/projects/list.action", serves as the page title key.
        String pageTitle = this.request.getServletPath();

        this.request.getSession().setAttribute("page_title", pageTitle);

        // Also marks the menu tab that matches this request as active.
        MainMenu.readAndActivateTab(this.request);
    }

    /**
     * Disables menu items
     */
    protected void disableMenuItem(String linke) {
        MainMenu.disableMenuItem(this.request, linke);
    }

    /**
     * Enables menu items
     */
    protected void enableMenuItem(String link) {
        MainMenu.enableMenuItem(this.request, link);
    }

    /**
     * We save form errors into request.
     * 
     * @param items
     */
    protected void saveFormValidationToRequest(Map<String, FormValidatorItem> items) {
        if (items != null) {
            for (FormValidatorItem item : items.values()) {
                // Each field's message goes to "<fieldName>_error"; for example, field "email"
                // yields "email_error".
                getRequest().setAttribute(item.getFieldName() + "_error", item.getMessage());
            }
        }
    }

    /**
     * All success and error messages are saved in session, to be able to restore the messages later.
     */
    protected void saveMessagesToSession() {
        // Pairs with readMessagesFromSession, which restores these on the next action's execute,
        // so messages survive a redirect.
        this.getHttpSession().setAttribute(GeneralAction.ERROR_MESSAGES_SAVED_IN_SESSION, getActionErrors());
        this.getHttpSession().setAttribute(GeneralAction.SUCCESS_MESSAGES_SAVED_IN_SESSION, getActionMessages());
    }

    /**
     * Method checks if there are some messages saved in session, we add them to action messages and remove them from
     * the session.
     */
    @SuppressWarnings(value = "unchecked")
    private void readMessagesFromSession() {

        Collection<String> errorMessages, successMessages;

        // The casts are unchecked; the attributes are expected to hold the collections written by
        // saveMessagesToSession.
        errorMessages = (Collection<String>) getHttpSession().getAttribute(GeneralAction.ERROR_MESSAGES_SAVED_IN_SESSION);
        successMessages = (Collection<String>) getHttpSession().getAttribute(GeneralAction.SUCCESS_MESSAGES_SAVED_IN_SESSION);

        if (errorMessages != null) {
            for (String message : errorMessages) {
                // Null and empty strings are dropped so they don't render as blank messages.
                if ((message != null) && !"".equals(message)) {
                    // we put as error message only not empty messages
                    addActionError(message);
                }
            }
        }

        if (successMessages != null) {
            for (String message : successMessages) {
                if ((message != null) && !"".equals(message)) {
                    // we put as success message only not empty messages
                    addActionMessage(message);
                }
            }
        }

        // clean up
        getHttpSession().removeAttribute(GeneralAction.ERROR_MESSAGES_SAVED_IN_SESSION);
        // Both keys are removed, so carried-over messages are shown once.
        getHttpSession().removeAttribute(GeneralAction.SUCCESS_MESSAGES_SAVED_IN_SESSION);
    }

    /*----------------------------- Attributes getters, setters -------------------------- */

    /**
     * Saved passed object into request with name "name".
     * 
     * @param name
     * @param object
     */
    protected void saveToRequest(String name, Object object) {
        getRequest().setAttribute(name, object);
    }

    /**
     * Saved passed object into session with name "name".
     * 
     * @param name
     * @param object
     */
    protected void saveToSession(String name, Object object) {
        getHttpSession().setAttribute(name, object);
    }

    protected Object readFromSession(String name) {
        return getHttpSession().getAttribute(name);
    }

    protected void removeFromSession(String name) {
        getHttpSession().removeAttribute(name);
    }

    /**
     * The order of lookup is request parameter, then request attribute, then a session value from
     * setParameter. For example, after setParameter("id", "5"), a later getParameter("id") with no
     * "id" in the request returns "5" and removes it. The attribute values must be Strings or the
     * casts throw.
     */
    protected String getParameter(String name) {

        /*
         * We have 3 variants to read parameter value: 1. we try to read it from the request. 2. if it's not found
         * there, then we try to read it from request attributes. 3. if it's not found in request attributes, then we
         * try to read it from session.
         */

        String parameter = getRequest().getParameter(name);

        if (parameter == null) {
            // trying to get from request attributes
            parameter = (String) getRequest().getAttribute(name);
        }

        if (parameter == null) {
            // trying to get from session
            parameter = (String) getHttpSession().getAttribute(PARAMETER + name);
            // removing the parameter from session
            getHttpSession().removeAttribute(PARAMETER + name);
        }

        return parameter;
    }

    protected void removeParameter(String name) {

        // Request parameters themselves cannot be removed; only the attribute and the session copy
        // are cleared.
        getRequest().removeAttribute(name);
        // removing the parameter from session
        getHttpSession().removeAttribute(PARAMETER + name);
    }

    protected void setParameter(String name, String value) {
        getHttpSession().setAttribute(PARAMETER + name, value);
    }

    /*-------------- setters, getters -----------------------------*/
    public void setFindForward(String findForward) {
        this.findForward = findForward;
    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public IMessages getCalraRioLocale() {
        return calraRioLocale;
    }

    public String getCalraRioLocaleCode() {
        // Falls back to the default language before execute has loaded a locale or when the
        // session has none.
        return calraRioLocale == null ? LocaleIANACodes.DEFAULT_LANGUAGE : calraRioLocale.getLocale();
    }

    public LocaleIANACodes.LANGUAGE_CODE getCalraRioLanguageCode() {
        LocaleIANACodes.LANGUAGE_CODE code = null;
        String localeCode = getCalraRioLocaleCode();
        code = LocaleUtils.getLanguageEnum(localeCode);
        return code;
    }

    public Map<String, String> getCalraRioLanguagesMap() {
        // Unchecked cast of the session attribute "LANGS_MAP"; returns null when it is absent.
        Map<String, String> languagesMap = (Map<String, String>) getHttpSession().getAttribute("LANGS_MAP");
        return languagesMap;
    }

    public List<LanguageCode> getCalraRioLanguageCodes() {
        List<LanguageCode> languageCodes = (List<LanguageCode>) getHttpSession().getAttribute("LANGS");
        return languageCodes;
    }

    public void setCalraRioLocale(IMessages calraRioLocale) {
        this.calraRioLocale = calraRioLocale;
    }

    public String getFindForward() {
        return findForward;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public HttpSession getHttpSession() {
        // The no-argument getSession creates a session when none exists, so calling this never
        // returns null.
        return request.getSession();
    }

    public Map<String, String> getStrutsParams() {
        return strutsParams;
    }

    public void setSession(Map<String, Object> session) {
        this.session = session;
    }

    /**
     * Adds an action parameter.
     */
    public void addParam(String name, String value) {
        strutsParams.put(name, value);
    }

    public Map<String, String> getParams() {
        return strutsParams;
    }

    public void setParams(Map<String, String> params) {
        strutsParams = params;
    }

    /**
     * Parameters named in restrictedParams are left out, and null means none are. Only the first
     * value of a multi-valued parameter is kept, through getParameter.
     */
    protected Map<String, String> readSimpleParameters(String[] restrictedParams) {
        Map<String, String> parameters = new HashMap<>();
        Enumeration<String> paramNames = request.getParameterNames();
        while (paramNames.hasMoreElements()) {
            String paramName = paramNames.nextElement();
            if (restrictedParams == null ||
                    (restrictedParams != null && !ArrayUtils.findInStringTable(restrictedParams, paramName))) {

                String paramValue = request.getParameter(paramName);
                if (paramValue != null) {
                    parameters.put(paramName, paramValue);
                }
            }
        }
        return parameters;
    }

    public Map<String, Object> getSession() {
        return this.session;
    }

    protected void writeResponse(String responseStr) {
        try {
            getResponse().getWriter().write(responseStr);
        } catch (IOException e) {
            // Write failures are logged and not passed on, so the caller cannot tell whether the
            // response was sent.
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }

}
