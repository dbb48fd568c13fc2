/*
 * Calls a remote data connector servlet over HTTP and reads its reply. The object to send is first
 * stored in the request authorizer webservice, and only the resulting request id travels in the
 * URL, while the command name goes as the commandType form field. The public overloads fix the
 * cluster and timeout for each command family. parseSimpleServletResponse turns the reply text
 * into a ResponseUtilTo and rejects unsuccessful replies.
 */
package com.calrario.webapps.preparators;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.webappcommon.utilities.response.ResponseUtilParser;
import com.calrario.webappcommon.utilities.response.ResponseUtilTo;
import com.calrario.webapps.preparators.pm.connector.PMConnectorCommandsEnum;
import com.calrario.webapps.preparators.pm.connector.XTMPortalConnectorCommandsEnum;
import com.calrario.webapps.preparators.pm.connector.exceptions.PMConnectorException;
import com.calrario.webapps.preparators.saas.SaaSConnectorCommands;
import com.calrario.webservices.mediators.reqauthorizer.IReqAuthorizerWebserviceMethods;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import javax.xml.stream.XMLStreamException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;

public class ConnectorUtils {

	private static XTMLogger logger = new XTMLogger(ConnectorUtils.class);
	
	/**
	 * Servlet path appended after the application URL when the request URL is built.
	 */
	public static final String PM_DATA_CONNECTOR_SERVLET = "dataConnector.serv";
	public static final String COMMAND_TYPE = "commandType";

	/**
	 * Stores the object in the request authorizer and builds the data connector URL with the request id.
	 */
	private static String prepareFullApplicationURL(String projectManagerAppURL,
			Long clusterId, Object objectToSend) throws ProcessorException 
	{
		String fullApplicationURL = null;

		String reqAuthorizerURL = BaseXTMRegistryHelpers.getLinksContextHelper().getRequestAuthorizerWebserviceLink(clusterId);
		IReqAuthorizerWebserviceMethods requestWS = new ReqAuthorizerWebserviceMethods(reqAuthorizerURL);
		// For example, appURL app/pm and a stored id of 42 give
		// app/pm/dataConnector.serv?request_id=42. If storing yields no id, the result is an empty
		// string.
		WebappPreparator preparator = new WebappPreparator(projectManagerAppURL, PM_DATA_CONNECTOR_SERVLET, objectToSend);
		preparator.process(requestWS);
		
		fullApplicationURL = preparator.getUrlParameters(); 
		
		return fullApplicationURL;
	}

	
	public static String runDataConnectorServlet(String xtmPortalAppURL, Object objectToSend, XTMPortalConnectorCommandsEnum command) throws PMConnectorException
	{
		// Portal and SaaS commands pass no cluster and a timeout of -1, which keeps the client's
		// default connection timeout.
		return runDataConnectorServlet(xtmPortalAppURL, null, objectToSend, command.toString(), -1);
	}

	public static String runDataConnectorServlet(String saasURL, Object objectToSend, SaaSConnectorCommands command) throws PMConnectorException
	{
		return runDataConnectorServlet(saasURL, null, objectToSend, command.toString(), -1);
	}

	public static String runDataConnectorServlet(String projectManagerAppURL, Long clusterId, Object objectToSend, PMConnectorCommandsEnum command) throws PMConnectorException
	{
		// Only PM commands carry their own cluster and a per-command timeout.
		return runDataConnectorServlet(projectManagerAppURL, clusterId, objectToSend, command.toString(), command.getTimeout());
	}
	
	/**
	 * Invokes a data connector servlet and returns the response as a string
	 * 
	 * @param appURL  the application URL
	 * @param clusterId  the cluster used to find the request authorizer, may be null
	 * @param objectToSend  an object to be sent to the application
	 * @param command  the command type
	 * @param timeout  connection timeout, -1 for the default
	 * @return a string representation of servlet response
	 * @throws PMConnectorException
	 */
	private static String runDataConnectorServlet(String appURL, Long clusterId, Object objectToSend, String command, int timeout) throws PMConnectorException
	{
		String servletResponse = null;
		try {
			String fullApplicationURL = prepareFullApplicationURL(appURL, clusterId, objectToSend);

			HttpClient httpClient = new HttpClient();
			httpClient.getParams().setParameter("http.useragent", "XTM");
			PostMethod method = new PostMethod(fullApplicationURL);
			method.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

			
			// Uses the same name as COMMAND_TYPE so the receiving servlet can dispatch on it. The
			// object itself is not in the body; only its id travels, in the URL.
			method.addParameter("commandType", command);

			try {
				//setup a custom timeout if available
				if (timeout > -1 )	{
					httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
				}
				
				httpClient.executeMethod(method);
				servletResponse = method.getResponseBodyAsString();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				throw new PMConnectorException(e);
			} finally {
				// The connection is released whether the call succeeded or not. A null body is
				// only logged here.
				method.releaseConnection();        
				if (servletResponse == null) {
					logger.error("Error on getting response");
				}
			}
			
			return servletResponse;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// This outer handler also catches the PMConnectorException thrown above, so a failed
			// call is logged twice and wrapped once more. Failures from storing the object arrive
			// here as a ProcessorException.
			throw new PMConnectorException(e);
		}
		
	}
	
	/**
	 * Parses a servlet response stored in a string according to com.calrario.webappcommon.utilities.response.ResponseUtilTo
	 * beans. 
	 * @return parsed response
	 * @throws PMConnectorException
	 */
	public static ResponseUtilTo parseSimpleServletResponse(String servletResponse) throws PMConnectorException
	{
		ResponseUtilTo responseTo = null;
		
		ResponseUtilParser responseParser = new ResponseUtilParser();
		try {
			responseTo= responseParser.parseText(servletResponse);
			
			// A reply that parses but reports failure is turned into an exception with a fixed
			// message, after the server's own message is logged.
			if (!responseTo.isSuccess()) {
				logger.info("Error response from PM Data connector: " + responseTo.getMsg());
				throw new PMConnectorException("Cannot check account in the PM!");
			}
			
			return responseTo;
		} catch (XMLStreamException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			// The raw reply is logged only when it is not well-formed XML.
			logger.warn("Servlet response is invalid:\n"+servletResponse);
			throw new PMConnectorException(e);
		} 
	}
}
