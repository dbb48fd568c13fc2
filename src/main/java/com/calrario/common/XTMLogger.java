/*
 * Wraps a log4j Logger named after the caller's class and adds overloads for messages, throwables
 * and extra objects. All of them funnel into a few private log methods that check the level,
 * consult the optional loggerChecker and expand the text through ExceptionUtil stack helpers. The
 * *Both methods send one message down two independent paths: the per-class logger and the static
 * xtmLogger shared by every instance. The xtm path needs both the matching SHOW_XTM_* system
 * property (see showXtmLogs) and xtmLogger being enabled for the level, never consults
 * loggerChecker, and prefixes each line with className. Extra objects are flattened by
 * SerializationUtils and appended after "; ".
 */
package com.calrario.common;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.SerializationUtils;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Wrapper around the log4j Logger.<br>
 * Comparing to Logger class with that you can do only logger.log(Level.ERROR,sth),<br>
 * logger.error(sth) you got here methods like error("someString",throwable),<br>
 * error("someString"), error(throwable), errorBoth(object,objects),<br>
 * errorFull(exceptionMsg,throwable), warn(object, throwable),<br>
 * infoFull("abc", true) and many others.
 * Check methods in a XTMLogger class.<br> 
 * Look for *Full-methods, short description: for parameter that is a string
 *  (e.g. errorFull) logger.error(ExceptionUtil.getStackTrace(theString)) is called.<br>
 * Look for *Both-methods, short description: the method calls xtmlog as well.<br>
 * Look for xtm*-methods, short description: they log only to the shared XTM logger,
 * when it is enabled by the matching SHOW_XTM_*_LOGS system property.
 */
public class XTMLogger {
	/**
	 * Shared by every instance; className is prepended to its lines so entries from different
	 * classes can be told apart.
	 */
	private static Logger xtmLogger = Logger.getLogger(XTMLogger.class);

	/**
	 * These property names are read by showXtmLogs on every xtm call, so setting one at runtime
	 * takes effect at once; Boolean.getBoolean treats a property as set only when its value is the
	 * string true, ignoring case.
	 */
	private static final String SHOW_XTM_FATAL_LOGS = "SHOW_XTM_FATAL_LOGS";

	private static final String SHOW_XTM_ERROR_LOGS = "SHOW_XTM_ERROR_LOGS";

	private static final String SHOW_XTM_WARN_LOGS = "SHOW_XTM_WARN_LOGS";

	private static final String SHOW_XTM_INFO_LOGS = "SHOW_XTM_INFO_LOGS";

	private static final String SHOW_XTM_DEBUG_LOGS = "SHOW_XTM_DEBUG_LOGS";

	private static final String SHOW_XTM_TRACE_LOGS = "SHOW_XTM_TRACE_LOGS";

	/**
	 * Consulted by the per-class log methods only; while null, every message the level allows is
	 * written, otherwise canLog receives the level, the throwable or null, and the message text,
	 * and may veto the line.
	 */
	private IXTMLoggerChecker loggerChecker = null;

	private Logger logger;

	/**
	 * Kept beside the logger because the xtm path writes to the shared logger and needs this name
	 * for its prefix.
	 */
	private String className;

	public XTMLogger(String className) {
		logger = Logger.getLogger(className);
		this.className = className;
	}

	/**
	 * Uses clazz.getName() as the name, so it yields the same log4j logger as the String
	 * constructor given that name.
	 */
	public XTMLogger(Class<?> clazz) {
		logger = Logger.getLogger(clazz.getName());
		className = clazz.getName();
	}

	public void log(Level level, Object message) {
		// The level check comes first so that the checker and String.valueOf are skipped for
		// disabled levels.
		if (logger.isEnabledFor(level)) {
			// No throwable is passed here, so text already built from an exception, as in
			// errorFull(Throwable), warnShort and warnVeryShort, reaches canLog with a null
			// throwable.
			if (loggerChecker == null
					|| loggerChecker.canLog(level, null, String.valueOf(message))) {
				logger.log(level, message);
			}
		}
	}

	/**
	 * Defaults to the full getStackTrace rendering rather than the XTM-only stack part.
	 */
	private void log(Level level, Object message, Throwable throwable) {
		log(level, message, throwable, false);
	}

