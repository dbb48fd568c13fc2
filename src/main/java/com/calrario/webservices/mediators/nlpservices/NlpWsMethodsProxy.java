/*
 * Proxy behaviour for NLP service calls: every result is accepted, an exception thrown by the
 * target is rethrown unwrapped so callers see the declared NLP exceptions, and no failure action
 * runs.
 */
package com.calrario.webservices.mediators.nlpservices;

import com.calrario.proxy.AbstractProxy;

import java.lang.reflect.InvocationTargetException;

public class NlpWsMethodsProxy extends AbstractProxy {

	@Override
	protected boolean checkResult(Object result) {
		return true;
	}

	@Override
	protected void checkTargetException(InvocationTargetException e) throws Throwable {
		throw e.getTargetException();
	}

	@Override
	protected void failedAction(Object result, InvocationTargetException exception) throws Throwable {
	}

}
