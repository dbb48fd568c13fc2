/*
 * Holds the two HttpSession attribute keys under which the request-authorizer URL and client
 * object are cached.
 */
package com.calrario.webservices.mediators.reqauthorizer;

public class ReqAuthorizerCommon {

	public static final String REQUEST_AUTHORIZER_WEBSERVICE_URL = "request-authorizer-webservice-url";

	public static final String REQUEST_AUTHORIZER_OBJECT = "request-authorizer-object";

}
