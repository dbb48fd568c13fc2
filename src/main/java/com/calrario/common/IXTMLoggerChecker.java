/*
 * Defines a single check that says whether a message, with its log4j level and throwable, may be
 * logged.
 */
package com.calrario.common;

import org.apache.log4j.Level;

public interface IXTMLoggerChecker {
	boolean canLog(Level level, Throwable throwable, String message);
}
