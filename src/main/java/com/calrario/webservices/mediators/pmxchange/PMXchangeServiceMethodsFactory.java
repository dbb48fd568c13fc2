/*
 * Builds PMXchangeServiceMethods instances with a default WebServiceMethodConfigOption. Each
 * instance is wrapped by AbstractProxy using PMXchangeServiceMethodsProxy, so callers always
 * receive a proxy typed to IPMXchangeServiceMethods.
 */
package com.calrario.webservices.mediators.pmxchange;

import com.calrario.proxy.AbstractProxy;
import com.calrario.proxy.pmxchange.PMXchangeServiceMethodsProxy;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import javax.servlet.http.HttpSession;

public class PMXchangeServiceMethodsFactory {

	public static IPMXchangeServiceMethods createInstance(HttpSession session, String url)
			throws InstantiationException, IllegalAccessException {
		// The cast works only because the proxy returned by AbstractProxy.newInstance implements
		// IPMXchangeServiceMethods. The declared exceptions come from creating that proxy.
		return (IPMXchangeServiceMethods) AbstractProxy.newInstance( new PMXchangeServiceMethods( session, url,
				new WebServiceMethodConfigOption() ), PMXchangeServiceMethodsProxy.class );
	}


	public static IPMXchangeServiceMethods createInstance(String url)
			throws InstantiationException, IllegalAccessException {
		// This is the session-free variant; the service is reached through the given URL alone.
		return (IPMXchangeServiceMethods) AbstractProxy.newInstance( new PMXchangeServiceMethods( url, new WebServiceMethodConfigOption() ),
				PMXchangeServiceMethodsProxy.class );
	}

}
