/*
 * Adds session access and a URL getter to the request-authorizer manager contract, so callers can
 * change the session an implementation uses.
 */
package com.calrario.webservices.mediators.reqauthorizer;

import com.calrario.xtmcommon.services.IReqAuthorizerSimpleManager;

import javax.servlet.http.HttpSession;

public interface IReqAuthorizerWebserviceMethods extends IReqAuthorizerSimpleManager {

	HttpSession getSession();


	void setSession(HttpSession session);


	String getURL();

}
