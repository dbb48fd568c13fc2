/*
 * Base for servlets that answer only POST: HEAD, OPTIONS, PUT and GET are overridden to do
 * nothing. doPost hands every request to process, which calls the subclass's realExecute and then
 * prints the request's output buffer as XML. Per-request state lives in request attributes: a
 * lazily created output StringBuffer plus lists of error and success messages. The IMessages
 * locale lives in the session, so getMessage and the save methods need it stored there first.
 * Parameter-reading and logging helpers complete the class.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.parameterscollector.ThreadParametersCollector;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.common.text.ArrayUtils;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.passwordedservlets.ShutdownManager;
import com.calrario.webappcommon.utilities.parameters.ParameterDTO;
import com.calrario.webappcommon.utilities.parameters.ParametersUtils;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

public abstract class GeneralSimplePostOnlyServlet extends HttpServlet {

	/**
	 * Session attribute key under which setLocale stores, and getLocale reads, the IMessages
	 * object.
	 */
	public static final String LOCALE = "locale";
	/**
	 * Message key placed in each ActionMessage built by saveErrorMessage and saveMessage, with the
	 * resolved text as its argument.
	 */
	public static final String MAIN_MESSAGE = "main.message";
	/**
	 * Name of the request attribute for storing success messages used in
	 * servlet.
	 * 
	 * @see GeneralSimpleServlet#getServletSuccessMessages(HttpServletRequest)
	 */
	public static final String SERVLET_SUCCESS_MESSAGES = "servlet_success_messages";
	/**
	 * Name of the request attribute for storing error messages used in servlet.
	 * 
	 * @see GeneralSimpleServlet#getServletErrorMessages(HttpServletRequest)
	 */
	public static final String SERVLET_ERROR_MESSAGES = "servlet_error_messages";
	/**
	 * Name of the request attribute for storing output messages used in
	 * servlet.
	 * 
	 * @see GeneralServlet#getOutputString(HttpServletRequest)
	 */
	public static final String SERVLET_OUTPUT_MESSAGES = "servlet_output_messages";

	private static XTMLogger logger = new XTMLogger(GeneralSimplePostOnlyServlet.class);

	/**
	 * These bodies are empty and return without writing anything, so only POST reaches process.
	 */
	@Override
	protected void doHead(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
	}

	@Override
	protected void doOptions(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
	}

	@Override
	protected void doPut(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
	}

	/**
	 * Also empty, so a GET request gets no body.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	}

	public void doPost(final HttpServletRequest request, final HttpServletResponse response)
			throws IOException, ServletException {
		process(request, response);
	}

	/**
	 * Executes the servlet and writes its output to the response.
	 * 
	 * @throws IOException
	 */
	protected void process(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
		// The writer is fetched before realExecute runs. If fetching it fails, realExecute is
		// skipped and out stays null, so nothing is printed, not even the error appended below.
		try {
			response.setContentType("application/xml; charset=UTF-8");
			ServletResponseUtility.setNoCache(response);

			PrintWriter out = null;
			try {
				out = response.getWriter();
				// In shutdown mode realExecute is skipped and the same "Session expired." XML
				// error used elsewhere is appended.
				if (!ShutdownManager.isShutdownMode()) {
					realExecute(request, response);
				} else {
					getOutputString(request).append(ServletResponseUtils
							.prepareErrorResponse("Session expired."));
				}
			} catch (Exception e) {
				// Any exception from realExecute is logged and turned into a generic error,
				// appended after whatever the subclass already buffered.
				logger.error("Error", e);
				getOutputString(request).append(
						ServletResponseUtils.prepareErrorResponse("Error occured."));
			}

			if (out != null) {
				// The buffer is printed whole at the end; if nothing was appended, an empty buffer
				// is created here and nothing visible is printed.
				out.print(getOutputString(request).toString());
			}
		} catch (Exception e) {
			// Failures outside the inner handler, such as setting headers or printing, are logged
			// and rethrown as IOException.
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new IOException(e);
		} finally {
			// Clears the thread's collected parameters on every exit, including the rethrow.
			ThreadParametersCollector.getInstance().destroyParameters();
		}
	}

	/**
	 * Use this method instead of <code>doPost</code>.
	 * 
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public abstract void realExecute(final HttpServletRequest request, final HttpServletResponse response)
			throws Exception;

	/**
	 * Returns session object for the given request
	 * 
	 * @param request
	 * @return
	 */
	protected HttpSession getSession(HttpServletRequest request) {
		// getSession() creates a session when none exists, so callers always receive one.
		return request.getSession();
	}

	/**
	 * Save error message in the request for further display.
	 * 
	 * @param request
	 * @param group
	 * @param localeElement
	 * @return saved message
	 */
	protected String saveErrorMessage(HttpServletRequest request, ActionMessages messages, String group,
			String localeElement) {
		// Same as the five-argument form with no replacements.
		return saveErrorMessage(request, messages, group, localeElement, null);
	}

	/**
	 * Save error message with an arguments in the request for further
	 * display.
	 * 
	 * @param request
	 * @param group
	 * @param localeElement
	 * @param replacements
	 * @return saved message
	 */
	protected String saveErrorMessage(HttpServletRequest request, ActionMessages messages, String group,
			String localeElement, String[] replacements) {
		// Resolves the text from the session locale, then records it twice: in the Struts
		// ActionMessages under "error" and in the request's error list. The same text is returned.
		String message = this.getMessage(request, group, localeElement, replacements);
		messages.add("error", new ActionMessage(MAIN_MESSAGE, message));
		this.getServletErrorMessages(request).add(message);
		return message;
	}

	/**
	 * Save message in the request for further display.
	 * 
	 * @param request
	 * @param group
	 * @param localeElement
	 * @return saved message
	 */
	protected String saveMessage(HttpServletRequest request, ActionMessages messages, String group,
			String localeElement) {
		// Same as the five-argument form with no replacements.
		return saveMessage(request, messages, group, localeElement, null);
	}

	/**
	 * Save message with an arguments in the request for further display.
	 * 
	 * @param request
	 * @param group
	 * @param localeElement
	 * @param replacements
	 * @return saved message
	 */
	protected String saveMessage(HttpServletRequest request, ActionMessages messages, String group,
			String localeElement, String[] replacements) {
		String message = this.getMessage(request, group, localeElement, replacements);
		// Recorded under the "message" property and in the success list, mirroring
		// saveErrorMessage.
		messages.add("message", new ActionMessage(MAIN_MESSAGE, message));
		this.getServletSuccessMessages(request).add(message);
		return message;
	}

	/**
	 * Returns message from a locale destination.
	 * 
	 * @param request
	 * @param group
	 * @param localeElement
	 * @return
	 * @see IMessages
	 */
	protected String getMessage(HttpServletRequest request, String group, String localeElement) {
		// Requires an IMessages under LOCALE in the session; if none was set, getLocale returns
		// null and this call throws NullPointerException.
		return this.getLocale(request).get(group, localeElement);
	}

	/**
	 * Returns message from a locale destination with arguments.
	 * 
	 * @param request
	 * @param group
	 * @param localeElement
	 * @param replacements
	 * @return
	 * @see IMessages
	 */
	protected String getMessage(HttpServletRequest request, String group, String localeElement, String[] replacements) {
		return this.getLocale(request).get(group, localeElement, replacements);
	}

	/**
	 * Returns servlet error messages.
	 * 
	 * @param request
	 * @return
	 * @see GeneralSimpleServlet#SERVLET_ERROR_MESSAGES
	 * @see ActionMessage
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getServletErrorMessages(HttpServletRequest request) {
		// Created on the first call and stored on the request, so every later call in the same
		// request appends to the same list.
		List<String> messages = (List<String>) request.getAttribute(SERVLET_ERROR_MESSAGES);
		if (messages == null) {
			messages = new ArrayList<String>();
			request.setAttribute(SERVLET_ERROR_MESSAGES, messages);
		}
		return messages;
	}

	/**
	 * Returns servlet success messages.
	 * 
	 * @param request
	 * @return
	 * @see GeneralSimpleServlet#SERVLET_SUCCESS_MESSAGES
	 * @see ActionMessage
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getServletSuccessMessages(HttpServletRequest request) {
		// Same lazy per-request list as getServletErrorMessages, kept under its own attribute.
		List<String> messages = (List<String>) request.getAttribute(SERVLET_SUCCESS_MESSAGES);
		if (messages == null) {
			messages = new ArrayList<String>();
			request.setAttribute(SERVLET_SUCCESS_MESSAGES, messages);
		}
		return messages;
	}

	/**
	 * Returns locale object from the session.
	 * 
	 * @param request
	 * @return
	 */
	protected IMessages getLocale(HttpServletRequest request) {
		// Null until something stores a value under LOCALE, such as setLocale.
		return (IMessages) request.getSession().getAttribute(LOCALE);
	}

	/**
	 * Stores locale object in the session.
	 * 
	 * @param request
	 * @param messages
	 */
	protected void setLocale(HttpServletRequest request, IMessages messages) {
		// Stored per session, so the choice holds for later requests from the same client.
		request.getSession().setAttribute(LOCALE, messages);
	}

	/**
	 * Returns servlet output xml string.
	 * 
	 * @param request
	 * @return
	 * @see GeneralSimpleServlet#SERVLET_OUTPUT_MESSAGES
	 */
	protected StringBuffer getOutputString(HttpServletRequest request) {
		// Created on first use and stored as a request attribute; GeneralServlet treats the
		// attribute's existence as the signal to print.
		StringBuffer output = (StringBuffer) request.getAttribute(SERVLET_OUTPUT_MESSAGES);
		if (output == null) {
			output = new StringBuffer();
			request.setAttribute(SERVLET_OUTPUT_MESSAGES, output);
		}
		return output;
	}

	/**
	 * Saves an exception as an error.
	 * 
	 * @param request
	 * @param e
	 *            - an exception to be recorded.
	 */
	public void logError(HttpServletRequest request, Exception e) {
		// Passes the exception object itself, so the full throwable reaches the logger, with the
		// simple class name as the message.
		logger.error(this.getClass().getSimpleName(), e);
	}

	/**
	 * Informational method.
	 * 
	 * @param request
	 * @param e
	 *            - an exception to be recorded.
	 */
	public void logInfo(HttpServletRequest request, Exception e) {
		// Logs only the exception message, prefixed with the simple class name, without its stack
		// trace.
		logger.info(this.getClass().getSimpleName() + ": " + e.getMessage());
	}

	/**
	 * Debug method.
	 * 
	 * @param request
	 * @param e
	 *            - an exception to be recorded.
	 */
	public void logDebug(HttpServletRequest request, Exception e) {
		// Debug counterpart of logInfo: message only, at debug level.
		logger.debug(this.getClass().getSimpleName() + ": " + e.getMessage());
	}

	/**
	 * Saves an error to Application server logs.
	 * 
	 * @param message
	 *            - a message to be recorded.
	 */
	public void logError(HttpServletRequest request, String message) {
		// These String variants prefix the message with the simple class name, e.g. "MyServlet:
		// text".
		logger.error(this.getClass().getSimpleName() + ": " + message);
	}

	/**
	 * Saves an information to Application server logs.
	 * 
	 * @param message
	 *            - a message to be recorded.
	 */
	public void logInfo(HttpServletRequest request, String message) {
		logger.info(this.getClass().getSimpleName() + ": " + message);
	}

	/**
	 * Saves a debug information to Application server logs.
	 * 
	 * @param message
	 *            - a message to be recorded.
	 */
	public void logDebug(HttpServletRequest request, String message) {
		logger.debug(this.getClass().getSimpleName() + ": " + message);
	}

	/**
	 * Reads and stores request parameters to return to servlet.
	 * 
	 * @param request
	 * @param restrictedParams
	 *            array of the parameters to be omitted in process
	 * @param object
	 *            object used for the persistence framework. If you set this
	 *            parameter to not null object the "originalValue" for each
	 *            parameter will be read from this object.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, ParameterDTO> readParameters(HttpServletRequest request, String[] restrictedParams,
			Object object) {
		// Same logic as GeneralServlet.readValues: each name appears once, the first value and all
		// values are kept, restricted names are skipped, and original values are read from object
		// when it is non-null.
		Map<String, ParameterDTO> parameters = new HashMap<String, ParameterDTO>();
		Enumeration<String> e = request.getParameterNames();

		while (e.hasMoreElements()) {
			String paramName = e.nextElement();
			if (restrictedParams == null || !ArrayUtils.findInStringTable(restrictedParams, paramName)) {
				ParameterDTO param = new ParameterDTO(paramName, request.getParameter(paramName),
						request.getParameterValues(paramName), object != null ? ParametersUtils.getParameterValue(
								object, paramName) : null);
				parameters.put(paramName, param);
			}
		}

		return parameters;
	}

	/**
	 * Read and store request parameters ferom request.
	 * 
	 * @param request
	 * @param restrictedParams
	 *            array of the parameters to be omitted in process
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, String> readSimpleParameters(HttpServletRequest request, String[] restrictedParams) {
		// Keeps only the first value per name and drops names whose value is null. For example,
		// user=a&user=b&password=x with restrictedParams {"password"} yields {user=a}.
		Map<String, String> parameters = new HashMap<String, String>();
		Enumeration<String> e = request.getParameterNames();

		while (e.hasMoreElements()) {
			String paramName = e.nextElement();
			if (restrictedParams == null || !ArrayUtils.findInStringTable(restrictedParams, paramName)) {
				String paramValue = request.getParameter(paramName);
				if (paramValue != null) {
					parameters.put(paramName, paramValue);
				}
			}
		}

		return parameters;
	}
}
