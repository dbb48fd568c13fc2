/*
 * Lets subclasses load a command's input object before it runs. prepareCommand reads the
 * request_id parameter from the servlet request, asks the request authorizer webservice for the
 * object stored under that id as the given class, and hands it to the command. Lookup failures are
 * only logged and yield null, so the command is then left without an initial parameter.
 */
package com.calrario.webapps.preparators;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webservices.mediators.reqauthorizer.IReqAuthorizerWebserviceMethods;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import javax.servlet.http.HttpServletRequest;

/**
 * Abstract factory in which implement specific command methods.
 */
public abstract class AConnectorCommandFactory {

	private static XTMLogger logger = new XTMLogger(AConnectorCommandFactory.class);

	
	protected static void prepareCommand(HttpServletRequest servletRequest,
			IConnectorCommand connectorCommand, Class requestObjectClass) throws ConnectorCommandException {
		
		// A missing command or class is a silent no-op, not an error.
		if (null == connectorCommand || requestObjectClass == null) {
			return;
		}
		try {
		Object requestObject = getInitialRequestParameter(requestObjectClass, servletRequest);
		if (requestObject != null) {
			connectorCommand.setInitialRequestParameter(requestObject);
		}
		} catch (Throwable t) {
			logger.error(ExceptionUtil.getStackTrace(t));
			// Anything thrown while setting the parameter, such as a
			// ConnectorRequestObjectException from the command, reaches the caller wrapped in a
			// ConnectorCommandException.
			throw new ConnectorCommandException(t);
		}
		
	}
	
	private static Object getInitialRequestParameter(Class requestObjectClass, HttpServletRequest servletRequest) {
		Object requestObject = null;
		try {
			String requestId = servletRequest.getParameter(WebappPreparator.REQUEST_ID);
			String reqAuthorizerUrl = BaseXTMRegistryHelpers.getLinksContextHelper().getRequestAuthorizerWebserviceLink(); 
			
			IReqAuthorizerWebserviceMethods ra = new ReqAuthorizerWebserviceMethods(servletRequest.getSession(), reqAuthorizerUrl);
	         requestObject = ra.getRequestAttributesObject(requestId, requestObjectClass);
	         if (requestObject == null) {
	        	 logger.warn("Missing "	+ "request object from : "+ reqAuthorizerUrl+ "->"+ra.getURL());
	         }
			
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return requestObject;
	}
}
