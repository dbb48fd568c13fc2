/*
 * Stores an object in the request authorizer webservice and builds a URL carrying the returned
 * request id. A caller constructs it with the target application URL, action and object, calls one
 * process overload to store the object, and then calls getUrlParameters. Before a successful
 * store, that method returns an empty string.
 */
package com.calrario.webapps.preparators;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webservices.mediators.reqauthorizer.IReqAuthorizerWebserviceMethods;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;
import com.calrario.webservices.mediators.reqauthorizer.UrlNotFoundException;

import javax.servlet.http.HttpSession;

/**
 * Preparator for request in request authorizer
 */

public class WebappPreparator {

	private static XTMLogger logger = new XTMLogger(WebappPreparator.class);
	
	private HttpSession session;
	private String reqAuthorizerUrl;
	private String applicationURL;
	private String action;
	private String requestId;
	private Object objectToStore;
	
	public static final String REQUEST_ID = "request_id";


	public WebappPreparator(String applicationURL, String action, Object objectToStore) {
		this.applicationURL = applicationURL;
		this.action = action;
		this.objectToStore = objectToStore;
	}
	
	public Object getObjectToStore() {
		return objectToStore;
	}

	public void setObjectToStore(Object objectToStore) {
		this.objectToStore = objectToStore;
	}

	
	/** Method called when URL for request authorizer will be read from session. 
	 * @param session
	 */
	public void process(HttpSession session) {
		// The session takes precedence once it has been set, because manageRequestAuthorizer
		// checks it before the URL and neither field is ever cleared.
		this.session = session;
		manageRequestAuthorizer();
	}
	
	/** Method when URL for request authorizer will be read from user (url) input
	 * @param reqAuthorizerUrl
	 */
	public void process(String reqAuthorizerUrl) {
		this.reqAuthorizerUrl = reqAuthorizerUrl;
		manageRequestAuthorizer();
	}
	
	public void process(IReqAuthorizerWebserviceMethods reqWebServ) {
		generateRequestId(reqWebServ);
	}
	
	private void manageRequestAuthorizer() {
		
		try {
			IReqAuthorizerWebserviceMethods webserv = (session == null) ? new ReqAuthorizerWebserviceMethods(reqAuthorizerUrl) : new ReqAuthorizerWebserviceMethods(session);
			
			process(webserv);
			
		} catch (UrlNotFoundException e) {
			// A missing authorizer URL is only logged and requestId is left unchanged, so on a
			// fresh instance getUrlParameters returns an empty string.
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	
	private void generateRequestId(IReqAuthorizerWebserviceMethods webserv) {
		
		// A null webservice skips the store and both hooks.
		if (webserv != null) {
			preStore();
			requestId = webserv.store(objectToStore);
			postStore();
		}
	}
	
	/**
	 * Empty hooks that run just before and just after the store call, where subclasses may adjust
	 * objectToStore or read requestId.
	 */
	protected void postStore() {
		
	}
	protected void preStore() {
		
	}
	
	public String getUrlParameters() {
		StringBuffer url = new StringBuffer();
		if (applicationURL != null && requestId != null) {
			url.append(applicationURL);
			if (!applicationURL.endsWith("/")) {
				url.append("/"); //append separate char if needed
			}
			// For example, applicationURL app/pm, action x.do and id 7 give
			// app/pm/x.do?request_id=7. A trailing slash already in the URL is not doubled.
			url.append(action+"?"); 
			url.append(REQUEST_ID).append("=").append(requestId); // add first requestId
		}
		
		return url.toString();
	}
	
	
}