	private void log(Level level, Object message, Throwable throwable,
			boolean justXTMStack) {
		if (logger.isEnabledFor(level)) {
			if (loggerChecker == null
					|| loggerChecker.canLog(level, throwable, String.valueOf(message))) {
				// With a throwable, justXTMStack true gives message + ":" +
				// getXTMStackPartWithCause(throwable) and false gives getStackTrace(message,
				// throwable); warnXTMFull is the only caller passing true.
				if (throwable != null) {
					 String stack = justXTMStack ? String.valueOf(message) + ":" + ExceptionUtil
                     .getXTMStackPartWithCause(throwable) : ExceptionUtil
							.getStackTrace(String.valueOf(message), throwable);
					logger.log(level, stack);
				} else {
					// Without a throwable the message text still goes through
					// getStackTrace(String), so warn("x", null) logs the same expansion as the
					// *Full methods.
					logger.log(level, ExceptionUtil.getStackTrace(String.valueOf(message)));
				}
			}
		}
	}

	private void log(Level level, Throwable throwable) {
		if (logger.isEnabledFor(level)) {
			if (loggerChecker == null || loggerChecker.canLog(level, throwable, null)) {
				// Here the checker sees a null message and only the throwable.
				logger.log(level, ExceptionUtil.getStackTrace(throwable));
			}
		}
	}

	private void log(Level level, Object text, Object[] objects) {
		if (logger.isEnabledFor(level)) {
			// Serialization runs once the level is known to be enabled but before the checker
			// decides, so a vetoed message still pays for it.
			String serializedObjects = SerializationUtils
					.serializeObjectsWithReducedSizeOfCollections(objects);
			StringBuilder fullMessageBuilder = new StringBuilder();
			fullMessageBuilder.append(text).append("; ").append(serializedObjects);
			// The joined text, message then "; " then the serialized objects, goes on as one
			// StringBuilder, so the checker sees the whole string and no throwable.
			log(level, fullMessageBuilder);
		}
	}

	private void log(Level level, Object message, Throwable throwable,
			Object[] objects) {
		if (logger.isEnabledFor(level)) {
			String serializedObjects = SerializationUtils
					.serializeObjectsWithReducedSizeOfCollections(objects);
			StringBuilder fullMessageBuilder = new StringBuilder();
			fullMessageBuilder.append(message).append("; ").append(serializedObjects);
			// Delegates to the three-argument overload, so the "message; objects" text is followed
			// by the throwable's stack and the throwable reaches the checker.
			log(level, fullMessageBuilder, throwable);
		}

	}

	/**
	 * Each half decides on its own: the per-class line may be written while the xtm line is
	 * suppressed by its system property, or the reverse.
	 */
	private void logBoth(Level level, Object message) {
		log(level, message);
		xtmlog(level, message);
	}

	private void logBoth(Level level, Object message, Throwable throwable) {
		log(level, message, throwable);
		xtmlog(level, message, throwable);
	}

	private void logBoth(Level level, Throwable throwable) {
		log(level, throwable);
		// The xtm half needs a message, so the throwable's localized message is used, or the
		// literal "null" when throwable is null; the throwable itself is still passed on for its
		// stack.
		xtmlog(level, throwable == null ? "null" : throwable.getLocalizedMessage(),
				throwable);
	}

	private void logBoth(Level level, Object text, Object... objects) {
		log(level, text, objects);
		// objects is already an Object[], so it binds to the varargs xtmlog as that array rather
		// than being wrapped in another one.
		xtmlog(level, text, objects);
	}

	private void logBoth(Level level, Object message, Throwable throwable,
			Object... objects) {
		log(level, message, throwable, objects);
		// A Throwable argument makes this resolve to xtmlog(Level, Object, Throwable, Object[])
		// rather than the overload taking a plain Object.
		xtmlog(level, message, throwable, objects);
	}

	private void xtmlog(Level level, Object message, Throwable throwable,
			Object[] table) {
		// Both gates must pass: the SHOW_XTM_* property for this level and xtmLogger's own log4j
		// level.
		if (showXtmLogs(level) && xtmLogger.isEnabledFor(level)) {
			String serializedTable = SerializationUtils.serializeTableWithReducedSize(
					table, 3);
			StringBuilder fullMessageBuilder = new StringBuilder();
			fullMessageBuilder.append(message).append("; ")
					.append(serializedTable);
			// The built text goes on to xtmlog(Level, Object, Throwable), which adds the className
			// prefix and the stack text and checks both gates again.
			xtmlog(level, fullMessageBuilder, throwable);
		}
	}

