/*
 * Base for servlets that answer every HTTP method with an XML body built up in a per-request
 * buffer. Every request goes through process. It sets the content type and response headers, then
 * runs the subclass's realExecute unless ShutdownManager reports shutdown mode. Any failure
 * becomes an error response, the buffer is printed once, and the thread's collected parameters are
 * always cleared. Subclasses share state with this class only through attributes: the output
 * buffer and the success and error message lists live on the request, and the IMessages object
 * used to resolve localized text lives in the session under LOCALE. The other helpers read request
 * parameters into maps and write log entries prefixed with the concrete class's simple name.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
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

/**
 * Subclasses implement realExecute and put their reply into getOutputString(request). process
 * prints that buffer only after realExecute returns, so the subclass's text and any error text
 * appended by process end up in the same body.
 */
public abstract class GeneralSimpleServlet extends HttpServlet {

	/**
	 * Session attribute key for the IMessages object of the current user's language. getLocale,
	 * setLocale and the getCalraRio* methods all read or write this one entry.
	 */
	public static final String LOCALE = "locale";
	/**
	 * Key given to every ActionMessage built by saveErrorMessage and saveMessage. The already
	 * resolved text is passed as its single value.
	 */
	public static final String MAIN_MESSAGE = "main.message";
	/**
	 * Request attribute holding the List<String> of success texts. getServletSuccessMessages
	 * creates it on first use, and getSuccessMessagesInXmlString reads it.
	 */
	public static final String SERVLET_SUCCESS_MESSAGES = "servlet_success_messages";
	/**
	 * Request attribute holding the List<String> of error texts. getServletErrorMessages creates
	 * it on first use, and getErrorMessagesInXmlString reads it.
	 */
	public static final String SERVLET_ERROR_MESSAGES = "servlet_error_messages";
	/**
	 * Request attribute holding the StringBuffer that process prints as the response body.
	 */
	public static final String SERVLET_OUTPUT_MESSAGES = "servlet_output_messages";
	
	// Logger
	private static XTMLogger logger = new XTMLogger(GeneralSimpleServlet.class);



	/**
     * @see HttpServlet#doHead(HttpServletRequest, HttpServletResponse)
     */
    protected void doHead(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Overriding doHead and doOptions replaces HttpServlet's default HEAD and OPTIONS
        // handling, so these requests also run the full process path, including realExecute.
        process(req, resp);
    }

    /**
     * @see HttpServlet#doOptions(HttpServletRequest, HttpServletResponse)
     */
    protected void doOptions(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        process(req, resp);
    }

