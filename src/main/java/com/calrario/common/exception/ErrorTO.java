/*
 * Carries one error as a template name plus two string maps: replacement values for the template
 * and extra properties. Factories build it from a Throwable (class simple name, with the stack
 * trace under the param key), from a plain message, or from a collection joined into one
 * comma-separated entry. ErrorTOXMLPreparator later writes these maps as XML, and toString gives a
 * flat readable form.
 */
package com.calrario.common.exception;

import com.calrario.common.text.TextUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Class representation of message template properties
 * <> errorName - name of the message template
 * <> additionalMessages - map of key (replacement) - value (value)
 *  pairs used in replacing template parts
 *
 */
public class ErrorTO implements Serializable {
	private static final long serialVersionUID = -7233740667648483468L;
	
	/**
	 * Key under which the single-string constructor stores its text, such as a stack trace.
	 */
	public static final String STACKTRACE_PARAM = "param";

	/**
	 * Every constructor except the no-argument one leaves this map non-null.
	 */
	private Map<String, String> additionalMessages;
	private String errorName;
	/**
	 * Extra key-value pairs, possibly null; the XML writer puts them in a properties element.
	 */
	private Map<String, String> properties;
	
	/**
	 * Leaves both maps null; createErrorToForCollection fills them later through setters.
	 */
	public ErrorTO() {
	}
	public ErrorTO(String itemName, Map<String, String> additionalMessage) {
		this(itemName, additionalMessage, null);
	}

	public ErrorTO(String itemName) {
		this(itemName, null, null);
	}

	/**
	 * The put works because the delegated constructor has already replaced a null map with an
	 * empty HashMap.
	 */
	public ErrorTO(String itemName, String additionalMessage) {
		this(itemName, null, null);
		additionalMessages.put(STACKTRACE_PARAM, additionalMessage);
	}

	public ErrorTO(String errorName, Map<String, String> additionalMessages, Map<String, String> properties) {
		this.errorName = errorName;
		this.additionalMessages = additionalMessages;
		this.properties = properties;
		
		// init
		if (this.additionalMessages == null)
			this.additionalMessages = new HashMap<>();
	}

	public Map<String, String> getAdditionalMessages() {
		return additionalMessages;
	}

	public void setAdditionalMessages(Map<String, String> additionalMessages) {
		this.additionalMessages = additionalMessages;
	}

	public String getErrorName() {
		return errorName;
	}
	
	/**
	 * @return stacktrace if it was set (it is in param STACKTRACE_PARAM) 
	 */
	public String getStacktrace() {
		// The placeholder text is returned only when the map is null. A map without the param key
		// passes null on to removeBOMFromAnyPlace.
		String stacktrace = "[no stacktrace]";
		if (additionalMessages != null) {
			stacktrace = additionalMessages.get(STACKTRACE_PARAM);
			stacktrace = TextUtils.removeBOMFromAnyPlace(stacktrace);
		}
			
		return stacktrace;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	/**
	 * Creates new ErrorTO object for specified Throwable and returns it
	 * 
	 * @param t
	 * @return new ErrorTO object
	 */
	public static ErrorTO createErrorTOForThrowable(Throwable t) {
		// E.g. an IllegalStateException gives the error name IllegalStateException, with its stack
		// trace under param.
		ErrorTO error = new ErrorTO(t.getClass().getSimpleName(), ExceptionUtil.getStackTrace(t));
		
		return error;
	}
	
	public static ErrorTO createErrorTOForMessage(String errorMessage) {
		// All such errors share the name errorMessage, and the text goes under param.
		ErrorTO error = new ErrorTO("errorMessage", errorMessage);
		
		return error;
	}
	
	public static <T> ErrorTO createErrorToForCollection(String errorName, Collection<T> collection) {
		ErrorTO error = new ErrorTO();
		error.setErrorName(errorName);
		
		Map<String, String> additionalMessages = new HashMap<>();
		error.setAdditionalMessages(additionalMessages);
		
		// String.valueOf turns null items into the text null; e.g. items 1, null and 3 join to
		// 1,null,3.
		String collectionString = collection
				.stream()
				.map(String::valueOf)
				.collect(Collectors.joining(ErrorTOConstants.COLLECTION_SEPARATOR));
		// ErrorTOXMLPreparator writes this entry as a property keyed by the error name, not as a
		// replacement.
		additionalMessages.put(ErrorTOConstants.COLLECTION_PARAM, collectionString);
		
		return error;
	}
	
	/**
	 * 
	 * @return readable info about the ErrorTO
	 */
	@Override
	public String toString() {
		// Writes replacements, then properties, each as key, colon, value and a space. E.g. name E
		// with param x gives E [param: x ].
		StringBuilder builder = new StringBuilder();
		builder.append(errorName).append(" [");
		
		if (additionalMessages != null) {
			for (String key : additionalMessages.keySet()) {
				builder.append(key).append(": ").append(additionalMessages.get(key)).append(" ");
			}
		}
		if (properties != null) {
			for (String key : properties.keySet()) {
				builder.append(key).append(": ").append(properties.get(key)).append(" ");
			}
		}
		builder.append("]");
		
		return builder.toString();
	}
	public void setErrorName(String errorName) {
		this.errorName = errorName;
		
	}
}
