/*
 * A log call caught by a logger checker: its level, throwable and message.
 */
package com.calrario.common;

import org.apache.log4j.Level;

public class XTMLoggerExceptionTO {

	private final Level level;
	private final Throwable throwable;
	private final String message;

	public XTMLoggerExceptionTO(Level level, Throwable throwable, String message) {
		this.level = level;
		this.throwable = throwable;
		this.message = message;
	}

	@Override
	public String toString() {
		return level + ": " + message + (throwable == null ? "" : " (" + throwable + ")");
	}
}
