/*
 * Adapts the AbstractProxy hooks for workflow web service calls: results always pass checkResult,
 * checkTargetException ignores target exceptions, and failedAction turns a failure into a
 * WorkflowWebserviceMethodsException.
 */
package com.calrario.proxy.workflowmanager;

import com.calrario.proxy.AbstractProxy;
import com.calrario.webservices.mediators.workflowmanager.WorkflowWebserviceMethodsException;

import java.lang.reflect.InvocationTargetException;

public class WorkflowWebserviceMethodsProxy extends AbstractProxy {

	private static final String OPERATION_FAILED = "Operation failed";

	@Override
	protected boolean checkResult(Object result) {
		return true;
	}

	@Override
	protected void failedAction(Object result, InvocationTargetException exception) throws Throwable {
		// A String result becomes the exception's second argument, so a result "x" gives
		// ("Operation failed", "x"). Any other result, null included, gives the message alone.
		if(result instanceof String)
			throw new WorkflowWebserviceMethodsException(OPERATION_FAILED, (String)result);
		else
			throw new WorkflowWebserviceMethodsException(OPERATION_FAILED);
	}

	@Override
	protected void checkTargetException(InvocationTargetException e) throws Throwable {
	}
}
