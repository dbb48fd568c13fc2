/*
 * Holds one process-wide IReqAuthorizerSimpleManager; getReqAuthorizer returns null until init has
 * been called.
 */
package com.calrario.xtmcommon.services;

public class ReqAuthorizerSimpleProvider {

	private static IReqAuthorizerSimpleManager reqAuthorizerSimpleManager = null;

	public static void init(final IReqAuthorizerSimpleManager reqAuthorizer) {
		reqAuthorizerSimpleManager = reqAuthorizer;
	}

	public static IReqAuthorizerSimpleManager getReqAuthorizer() {
		return reqAuthorizerSimpleManager;
	}


}