	/**
	 * Writes className-message; serialized object; reduced table in a single xtmLogger call, with
	 * no stack expansion and no checker.
	 */
	private void xtmlog(Level level, Object message, Object object, Object[] table) {
		if (showXtmLogs(level) && xtmLogger.isEnabledFor(level)) {
			String serializedObject = SerializationUtils.serializeObject(object);
			String serializedTable = SerializationUtils.serializeTableWithReducedSize(
					table, 3);
			StringBuilder fullMessageBuilder = new StringBuilder();
			fullMessageBuilder.append(className + "-").append(message).append("; ")
					.append(serializedObject).append("; ").append(serializedTable);
			xtmLogger.log(level, fullMessageBuilder);
		}
	}

	/**
	 * Same layout as the array overload, with the collection reduced by
	 * serializeCollectionWithReducedSize instead.
	 */
	private void xtmlog(Level level, Object message, Object object, Collection<?> table) {
		if (showXtmLogs(level) && xtmLogger.isEnabledFor(level)) {
			String serializedObject = SerializationUtils.serializeObject(object);
			String serializedTable = SerializationUtils.serializeCollectionWithReducedSize(
					table, 3);
			StringBuilder fullMessageBuilder = new StringBuilder();
			fullMessageBuilder.append(className + "-").append(message).append("; ")
					.append(serializedObject).append("; ").append(serializedTable);
			xtmLogger.log(level, fullMessageBuilder);
		}
	}

	private void xtmlog(Level level, Object message, Throwable throwable) {
		if (showXtmLogs(level) && xtmLogger.isEnabledFor(level)) {
			StringBuilder fullMessageBuilder = new StringBuilder();
			// The stack text from ExceptionUtil.getStackTrace(throwable) follows the message after
			// "; ".
			fullMessageBuilder.append(className + "-").append(message).append("; ")
					.append(ExceptionUtil.getStackTrace(throwable));
			xtmLogger.log(level, fullMessageBuilder);
		}
	}

	/**
	 * Reached by xtm calls whose extra arguments are not an object followed by an array or a
	 * collection, and by logBoth with plain objects.
	 */
	private void xtmlog(Level level, Object message, Object... objects) {
		if (showXtmLogs(level) && xtmLogger.isEnabledFor(level)) {
			String serializedObjects = SerializationUtils
					.serializeObjectsWithReducedSizeOfCollections(objects);
			StringBuilder fullMessageBuilder = new StringBuilder();
			fullMessageBuilder.append(className + "-").append(message).append("; ")
					.append(serializedObjects);
			xtmLogger.log(level, fullMessageBuilder);
		}
	}

	/**
	 * The public methods below differ only in the Level they pass; for each level a Throwable
	 * second argument selects the (message, throwable) overload and any other object goes to the
	 * varargs one.
	 */
	public void warn(Object message) {
		log(Level.WARN, message);
	}

	public void warn(Object message, Throwable throwable) {
		log(Level.WARN, message, throwable);
	}

	public void warn(Throwable throwable) {
		log(Level.WARN, throwable);
	}

	public void warn(Object message, Object... objects) {
		log(Level.WARN, message, objects);
	}

	public void warn(Object message, Throwable throwable, Object... objects) {
		log(Level.WARN, message, throwable, objects);
	}

	public void warnBoth(Object message) {
		logBoth(Level.WARN, message);
	}

	public void warnBoth(Object message, Throwable throwable) {
		logBoth(Level.WARN, message, throwable);
	}

	public void warnBoth(Throwable throwable) {
		logBoth(Level.WARN, throwable);
	}

	public void warnBoth(Object message, Object... objects) {
		logBoth(Level.WARN, message, objects);
	}

	public void warnBoth(Object message, Throwable throwable, Object... objects) {
		logBoth(Level.WARN, message, throwable, objects);
	}

