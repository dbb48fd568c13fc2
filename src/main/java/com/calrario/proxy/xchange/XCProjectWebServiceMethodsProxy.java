/*
 * Adapts the AbstractProxy hooks for XC project web service calls: results always pass and
 * failures need no action. Any exception thrown by the target is rethrown unwrapped, so callers
 * see its own type rather than InvocationTargetException.
 */
package com.calrario.proxy.xchange;

import com.calrario.common.XTMLogger;
import com.calrario.proxy.AbstractProxy;

import java.lang.reflect.InvocationTargetException;

public class XCProjectWebServiceMethodsProxy extends AbstractProxy {

	private static XTMLogger logger = new XTMLogger(XCProjectWebServiceMethodsProxy.class);

	@Override
	protected boolean checkResult(Object result) {
		return true;
	}

	@Override
	protected void failedAction(Object result, InvocationTargetException exception) throws Throwable {
		// No action here
	}

	@Override
	protected void checkTargetException(InvocationTargetException e) throws Throwable {
		throw e.getTargetException();
	}
}
