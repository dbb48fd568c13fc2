/*
 * Adapts the shared AbstractProxy hooks for TM manager web service calls: every result passes
 * checkResult and failedAction does nothing. When the target throws ManagerLoginException, the
 * proxy logs in again and returns normally. Any other target exception is rethrown unwrapped.
 */
package com.calrario.proxy.tmmanager;

import com.calrario.common.XTMLogger;
import com.calrario.proxy.AbstractProxy;
import com.calrario.webservice.tm.manager.ManagerLoginException;
import com.calrario.webservices.mediators.tmmanager.ITmManagerWebserviceMethods;

import java.lang.reflect.InvocationTargetException;

public class TmManagerWsMethodsProxy extends AbstractProxy {

	private static XTMLogger logger = new XTMLogger(TmManagerWsMethodsProxy.class);
	
	@Override
	protected boolean checkResult(Object result) {
		return true;
	}

	@Override
	protected void failedAction(Object result, InvocationTargetException exception) throws Throwable {
	}

	@Override
	protected void checkTargetException(InvocationTargetException e) throws Throwable {
		// The inherited object field is cast to ITmManagerWebserviceMethods for the login. A false
		// result from loginToWebservice becomes a new ManagerLoginException.
		if(e.getTargetException() instanceof ManagerLoginException) {
			logger.info("Try to reconnect user to TmManager webservice");
			ITmManagerWebserviceMethods ws = (ITmManagerWebserviceMethods)object;
			if(ws.loginToWebservice()) {
				return;
			} else {
				throw new ManagerLoginException("TmManagerWebserviceMethods user was not authenticated.");
			}
		} else {
			throw e.getTargetException();
		}
		
	}
}
