/*
 * Logger checker for tests: each canLog call is compared against the expectations given at
 * construction. A matching call is refused and recorded for later inspection, and the records are
 * never cleared.
 */
package com.calrario.common.testutils;

import com.google.common.collect.Lists;
import com.calrario.common.IXTMLoggerChecker;
import com.calrario.common.XTMLoggerExceptionTO;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;

public class XTMLoggerCheckerTestWrapper implements IXTMLoggerChecker {
	private List<ExpectedExceptionTO> expectedExceptions;
	private List<XTMLoggerExceptionTO> matchedExceptions;

	/**
	 * With no arguments, canLog always returns true.
	 */
	public XTMLoggerCheckerTestWrapper(ExpectedExceptionTO... expectedExceptions) {
		this.expectedExceptions = Arrays.asList(expectedExceptions);
		this.matchedExceptions = Lists.newArrayList();
	}

	@Override
	public boolean canLog(Level level, Throwable ex, String message) {
		boolean canLog = true;
		for (ExpectedExceptionTO expectedException: expectedExceptions) {
			// The message matches the getMatchesMessage regex, else starts with getMessage, else
			// matches when neither is set; a null message matches only when getMessage is null.
			if ( !(message!=null ? (
						expectedException.getMatchesMessage()!=null ? !message.matches(expectedException.getMatchesMessage()) : 
						(expectedException.getMessage()!=null ? !message.startsWith(expectedException.getMessage()) : false)
						) :
						(expectedException.getMessage()!=null) ) ) {
				// The class name must equal the expected name exactly and some stack frame must
				// carry the expected method name; unset values pass.
				if (ex != null) {
					String className = ex.getClass().getName();
					if (expectedException.getExceptionName()==null || className.equals(expectedException.getExceptionName())) {
						boolean foundMehtodInStack = false;
						StackTraceElement [] elements = ex.getStackTrace();
						for(StackTraceElement element: elements) {
							String methodName = element.getMethodName();
							if (expectedException.getMethod() == null || methodName.equals(expectedException.getMethod())) {
								foundMehtodInStack = true;
								break;
							}
						}
						if (!foundMehtodInStack)
							continue;
					} else
						continue;
				} else if (expectedException.getExceptionName()!=null)
					continue;
				// Each matching expectation adds its own entry, so one call can record several.
				canLog = false;
				matchedExceptions.add(new XTMLoggerExceptionTO(level, ex, message));
			}
		}
		return canLog;
	}

	public List<XTMLoggerExceptionTO> getMatchedExceptions() {
		return matchedExceptions;
	}

	public int getNumberOfMatchedExceptions() {
		return matchedExceptions.size();
	}
}