    /**
     * @see HttpServlet#doPut(HttpServletRequest, HttpServletResponse)
     */
    protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // PUT, GET, POST and DELETE all share one entry point, so a subclass that must treat them
        // differently has to check request.getMethod() inside realExecute.
        process(req, resp);
    }
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		process(request, response);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		process(request, response);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doDelete(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doDelete(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		process(request, response);
	}

	/**
	 * Process the response and the request 
	 * @param request	the given request
	 * @param response	the given response
	 */
	protected void process(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		// The outer try catches failures outside the inner handler, such as an exception from the
		// header helpers or from printing. It logs the stack trace and rethrows the failure as an
		// IOException carrying the original cause.
		try {
			// set the content type into the response stream which will be returned
            response.setContentType("application/xml; charset=UTF-8");
            // Headers are set before the writer is obtained and before any output is produced,
            // since they can no longer change once the response is committed.
            ServletResponseUtility.setNoCache(response);
            // shouldSetXFrameOptions is the hook subclasses override, and this class returns true.
            ServletResponseUtility.setXFrameOptions(response, shouldSetXFrameOptions());
            ServletResponseUtility.setSecurityHeaders(request, response);
			// prepare output writer
			PrintWriter out = null;
			try {
				// Getting the writer inside the inner try means a failure here is reported like a
				// business error, for example an IllegalStateException when getOutputStream was
				// already used. out then stays null, so the buffer is never printed.
				out = response.getWriter();

				// execute the business logic
				if (!ShutdownManager.isShutdownMode())
                {
                    // In normal mode the subclass does the work and is expected to append its
                    // reply to the output buffer.
                    this.realExecute(request, response);
                }
				else
                {
                    // During shutdown realExecute is skipped entirely, and the body holds only the
                    // error response built from the fixed text.
                    this.getOutputString(request).append(ServletResponseUtils.prepareErrorResponse("Session expired."));
                }

			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				// Text that realExecute appended before the failure stays in the buffer, so the
				// body becomes that partial output followed by the error response.
				this.getOutputString(request).append(ServletResponseUtils.prepareErrorResponse("Error occured."));
			} catch (IllegalAccessError e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				// IllegalAccessError is an Error, not an Exception, so it needs its own clause.
				// Other Errors are caught by neither try and leave through the finally block.
				this.getOutputString(request).append(ServletResponseUtils.prepareErrorResponse("Illegal access error occured."));
			}
			if (out != null) {
				// The whole buffer is printed in one call after realExecute has returned, so none
				// of its content reaches the client while the business logic is still running.
				out.print(this.getOutputString(request).toString());
			}
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// Wrapping keeps the declared IOException contract, and the original failure stays
			// reachable through getCause.
			throw new IOException(e);
		} finally {
			// Runs on every exit path, including the rethrow and uncaught Errors, so the
			// parameters collected for this thread are destroyed even when processing failed.
			ThreadParametersCollector.getInstance().destroyParameters();
		}
	}

	/**
	 * Execute the actual business logic
	 * 
	 * @param request	the given request
	 * @param response	the given response
	 */
	abstract public void realExecute(HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	/**
	 * Get the http session associated with this request
	 * 
	 * @param request	the given request
	 * @return			the session
	 */
	protected HttpSession getSession(HttpServletRequest request) {
		// request.getSession() creates a session when none exists, so this never returns null.
		return request.getSession();
	}

	/**
	 * Save the error message in the {@link ActionMessages}
	 * 
	 * @param request	the given request
	 * @param messages	the action messages
	 * @param group		the input group
	 * @param localeElement	the locale element
	 * @return the message saved
	 */
	protected String saveErrorMessage(HttpServletRequest request,
			ActionMessages messages, String group, String localeElement) {
		// Same as the five-argument form, with replacements set to null.
		return this.saveErrorMessage(request, messages, group, localeElement,
				null);
	}

	/**
	 * Save the error message in the {@link ActionMessages}
	 * 
	 * @param request	the given request
	 * @param messages	the action messages
	 * @param group		the input group
	 * @param localeElement	the locale element
	 * @param replacements	the replacements parameters
	 * @return the message saved
	 */
	protected String saveErrorMessage(HttpServletRequest request,
			ActionMessages messages, String group, String localeElement,
			String[] replacements) {
		// The text is resolved through the session's IMessages before it is stored, so both the
		// ActionMessage and the request error list hold the final localized string rather than a
		// key.
		String message = getMessage(request, group, localeElement,
				replacements);
		// Filed under the property "error". The ActionMessage key is always MAIN_MESSAGE, with the
		// resolved text as its only argument.
		messages.add("error", new ActionMessage(
				MAIN_MESSAGE, message));
		// Also recorded in the request error list so that getErrorMessagesInXmlString includes it.
		this.getServletErrorMessages(request).add(message);
		return message;
	}

	/**
	 * Save the error message in the {@link ActionMessages}
	 * 
	 * @param request	the given request
	 * @param group		the input group
	 * @param localeElement	the locale element
	 * @return the message saved
	 */
	protected String saveErrorMessage(HttpServletRequest request, String group,
			String localeElement) {
		// Same as the four-argument form, with replacements set to null.
		return this.saveErrorMessage(request, group, localeElement, null);
	}

	/**
	 * Save the error message
	 * 
	 * @param request	the given request
	 * @param group		the input group
	 * @param localeElement	the locale element
	 * @param replacements	the replacements parameters
	 * @return the message saved
	 */
	protected String saveErrorMessage(HttpServletRequest request, String group,
			String localeElement, String[] replacements) {
		String message = getMessage(request, group, localeElement,
				replacements);
		// Unlike the ActionMessages variant, only the request error list is updated.
		getServletErrorMessages(request).add(message);
		return message;
	}

	/**
	 * Save the action message
	 * 
	 * @param request	the given request
	 * @param messages	the messages given
	 * @param group		the input group
	 * @param localeElement	the local element
	 * @return the message
	 */
	protected String saveMessage(HttpServletRequest request,
			ActionMessages messages, String group, String localeElement) {
		// Same as the five-argument form, with replacements set to null.
		return this
				.saveMessage(request, messages, group, localeElement, null);
	}

	/**
	 * Save the action message
	 * 
	 * @param request	the given request
	 * @param messages	the messages given
	 * @param group		the input group
	 * @param localeElement	the local element
	 * @param replacements	the replacements parameters
	 * @return the message
	 */
	protected String saveMessage(HttpServletRequest request,
			ActionMessages messages, String group, String localeElement,
			String[] replacements) {
		String message = getMessage(request, group, localeElement,
				replacements);
		// Filed under the property "message" in ActionMessages, and the same text goes to the
		// success list rather than the error list.
		messages.add("message", new ActionMessage(
				MAIN_MESSAGE, message));
		getServletSuccessMessages(request).add(message);
		return message;
	}

	/**
	 * Save the success message, if needed
	 * 
	 * @param request
	 *            the given request
	 * @param group
	 *            the message group
	 * @param localeElement
	 *            the locale element
	 */
	protected String saveSuccessMessage(HttpServletRequest request,
			String group, String localeElement) {
		// Same as the four-argument form, with replacements set to null.
		return this.saveSuccessMessage(request, group, localeElement, null);
	}

	/**
	 * Save the success message, if needed
	 * 
	 * @param request the given request
	 * @param group	the message group
	 * @param localeElement	the locale element
	 * @param replacements	the replacements parameters
	 */
	protected String saveSuccessMessage(HttpServletRequest request,
			String group, String localeElement, String[] replacements) {
		String message = getMessage(request, group, localeElement,
				replacements);
		// Only the request success list is updated, and no ActionMessages object is involved.
		getServletSuccessMessages(request).add(message);
		return message;
	}

	/**
	 * Get the message from the group and for the locale element identified
	 * 
	 * @param request		the given request
	 * @param group			the group message to be used
	 * @param localeElement	the locale element
	 * @return the message read
	 */
	protected String getMessage(HttpServletRequest request, String group,
			String localeElement) {
		// Needs an IMessages in the session under LOCALE. If none was set, getLocale returns null
		// and this call throws a NullPointerException.
		return getLocale(request).get(group, localeElement);
	}

	/**
	 * Get the message from the group and for the locale element identified
	 * 
	 * @param request		the given request
	 * @param group			the group message to be used
	 * @param localeElement	the locale element
	 * @param replacements	the replacements parameters
	 * @return the message read
	 */
	protected String getMessage(HttpServletRequest request, String group,
			String localeElement, String[] replacements) {
		// Same lookup with the replacement values passed through, and the same need for an
		// IMessages in the session.
		return getLocale(request).get(group, localeElement, replacements);
	}

	/**
	 * Get servlet error messages
	 * 
	 * @param request	the given request
	 * @return	the list of the servlet messages
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getServletErrorMessages(HttpServletRequest request) {
		// get the servlet error messages, if exist
		List<String> messages = (List<String>) request
				.getAttribute(SERVLET_ERROR_MESSAGES);
		// if it's the first error saved
		if (messages == null) {
			// The list is created on first use and stored on the request, so later saves in the
			// same request add to it, while each new request starts empty.
			messages = new ArrayList<String>();
			request.setAttribute(GeneralSimpleServlet.SERVLET_ERROR_MESSAGES,
					messages);
		}
		return messages;
	}

	/**
	 * Get error messages in XML string format
	 * 
	 * @param request	the given request
	 * @return			an XML string with error messages
	 */
	@SuppressWarnings("unchecked")
	public StringBuilder getErrorMessagesInXmlString(HttpServletRequest request) {
		// get the messages.
		List<String> errorMessages = (List<String>) request
				.getAttribute(SERVLET_ERROR_MESSAGES);
		// initialize the messages using stringbuilder
		StringBuilder messages = new StringBuilder();
		// iterate through the messages
		if (errorMessages != null) {
			// The attribute is read directly rather than through getServletErrorMessages, so this
			// never creates the list. Each message is wrapped as-is with no separator: ["A", "B"]
			// gives <message>A</message><message>B</message>, and with no saved errors the builder
			// is empty.
			for (String msg : errorMessages) {
				messages.append("<message>").append(msg).append("</message>");
			}
		}
		return messages;
	}

	/**
	 * Get the servlet success messages
	 * 
	 * @param request
	 *            the given request
	 * @return the list of success messages
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getServletSuccessMessages(HttpServletRequest request) {
		// get the servlet success messages, if exist
		List<String> messages = (List<String>) request
				.getAttribute(SERVLET_SUCCESS_MESSAGES);
		// if it's the first success message saved
		if (messages == null) {
			// Same lazy creation as the error list, under SERVLET_SUCCESS_MESSAGES.
			messages = new ArrayList<String>();
			request.setAttribute(
					GeneralSimpleServlet.SERVLET_SUCCESS_MESSAGES, messages);
		}
		return messages;
	}

	/**
	 * Get success messages in XML string format
	 * 
	 * @param request
	 *            the given request
	 * @return an XML format string with success messages
	 */
	@SuppressWarnings("unchecked")
	public StringBuilder getSuccessMessagesInXmlString(
			HttpServletRequest request) {
		// get the messages.
		List<String> successMessages = (List<String>) request
				.getAttribute(SERVLET_SUCCESS_MESSAGES);
		// initialize the messages using stringbuilder
		StringBuilder messages = new StringBuilder();
		// iterate through the messages
		if (successMessages != null) {
			// Same format as the error variant: each success text becomes one message element, in
			// the order it was saved, and the result is empty when nothing was saved.
			for (String msg : successMessages) {
				messages.append("<message>").append(msg).append("</message>");
			}
		}
		return messages;
	}

	/**
	 * Get the current locale
	 * 
	 * @param request
	 *            the given request
	 * @return the locale obtained
	 */
	protected IMessages getLocale(HttpServletRequest request) {
		// Returns null when nothing has been stored under LOCALE. Callers that go on to resolve
		// messages depend on setLocale, or other code writing that attribute, having run earlier
		// for this session.
		return (IMessages) request.getSession().getAttribute(LOCALE);
	}

	/**
	 * Set the current locale
	 * 
	 * @param request
	 *            the given request
	 * @param messages	the messages that are set
	 */
	protected void setLocale(HttpServletRequest request, IMessages messages) {
		// Replaces any IMessages already in the session, so later getMessage calls in this session
		// resolve in the new language.
		request.getSession().setAttribute(LOCALE, messages);
	}

	/**
	 * Get the current locale
	 * 
	 * @param request
	 *            the given request
	 * @return the locale obtained
	 */
	protected IMessages getCalraRioLocale(HttpServletRequest request) {
		// Reads the same session attribute as getLocale and returns the same object.
		return (IMessages) request.getSession().getAttribute(LOCALE);
	}

	/**
	 * Get the calrario locale code from the session
	 * 
	 * @param request
	 *            the given request
	 * @return the locale obtained
	 */
	public String getCalraRioLocaleCode(HttpServletRequest request) {
		IMessages calraRioLocale = (IMessages) request.getSession()
				.getAttribute(LOCALE);
		// When no IMessages is in the session, the method falls back to
		// LocaleIANACodes.DEFAULT_LANGUAGE instead of failing.
		return (calraRioLocale == null ? LocaleIANACodes.DEFAULT_LANGUAGE
				: calraRioLocale.getLocale());
	}

	/**
	 * Get the calrario languages map
	 * 
	 * @param request
	 *            the given request
	 * @return the languages map obtained
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getCalraRioLanguagesMap(HttpServletRequest request) {
		// Returns whatever is stored under "LANGS_MAP", or null if nothing is. The cast checks
		// only that the value is a Map, so mismatched key or value types surface later, where
		// entries are used.
		return (Map<String, String>) request.getSession().getAttribute(
				"LANGS_MAP");
	}

	/**
	 * Get the calrario language codes from the session
	 * 
	 * @param request		 the given request
	 * @return the language codes obtained
	 */
	@SuppressWarnings("unchecked")
	public List<LanguageCode> getCalraRioLanguageCodes(HttpServletRequest request) {
		// Returns whatever is stored under "LANGS", or null if nothing is. As with the map, the
		// element type is not checked by the cast.
		return (List<LanguageCode>) request.getSession()
				.getAttribute("LANGS");
	}

	/**
	 * Get the calrario language code from the session
	 * 
	 * @param request
	 *            the given request
	 * @return the language code obtained
	 */
	public LocaleIANACodes.LANGUAGE_CODE getCalraRioLanguageCode(HttpServletRequest request) {
		LocaleIANACodes.LANGUAGE_CODE code = null;
		IMessages calraRioLocale = (IMessages) request.getSession()
				.getAttribute(LOCALE);
		// Uses the same fallback as getCalraRioLocaleCode before LocaleUtils.getLanguageEnum maps
		// the code string to the enum.
		String localeCode = (calraRioLocale == null ? LocaleIANACodes.DEFAULT_LANGUAGE
				: calraRioLocale.getLocale());
		code = LocaleUtils.getLanguageEnum(localeCode);
		return code;
		
	}

	/**
	 * Get the servlet's output string
	 * 
	 * @param request		the given request
	 * @return	the message for the request given
	 */
	protected StringBuffer getOutputString(HttpServletRequest request) {
		// Creates the request's buffer on first use, so realExecute, the error paths in process
		// and the final print all work on one instance.
		StringBuffer output = (StringBuffer) request
				.getAttribute(SERVLET_OUTPUT_MESSAGES);
		if (output == null) {
			output = new StringBuffer();
			request.setAttribute(SERVLET_OUTPUT_MESSAGES, output);
		}
		return output;
	}

	/**
	 * Log the exception as an error
	 * 
	 * @param request 		the given request
	 * @param e	the exception to be logged
	 */
	public void logError(HttpServletRequest request, Exception e) {
		// The concrete subclass's simple name is passed along, so entries from different
		// subclasses can be told apart even though they all share this class's logger.
		logger.error(ExceptionUtil.getStackTrace(this.getClass().getSimpleName(), e));
	}

	/**
	 * Log the exception as a warning
	 * 
	 * @param request	the given request
	 * @param e			the exception to be logged
	 */
	public void logWarn(HttpServletRequest request, Exception e) {
		logger.warn(ExceptionUtil.getStackTrace(this.getClass().getSimpleName(), e));
	}

	/**
	 * Log the exception message as info
	 * 
	 * @param request	the given request
	 * @param e			the exception to be logged
	 */
	public void logInfo(HttpServletRequest request, Exception e) {
		// At info and debug level only the exception message is logged, with no stack trace, and a
		// null message prints as "null".
		logger.info(this.getClass().getSimpleName() + ": " + e.getMessage());
	}

	/**
	 * Log the exception message as debug
	 * 
	 * @param request	the given request
	 * @param e			the exception to be logged
	 */
	public void logDebug(HttpServletRequest request, Exception e) {
		logger.debug(this.getClass().getSimpleName() + ": " + e.getMessage());
	}

	/**
	 * Log the message as an error
	 * 
	 * @param request	the given request
	 * @param message	the error message to be logged
	 */
	public void logError(HttpServletRequest request, String message) {
		// The message-only error and warn variants still go through ExceptionUtil.getStackTrace,
		// with the simple class name and a colon placed before the text.
		logger.error(ExceptionUtil.getStackTrace(this.getClass().getSimpleName() + ": " + message));
	}

	/**
	 * Log the message as a warning
	 * 
	 * @param request	the given request
	 * @param message	the message to be logged
	 */
	public void logWarn(HttpServletRequest request, String message) {
		logger.warn(ExceptionUtil.getStackTrace(this.getClass().getSimpleName() + ": " + message));
	}

	/**
	 * Log the message as info
	 * 
	 * @param request	the given request
	 * @param message	the message to be logged
	 */
	public void logInfo(HttpServletRequest request, String message) {
		// The info and debug string variants log the prefixed text directly.
		logger.info(this.getClass().getSimpleName() + ": " + message);
	}

	/**
	 * Log the message as debug
	 * 
	 * @param request	the given request
	 * @param message	the message to be logged
	 */
	public void logDebug(HttpServletRequest request, String message) {
		logger.debug(this.getClass().getSimpleName() + ": " + message);
	}

	/**
	 * Read the parameters from the request, excluding the restricted
	 * parameters. Also, the parameters read will be added to a hash map. ALso,
	 * if the object is not null, the parameter with same name that already
	 * exists in the input object will be added at same key. Such scenario is
	 * especially used to detect the changes.
	 * 
	 * @param request
	 *            the given request
	 * @param restrictedParams
	 *            the restricted parameters
	 * @param object
	 *            the input object
	 * @return the parameters input
	 */
	protected Map<String, ParameterDTO> readParameters(
			HttpServletRequest request, String[] restrictedParams, Object object) {
		// initialize the parameters
		Map<String, ParameterDTO> parameters = new HashMap<String, ParameterDTO>();
		// get the parameter names
		Enumeration<String> e = request.getParameterNames();
		// loop through parameters
		while (e.hasMoreElements()) {
			// get the parameter name
			String paramName = e.nextElement();
			// check if should be restricted
			if (restrictedParams != null
					&& (restrictedParams == null || ArrayUtils
							.findInStringTable(restrictedParams, paramName))) {
				// A name is skipped only when a restricted list is given and contains it. With a
				// null list every parameter is kept.
				continue;
			}
			// create a parameter to contain the data
			ParameterDTO param = new ParameterDTO(paramName, request
					.getParameter(paramName), request
					.getParameterValues(paramName), object != null ? ParametersUtils
					.getParameterValue(object, paramName)
					: null);
			// add to the list of parameters
			parameters.put(paramName, param);
		}
		// For a=1&a=2&b=3 with restricted {"b"}, the map holds only "a". Its entry is built from
		// the first value "1", all values ["1", "2"], and the value ParametersUtils reads from
		// object for "a". That last part is null when object is null.
		return parameters;
	}

	/**
	 * Read the parameters from the request, excluding the restricted
	 * parameters. The parameters with a non-null value will be added to a
	 * hash map.
	 * 
	 * @param request
	 *            the reqeust
	 * @param restrictedParams
	 *            the parameters to be restricted.
	 * @return the simple parameters map
	 */
	protected Map<String, String> readSimpleParameters(
			HttpServletRequest request, String[] restrictedParams) {
		// initialize the parameters
		Map<String, String> parameters = new HashMap<String, String>();
		// get the parameter names
		Enumeration<String> e = request.getParameterNames();
		// loop through parameters
		while (e.hasMoreElements()) {
			// get the parameter name
			String paramName = e.nextElement();
			// check if should be restricted
			if (restrictedParams != null
					&& (restrictedParams == null || ArrayUtils
							.findInStringTable(restrictedParams, paramName))) {
				continue;
			}

			// getParameter gives only the first value of a repeated parameter, so a=1&a=2 yields
			// a=1.
			String paramValue = request.getParameter(paramName);
			// Names whose value is null are left out of the map.
			if (paramValue != null)
			{
				// add to the list of parameters
				parameters.put(paramName, paramValue);
			}
		}
		return parameters;
	}

	/**
	 * Should set X-Frame-Options.
	 * Default value is true.
	 * @return true if the X-Frame-Options header should be set
	 */
	protected boolean shouldSetXFrameOptions()
	{
		// Subclasses override this to return false when the X-Frame-Options header should not be
		// set. process passes the value to ServletResponseUtility.setXFrameOptions.
		return true;
	}

}