	/**
	 * Java picks this fixed-arity overload when the third argument is statically an Object[], the
	 * Collection one for a Collection, and the varargs one otherwise, so xtmwarn(m, a, list) and
	 * xtmwarn(m, a, b) are serialized differently.
	 */
	public void xtmwarn(Object message, Object object, Object[] table) {
		xtmlog(Level.WARN, message, object, table);
	}
	
	public void xtmwarn(Object message, Object object, Collection<?> coll) {
        xtmlog(Level.WARN, message, object, coll);
    }

	public void xtmwarn(Object message, Object... objects) {
		xtmlog(Level.WARN, message, objects);
	}

	public void error(Object message) {
		log(Level.ERROR, message);
	}

	/**
	 * The message is expanded by getStackTrace before logging and passed as plain text, so no
	 * throwable reaches log.
	 */
	public void errorFull(String message) {
		log(Level.ERROR, ExceptionUtil.getStackTrace(message));
	}
	
	/**
	 * The throwable is rendered to a String first, so this goes through log(Level, Object) and the
	 * checker sees a null throwable, unlike error(Throwable).
	 */
	public void errorFull(Throwable throwable) {
        log(Level.ERROR, ExceptionUtil.getStackTrace(throwable));
    }
	
	/**
	 * A false logIt skips both the call and the getStackTrace work.
	 */
	public void errorFull(String message, boolean logIt) {
		if (logIt) {
			log(Level.ERROR, ExceptionUtil.getStackTrace(message));
		}
	}
	
	/**
	 * The message is expanded here and the result is passed to log, which adds the throwable's
	 * stack or, when throwable is null, expands the text through getStackTrace(String) a second
	 * time.
	 */
	public void errorFull(String message, Throwable throwable) {
		log(Level.ERROR, ExceptionUtil.getStackTrace(message), throwable);
	}
	
	public void errorFull(String message, Throwable throwable, boolean logIt) {
		if (logIt) {
			log(Level.ERROR, ExceptionUtil.getStackTrace(message), throwable);
		}
	}
	
	public void warnFull(String message) {
		log(Level.WARN, ExceptionUtil.getStackTrace(message));
	}
	
	public void warnFull(String message, boolean logIt) {
		if (logIt) {
			log(Level.WARN, ExceptionUtil.getStackTrace(message));
		}
	}
	
	/**
	 * warnShort and warnVeryShort build the text with the matching ExceptionUtil helper and log it
	 * as a plain message, so the checker gets no throwable.
	 */
	public void warnShort(String message, Throwable throwable) {
		log(Level.WARN, ExceptionUtil.getShortStackTrace(message, throwable));
	}
	
	public void warnVeryShort(String message, Throwable throwable) {
		log(Level.WARN, ExceptionUtil.getVeryShortStackTrace(message, throwable));
	}
	
	public void warnFull(String message, Throwable throwable) {
		log(Level.WARN, ExceptionUtil.getStackTrace(message), throwable);
	}
	
	/**
	 * The only caller that sets justXTMStack; a null throwable still falls back to getStackTrace
	 * on the message.
	 */
	public void warnXTMFull(String message, Throwable throwable) {
		log(Level.WARN, message, throwable, true);
	}
	
	public void warnFull(String message, Throwable throwable, boolean logIt) {
		if (logIt) {
			log(Level.WARN, ExceptionUtil.getStackTrace(message), throwable);
		}		
	}

	public void infoFull(String message) {
        log(Level.INFO, ExceptionUtil.getStackTrace(message));
    }
	
	public void infoFull(String message, boolean logIt) {
        if (logIt) {
            log(Level.INFO, ExceptionUtil.getStackTrace(message));
        }
    }
	
	public void infoFull(String message, Throwable throwable) {
        log(Level.INFO, ExceptionUtil.getStackTrace(message), throwable);
    }
	
	public void infoFull(String message, Throwable throwable, boolean logIt) {
        if (logIt) {
            log(Level.INFO, ExceptionUtil.getStackTrace(message), throwable);
        }
    }

	public void error(Object message, Throwable throwable) {
		log(Level.ERROR, message, throwable);
	}

	public void error(Throwable throwable) {
		log(Level.ERROR, throwable);
	}

	public void error(Object message, Object... objects) {
		log(Level.ERROR, message, objects);
	}

