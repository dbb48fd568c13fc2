/*
 * Request template that writes the headers for calls to the TAUS service. prepareHeader first adds
 * the content type and the API key, session id, project key and user email from the security data,
 * then adds every value of the optional extra header map.
 */
package com.calrario.xtmcommon.taus;

import com.google.common.collect.Multimap;
import com.calrario.xtmcommon.taus.to.TausSecurityData;

import java.util.Collection;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * This class is responsible for adding headers into requests to services provided by TAUS.
 *
 */
public class TausTemplate extends HttpConnectorRequestTemplate {

	private final TausSecurityData securityData;
	private final String contentType;
	/**
	 * Optional and mutable; while it is null, only the fixed headers are written.
	 */
	private Multimap<String, String> headerParameters;

	public TausTemplate(final TausSecurityData securityData, String contentType) {
		this.securityData = securityData;
		this.contentType = contentType;
	}

	public TausTemplate(final TausSecurityData securityData) {
		// Defaults the content type to form-urlencoded when the caller does not give one.
		this(securityData, "application/x-www-form-urlencoded");
	}

	/**
	 * Replaces any earlier map and returns this instance, so it can be chained right after the
	 * constructor.
	 */
	public TausTemplate headerParameters(final Multimap<String, String> headerParameters) {
		this.headerParameters = headerParameters;
		return this;
	}

	@Override
	protected void prepareHeader(final HttpRequestBase httpRequest) {
		addToHeader(httpRequest, "Content-Type", contentType);
		addToHeader(httpRequest, "apiKey", securityData.getApiKey());
		addToHeader(httpRequest, "sessionId", securityData.getSessionId());
		addToHeader(httpRequest, "projectKey", securityData.getProjectKey());
		addToHeader(httpRequest, "email", securityData.getPmUserEmail());

		if (headerParameters != null) {
			// A key mapped to two values leads to two addToHeader calls with the same header name.
			for (String name : headerParameters.keySet()) {
				Collection<String> values = headerParameters.get(name);
				for (String value : values) {
					addToHeader(httpRequest, name, value);
				}
			}
		}
	}

}
