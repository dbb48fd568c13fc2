/*
 * JUnit base class that lets a test attach an XTMLoggerCheckerTestWrapper to a class's static
 * logger by reflection and detaches it after each test, with TestRulesSetter applied as a rule.
 */
package com.calrario.common.testutils;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;

public class GeneralTestClass {
	
	@Rule
	public TestRulesSetter pr = new TestRulesSetter(System.out);
	
	private List<Class<?>> classWithExpectedExceptions = Lists.newArrayList();	
	
	protected XTMLoggerCheckerTestWrapper addExpectedExceptions(Class<?> clazz, ExpectedExceptionTO... expectedExceptions) {
		XTMLoggerCheckerTestWrapper loggerChecker = null;
		try {
			classWithExpectedExceptions.add(clazz);
			Field xtmLoggerField = clazz.getDeclaredField("logger");

			xtmLoggerField.setAccessible(true);
			// Reading with a null target requires the logger field to be static; the checker is
			// then set on that shared logger instance.
			Object xtmLoggerInstance = xtmLoggerField.get(null);
			Field checkerField = XTMLogger.class.getDeclaredField("loggerChecker");
			checkerField.setAccessible(true);

			loggerChecker = new XTMLoggerCheckerTestWrapper(expectedExceptions);
			checkerField.set(xtmLoggerInstance, loggerChecker);

		} catch (Exception e) {
			// Assert.fail throws, so a failed replacement ends the test instead of returning null.
			Assert.fail(ExceptionUtil.getStackTrace("Cannot replace logger to wrapper so we will get errors", e));
		}
		return loggerChecker;
	}

	@After
	public void clearExpectedExceptions() { 
		for (Class<?> clazz : classWithExpectedExceptions) {
			try {
				Field xtmLoggerField = clazz.getDeclaredField("logger");
				xtmLoggerField.setAccessible(true);
				Object xtmLoggerInstance = xtmLoggerField.get(null);
				Field checkerField = XTMLogger.class.getDeclaredField("loggerChecker");
				checkerField.setAccessible(true);
				// Resets the checker field to null on the shared static logger, so the wrapper set
				// in this test does not stay attached for later tests.
				checkerField.set(xtmLoggerInstance, null);
			} catch (Exception e) {
				Assert.fail(ExceptionUtil.getStackTrace("Cannot clear expected exceptions", e));
			}
		}
	}
	
}