	public void error(Object message, Throwable throwable, Object... objects) {
		log(Level.ERROR, message, throwable, objects);
	}

	public void errorBoth(Object message) {
		logBoth(Level.ERROR, message);
	}

	public void errorBoth(Object message, Throwable throwable) {
		logBoth(Level.ERROR, message, throwable);
	}

	public void errorBoth(Throwable throwable) {
		logBoth(Level.ERROR, throwable);
	}

	public void errorBoth(Object message, Object... objects) {
		logBoth(Level.ERROR, message, objects);
	}

	public void errorBoth(Object message, Throwable throwable, Object... objects) {
		logBoth(Level.ERROR, message, throwable, objects);
	}

	public void xtmerror(Object message, Object object, Object[] table) {
		xtmlog(Level.ERROR, message, object, table);
	}

	public void xtmerror(Object message, Object object, Collection<?> coll) {
        xtmlog(Level.ERROR, message, object, coll);
    }
	
	public void xtmerror(Object message, Object... objects) {
		xtmlog(Level.ERROR, message, objects);
	}

	public void fatal(Object message) {
		log(Level.FATAL, message);
	}

	public void fatal(Object message, Throwable throwable) {
		log(Level.FATAL, message, throwable);
	}

	public void fatal(Throwable throwable) {
		log(Level.FATAL, throwable);
	}

	public void fatal(Object message, Object... objects) {
		log(Level.FATAL, message, objects);
	}

	public void fatal(Object message, Throwable throwable, Object... objects) {
		log(Level.FATAL, message, throwable, objects);
	}

	public void fatalBoth(Object message) {
		logBoth(Level.FATAL, message);
	}

	public void fatalBoth(Object message, Throwable throwable) {
		logBoth(Level.FATAL, message, throwable);
	}

	public void fatalBoth(Throwable throwable) {
		logBoth(Level.FATAL, throwable);
	}

	public void fatalBoth(Object message, Object... objects) {
		logBoth(Level.FATAL, message, objects);
	}

	public void fatalBoth(Object message, Throwable throwable, Object... objects) {
		logBoth(Level.FATAL, message, throwable, objects);
	}

	public void xtmfatal(Object message, Object object, Object[] table) {
		xtmlog(Level.FATAL, message, object, table);
	}

	public void xtmfatal(Object message, Object object, Collection<?> coll) {
        xtmlog(Level.FATAL, message, object, coll);
	}
	
	public void xtmfatal(Object message, Object... objects) {
		xtmlog(Level.FATAL, message, objects);
	}

	public void info(Object message) {
		log(Level.INFO, message);
	}
	
	/**
	 * Nothing is logged when sureToLog is false; true does not bypass the level check or the
	 * checker.
	 */
	public void info(Object message, boolean sureToLog) {
		if (sureToLog) {
			log(Level.INFO, message);
		}
	}

	public void info(Object message, Throwable throwable) {
		log(Level.INFO, message, throwable);
	}

	public void info(Throwable throwable) {
		log(Level.INFO, throwable);
	}

	public void info(Object message, Object... objects) {
		log(Level.INFO, message, objects);
	}

	public void info(Object message, Throwable throwable, Object... objects) {
		log(Level.INFO, message, throwable, objects);
	}

	public void infoBoth(Object message) {
		logBoth(Level.INFO, message);
	}

	public void infoBoth(Object message, Throwable throwable) {
		logBoth(Level.INFO, message, throwable);
	}

	public void infoBoth(Throwable throwable) {
		logBoth(Level.INFO, throwable);
	}

	public void infoBoth(Object message, Object... objects) {
		logBoth(Level.INFO, message, objects);
	}

	public void infoBoth(Object message, Throwable throwable, Object... objects) {
		logBoth(Level.INFO, message, throwable, objects);
	}

	public void xtminfo(Object message, Object object, Object[] table) {
		xtmlog(Level.INFO, message, object, table);
	}

	public void xtminfo(Object message, Object object, Collection<?> coll) {
        xtmlog(Level.INFO, message, object, coll);
    }
	
	public void xtminfo(Object message, Object... objects) {
		xtmlog(Level.INFO, message, objects);
	}

	public void debug(Object message) {
		log(Level.DEBUG, message);
	}

