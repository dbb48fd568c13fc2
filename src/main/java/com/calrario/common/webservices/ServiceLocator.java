/*
 * Builds CXF JAX-WS client proxies for a given service interface and endpoint URL through a single
 * enum instance. The shorter getService overloads only fill in defaults: no handlers, MTOM on, and
 * a receive timeout equal to the connection timeout. All of them end in the six-argument version,
 * which creates the proxy, configures its binding and request context, then applies the timeouts
 * to the HTTP conduit.
 */
package com.calrario.common.webservices;

import com.calrario.common.text.ArrayUtils;

import java.util.List;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;

public enum ServiceLocator
{
	INSTANCE;

	public <K> K getService(String url, long timeout, Class<K> wsInterface)
	{
		return getService(url, timeout, wsInterface, null, true);
	}
	
	public <K> K getService(String url, long timeout, Class<K> wsInterface, boolean mtomEnable)
	{
		return getService(url, timeout, wsInterface, null, mtomEnable);
	}	
	
	public <K> K getService(String url, long timeout, Class<K> wsInterface, List<Handler> handlers)
	{
		return getService(url, timeout, wsInterface, handlers, true);
	}

	public <K> K getService(String url, long timeout, Class<K> wsInterface, List<Handler> handlers, boolean mtomEnable)
	{
		return getService(url, timeout, timeout, wsInterface, handlers, mtomEnable);
	}

	@SuppressWarnings("rawtypes")
	public <K> K getService(String url, long timeout, long receiveTimeout, Class<K> wsInterface, List<Handler> handlers, boolean mtomEnable)
	{
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(wsInterface);
		factory.setAddress(url);

		// Handlers go into the factory before create() so the proxy is built with them; they are
		// added only when ArrayUtils.isEmpty reports the list as having entries.
		if (!ArrayUtils.isEmpty(handlers))
		{
			factory.getHandlers().addAll(handlers);
		}
		K port = wsInterface.cast(factory.create());
		BindingProvider bindingProvider = (BindingProvider) port;
		// The cast assumes a SOAP binding; a non-SOAP binding fails here with ClassCastException.
		SOAPBinding binding = (SOAPBinding) bindingProvider.getBinding();
		binding.setMTOMEnabled(mtomEnable);

		// Keeps the HTTP session across calls made on this same port.
		bindingProvider.getRequestContext().put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
		bindingProvider.getRequestContext().put("set-jaxb-validation-event-handler", "false");
	
		// Negative timeouts are clamped to zero, so -1 becomes 0 before reaching the conduit
		// policy.
		long timeoutLong = (timeout >= 0) ? timeout : 0;
		long receiveTimeoutLong = (receiveTimeout >= 0) ? receiveTimeout : 0;
		
		setUpTimeout(port, timeoutLong, receiveTimeoutLong);

		return port;
	}

	private <K> void setUpTimeout(K port, long timeout, long receiveTimeout)
	{
		Client client = ClientProxy.getClient(port);
		HTTPConduit conduit = (HTTPConduit) client.getConduit();
		HTTPClientPolicy httpClientPolicy = conduit.getClient();
		httpClientPolicy.setConnectionTimeout(timeout);
		httpClientPolicy.setReceiveTimeout(receiveTimeout);
		conduit.setClient(httpClientPolicy);

	}
}
