/*
 * Builds the INlpServiceWebServiceMethods that callers use: an NlpServiceWebServiceMethods for the
 * URL and options, wrapped by AbstractProxy in an NlpWsMethodsProxy. Any failure while building,
 * including the cast, becomes an InstantiationException whose message is the stack trace text. The
 * original exception is not attached as its cause.
 */
package com.calrario.webservices.mediators.nlpservices;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.proxy.AbstractProxy;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

public class NlpWebServiceMethodsFactory {
	public static INlpServiceWebServiceMethods createInstance(String url, WebServiceMethodConfigOption options) throws InstantiationException {
		INlpServiceWebServiceMethods nlpWebServiceMethods = null;
		try {
			NlpServiceWebServiceMethods methods = new NlpServiceWebServiceMethods(url, options);
			nlpWebServiceMethods = (INlpServiceWebServiceMethods) AbstractProxy.newInstance(methods, NlpWsMethodsProxy.class);
		} catch (Exception e) {
			throw new InstantiationException(ExceptionUtil.getStackTrace(e));
		}
		return nlpWebServiceMethods;
	}
}