	public void debug(Object message, Throwable throwable) {
		log(Level.DEBUG, message, throwable);
	}

	public void debug(Throwable throwable) {
		log(Level.DEBUG, throwable);
	}

	public void debug(Object message, Object... objects) {
		log(Level.DEBUG, message, objects);
	}

	public void debug(Object message, Throwable throwable, Object... objects) {
		log(Level.DEBUG, message, throwable, objects);
	}

	public void debugBoth(Object message) {
		logBoth(Level.DEBUG, message);
	}

	public void debugBoth(Object message, Throwable throwable) {
		logBoth(Level.DEBUG, message, throwable);
	}

	public void debugBoth(Throwable throwable) {
		logBoth(Level.DEBUG, throwable);
	}

	public void debugBoth(Object message, Object... objects) {
		logBoth(Level.DEBUG, message, objects);
	}

	public void debugBoth(Object message, Throwable throwable, Object... objects) {
		logBoth(Level.DEBUG, message, throwable, objects);
	}

	public void xtmdebug(Object message, Object object, Object[] table) {
		xtmlog(Level.DEBUG, message, object, table);
	}

	public void xtmdebug(Object message, Object object, Collection<?> coll) {
        xtmlog(Level.DEBUG, message, object, coll);
    }
	
	public void xtmdebug(Object message, Object... objects) {
		xtmlog(Level.DEBUG, message, objects);
	}

	public void trace(Object message) {
		log(Level.TRACE, message);
	}

	public void trace(Object message, Throwable throwable) {
		log(Level.TRACE, message, throwable);
	}

	public void trace(Throwable throwable) {
		log(Level.TRACE, throwable);
	}

	public void trace(Object message, Object... objects) {
		log(Level.TRACE, message, objects);
	}

	public void trace(Object message, Throwable throwable, Object... objects) {
		log(Level.TRACE, message, throwable, objects);
	}

	public void traceBoth(Object message) {
		logBoth(Level.TRACE, message);
	}

	public void traceBoth(Object message, Throwable throwable) {
		logBoth(Level.TRACE, message, throwable);
	}

	public void traceBoth(Throwable throwable) {
		logBoth(Level.TRACE, throwable);
	}

	public void traceBoth(Object message, Object... objects) {
		logBoth(Level.TRACE, message, objects);
	}

	public void traceBoth(Object message, Throwable throwable, Object... objects) {
		logBoth(Level.TRACE, message, throwable, objects);
	}

	public void xtmtrace(Object message, Object object, Object[] table) {
		xtmlog(Level.TRACE, message, object, table);
	}

	public void xtmtrace(Object message, Object object, Collection<?> coll) {
        xtmlog(Level.TRACE, message, object, coll);
    }
	
	public void xtmtrace(Object message, Object... objects) {
		xtmlog(Level.TRACE, message, objects);
	}

	private boolean showXtmLogs(Level level) {
		// falls through: a level is shown if its own property or that of any
		// less severe level is set
		boolean result = false;
		// Entry is at the case for the given level; WARN, for example, checks the WARN, INFO,
		// DEBUG and TRACE properties, so SHOW_XTM_TRACE_LOGS=true enables all six levels while
		// SHOW_XTM_FATAL_LOGS=true enables FATAL only.
		switch (level.toInt()) {

		case Level.FATAL_INT:
			// || short-circuits, so once a property is found true the remaining getBoolean calls
			// are skipped.
			result = result || Boolean.getBoolean(SHOW_XTM_FATAL_LOGS);

		case Level.ERROR_INT:
			result = result || Boolean.getBoolean(SHOW_XTM_ERROR_LOGS);

		case Level.WARN_INT:
			result = result || Boolean.getBoolean(SHOW_XTM_WARN_LOGS);

		case Level.INFO_INT:
			result = result || Boolean.getBoolean(SHOW_XTM_INFO_LOGS);

		case Level.DEBUG_INT:
			result = result || Boolean.getBoolean(SHOW_XTM_DEBUG_LOGS);

		case Level.TRACE_INT:
			result = result || Boolean.getBoolean(SHOW_XTM_TRACE_LOGS);
		}
		// Levels with no case, such as ALL or OFF, leave result false.
		return result;
	}
}
