package com.calrario.common.exception;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

/**
 * A converter class that encapsulate all that information on how to present the
 * contents of the {@link Throwable} to the user - either by turning on the
 * stacktrace or showing just the descriptive message (of the root throwable,
 * few messages starting with exception names).
 */
public class ThrowableToErrorTOConverter {

	private static final XTMLogger logger = new XTMLogger(ThrowableToErrorTOConverter.class);
	
	private CommonContextHelper commonContext;
	
	private Throwable throwable;
	
	public ThrowableToErrorTOConverter(Throwable throwable) {
		this.throwable = throwable;
		try {
			// On failure the field stays null, which makes createErrorTOAutomatically use the
			// message form unless the message is empty.
			commonContext = BaseXTMRegistryHelpers.getCommonContextHelper();
		} catch (ProcessorException e) {
			logger.warn("Could not obtain Common Context Helper.", e);
		}
	}
	
	public ErrorTO createErrorTOForThrowableStacktrace() {
		ErrorTO result = ErrorTO.createErrorTOForThrowable(throwable);
		return result;
	}
	
	public ErrorTO createErrorTOForThrowableMessage() {
		ErrorTO result = null;
		String message = cutOffExceptionNamesFromMessage();
		// If the throwable reached has a null message, the top-level message is used instead.
		if (message == null) {
			message = throwable.getMessage();
		}
		result = ErrorTO.createErrorTOForMessage(message);
		return result;
	}
	
	private String cutOffExceptionNamesFromMessage() {
		String result = null;
		Throwable currentThrowable = throwable;
		
		// Descends while the current message starts with the cause's class name and ":", the form
		// Throwable(Throwable) produces. Example: a RuntimeException wrapping IOException("disk
		// full") has message "java.io.IOException: disk full", so the loop moves to the
		// IOException and returns "disk full".
		while (true) {
			if (currentThrowable.getCause() == null) {
				break;
			} else {
				if (!throwablesMessageStartsWithCauseName(currentThrowable)) {
					break;
				}
			}
			currentThrowable = currentThrowable.getCause();
		}
		if (currentThrowable != null) {
			result = currentThrowable.getMessage();
		}
		
		return result;
	}

	private boolean throwablesMessageStartsWithCauseName(
			Throwable currentThrowable) {
		boolean result = false;
		Throwable cause = currentThrowable.getCause();
		String causeClassName = cause.getClass().getName();
		result = currentThrowable.getMessage() != null && currentThrowable.getMessage().startsWith(causeClassName + ":");
		
		return result;
	}
	
	/**
	 * Method that automatically decides whether it should show the stack trace
	 * or the message only.
	 * @return
	 */
	public ErrorTO createErrorTOAutomatically() {
		ErrorTO result = null;
		boolean showStackTrace = false;
		// Obtain configuration data
		if (commonContext != null) {
			try {
				showStackTrace = commonContext.shouldShowExceptionDetails();
			} catch (NotFoundException e) {
				// Cannot read configuration entry. Use default values
				logger.warn("Could not read <show-exception-details> entry from configuration.");
				showStackTrace = false;
			}
		}
		
		if (showStackTrace || TextUtils.isEmpty(throwable.getMessage())) {
			result = createErrorTOForThrowableStacktrace();
		} else {
			result = createErrorTOForThrowableMessage();
		}
		return result;
	}

}
