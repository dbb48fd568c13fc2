/*
 * Reflection and string helpers for property-backed parameters. ParameterDTO maps are applied to a
 * bean through commons-beanutils PropertyUtils, and writeOldParameters puts the old values back
 * when any write fails; single properties are read back as strings. The same maps are turned into
 * XML by ParametersWriter, while the smaller helpers build tag-wrapped strings, a toString-style
 * summary of a map, and a name-to-value map from a query string.
 */
package com.calrario.webappcommon.utilities.parameters;

import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Contains helpers method to manipulate parameters.
 * 
 */
public class ParametersUtils {

	private static XTMLogger logger = new XTMLogger(ParametersUtils.class);

	/**
	 * Write parameters
	 * 
	 * @param parameters
	 * @return
	 */
	public static boolean writeParameters(Object obj, Map<String,ParameterDTO> parameters) {
		return writeParameters(obj, parameters, false);
	}
	
	/**
	 * Write parameters using method setSimpleProperty()
	 * 
	 * @param parameters
	 * @return
	 */
	public static boolean writeSimpleParameters(Object obj, Map<String,ParameterDTO> parameters) {
		return writeParameters(obj, parameters, true);
	}
	
	/**
	 * Write parameters.
	 * 
	 * @param obj
	 * @param parameters
	 * @param simpleProperty Uses or not method setSimpleProperty()
	 * @return
	 */
	public static boolean writeParameters(Object obj, Map<String,ParameterDTO> parameters, boolean simpleProperty) {
		// resp becomes true only after every parameter has been written, so any exception leaves
		// it false.
		boolean resp = false;
		try {
			for (ParameterDTO param : parameters.values()) {
				// Write only fields which have been modified and are not empty
				if (!TextUtils.isNull(param.getNewValue())) {
					// If true use method setSimpleProperty()
					if (simpleProperty) {
						// setSimpleProperty accepts only plain property names, while setProperty
						// also resolves nested and indexed names such as "owner.name".
						PropertyUtils.setSimpleProperty(obj, param.getName(), param.getNewValue());
					} else {
						PropertyUtils.setProperty(obj, param.getName(), param.getNewValue());
					}
				}
			}
			resp = true;
		} catch (IllegalAccessException e) {
			// The rollback restores the old value of each parameter that has a non-empty new
			// value, always through setProperty even in simple mode; its own result is ignored and
			// this method still returns false.
			logger.error(ExceptionUtil.getStackTrace(e));
			// Return old values
			writeOldParameters(obj, parameters);
		} catch (InvocationTargetException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// Return old values
			writeOldParameters(obj, parameters);
		} catch (NoSuchMethodException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// Return old values
			writeOldParameters(obj, parameters);
		}catch (Throwable e) {
			// Throwable also catches runtime exceptions and errors, so every failure path rolls
			// back and returns false.
			logger.error(ExceptionUtil.getStackTrace(e));
			writeOldParameters(obj, parameters);
		}
		return resp;
	}
	
