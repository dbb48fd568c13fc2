/*
 * Checked exception that INodePathProvider implementations throw when a path cannot be built, with
 * or without an underlying cause.
 */
package com.calrario.common.text.segment.nodepath;

public class NodePathGenerationException extends Exception {

	private static final long serialVersionUID = 628934522001331986L;

	public NodePathGenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	public NodePathGenerationException(String message) {
		super(message);
	}

}
