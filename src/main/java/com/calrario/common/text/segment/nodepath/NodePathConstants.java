/*
 * String pieces used to build node paths: separators placed before node names, and name prefixes
 * checked by the path provider.
 */
package com.calrario.common.text.segment.nodepath;

public class NodePathConstants {
	public static final String ATTRIBUTE_SEPARATOR = "/@";
	public static final String ELEMENT_SEPARATOR = "/";
	public static final String TM_NAMESPACE = "tm:";
	public static final String HTML_NAMESPACE = "xtmhtml:";
	public static final String XTM_NAMESPACE = "xtm";
}