	/**
	 * Write old parameters
	 * 
	 * @param obj
	 * @param parameters
	 * @return
	 */
	public static boolean writeOldParameters(Object obj, Map<String,ParameterDTO> parameters) {
		boolean resp = false;
		try {
			for (ParameterDTO param : parameters.values()) {
				// Only parameters with a non-empty new value are restored, and the first failing
				// setter stops the loop, leaving the later parameters with their new values.
				if (!TextUtils.isEmpty(param.getNewValue())) {
					PropertyUtils.setProperty(obj, param.getName(), param.getOldValue());
				}
			}
			resp = true;
		} catch (IllegalAccessException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (InvocationTargetException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (NoSuchMethodException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return resp;
	}
	
	
	
	/**
	 * Get parameter value. If null return null value
	 * 
	 * @param obj
	 * @param parameterName
	 * @return
	 */
	public static String getParameterValue(Object obj, String parameterName) {
		String value = null;
		try {
			Object propertyObj = PropertyUtils.getProperty(obj, parameterName);
			// Strings are returned as they are, Dates are formatted with the pattern yyyy-MM-dd,
			// other objects go through toString, and a null property is logged and returned as
			// null.
			if (propertyObj instanceof String) {
			value = (String)PropertyUtils.getProperty(obj, parameterName);
			} else if (propertyObj instanceof Date) {
				value = DateTimeUtils.formatDate((Date)propertyObj, "yyyy-MM-dd");
			} else if (propertyObj != null) {
				value = propertyObj.toString();
			} else {
				logger.warn("propertyObj is null (parameterName: " + parameterName + ")");
			}
		} catch (IllegalAccessException e) {
			// Only the three reflection exceptions are caught, each logged with null returned;
			// anything else propagates.
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (InvocationTargetException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (NoSuchMethodException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}
	
	/**
	 * Convert parameters to xml string
	 * 
	 * @param objectId Id of the object containing parameters
	 * @param rootElementName Name of the root element
	 * @param parameters Parameters to write
	 * @param serializeMultiValues
	 * @return xml string
	 */
	public static String toXmlString(String objectId, String rootElementName, Map<String,ParameterDTO> parameters, boolean serializeMultiValues) {
		ParametersWriter writer = new ParametersWriter(objectId, rootElementName, parameters, serializeMultiValues);
		return writer.toXmlString();
	}
	
	/**
	 * Convert parameters to xml string
	 * 
	 * @param objectId Id of the object containing parameters
	 * @param rootElementName Name of the root element
	 * @param parameters Parameters to write
	 * @param serializeMultiValues
	 * @return xml string
	 */
	public static String toXmlString(Long objectId, String rootElementName, Map<String,ParameterDTO> parameters, boolean serializeMultiValues) {
		// String.valueOf turns a null id into the text "null", which the id attribute then
		// receives.
		return toXmlString(String.valueOf(objectId), rootElementName, parameters, serializeMultiValues);
	}
	
	/**
	 * Write value into xml string
	 * 
	 * @param tagName Tag to be written 
	 * @param value Value to be written. The object must implement correctly method toString()
	 * @return xml string
	 */
	public static String toXmlString(String tagName, Object value) {
		StringBuilder sb = new StringBuilder();
		// Neither the tag nor the value is escaped, and a null value is appended as text, so ("n",
		// null) gives <n>null</n>.
		sb.append("<");sb.append(tagName);sb.append(">");
		sb.append(value);
		sb.append("</");sb.append(tagName);sb.append(">");
		return sb.toString();
	}
	
	/**
	 * Write collection values into xml string
	 * 
	 * @param tagName Tag to be written 
	 * @param values Values to be written. The objects must implement correctly method toString()
	 * @return xml string
	 */
	public static String toXmlString(String tagName, Collection<?> values) {
		StringBuilder sb = new StringBuilder();
		// Each element is followed by a newline, so ["a","b"] under tag t gives <t>a\nb\n</t>; a
		// null collection gives <t></t>.
		sb.append("<");sb.append(tagName);sb.append(">");
		if (values != null) {
			for (Object o : values) {
				sb.append(o);
				sb.append("\n");
			}
		}
		sb.append("</");sb.append(tagName);sb.append(">");
		return sb.toString();
	}
	
	/**
	 * Creates a String from a map of parameters. To be used with toString() 
	 * @param classname 
	 * @param parameters 
	 * 
	 * @return String representation of the parameters
	 */
	public static String toString(String classname, Map<String, Object> parameters) {
		StringBuilder sb = new StringBuilder(classname);
		sb.append("{");
		for (String key : parameters.keySet()) {
			sb.append(key).append(":").append(objectToString(parameters.get(key))).append(", ");
		}
		if (!parameters.isEmpty()) {
			// Removes the trailing separator: for "Foo" with a=1 and b=2 this yields Foo{a:1, b:2}
			// in the map's own order, and an empty map yields Foo{}.
			sb.replace(sb.length()-2, sb.length(), "");//Remove ", " from the end of the string
		}
		sb.append("}");
		return sb.toString();
	}
	
	private static String objectToString(Object object) {
		StringBuilder sb = new StringBuilder();
		Object[] array = null;
		// Arrays, primitive ones included, are copied into an Object[] and expanded with the same
		// separator trimming, so {"x","y"} prints as [x, y]; any other value, including null, is
		// appended through its string form.
		if (object != null && object.getClass().isArray()) {
			array = new Object[Array.getLength(object)];
			for (int i = 0; i < array.length; i++) {
				array[i] = Array.get(object, i);
			}
			sb.append("[");
			for (Object obj : array) {
				sb.append(obj).append(", ");
			}
			if (array.length > 0) {
				sb.replace(sb.length()-2, sb.length(), "");//Remove ", " from the end of the string
			}
			sb.append("]");
		} else {
			sb.append(object);
		}
		return sb.toString();
	}
	
	/**
	 * Extract parameters from query string
	 * 
	 * @param urlParams Parameters string from the URL
	 * @return
	 */
	public static Map<String,String> readParamsFromURL(String urlParams) {
		Map<String,String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(urlParams)) {
			// No URL decoding is applied, and a later duplicate name overwrites an earlier one.
			String[] paramPairs = urlParams.split("&");
			if (!ArrayUtils.isEmpty(paramPairs)) {
				String[] paramNameValue = null;
				for (String paramPair : paramPairs) {
					if (!TextUtils.isEmpty(paramPair)) {
						paramNameValue = paramPair.split("=");
						// Pairs that do not split into exactly two parts are dropped. "a=" splits
						// to ["a"] because String.split removes trailing empty strings, and
						// "a=b=c" gives three parts, so neither is added; "a=b" maps a to b.
						if (paramNameValue != null && paramNameValue.length == 2) {
							params.put(paramNameValue[0], paramNameValue[1]);
						}
					}
				}
			}
		}
		return params;
		
	}

}
