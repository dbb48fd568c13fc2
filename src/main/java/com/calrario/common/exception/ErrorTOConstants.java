/*
 * Element, attribute and key names used when ErrorTOXMLPreparator writes ErrorTOs as XML, plus the
 * key and separator for joined collections.
 */
package com.calrario.common.exception;

public class ErrorTOConstants {
	public static final String ERRORS_ROOT = "errors-root";
	public static final String ERRORS = "errors";
	public static final String ERROR = "error";
	public static final String REPLACEMENTS = "replacements";
	public static final String REPLACEMENT = "replacement";
	public static final String KEY = "key";
	public static final String PROPERTIES = "properties";
	public static final String PROPERTY = "property";
	public static final String NAME = "name";
	/**
	 * ErrorTOXMLPreparator moves a replacement under this key into the properties element.
	 */
	public static final String COLLECTION_PARAM = "collection";
	public static final String COLLECTION_SEPARATOR = ",";
}
