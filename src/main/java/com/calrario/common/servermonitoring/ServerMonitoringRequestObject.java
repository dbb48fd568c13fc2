/*
 * What a monitoring item may examine: the servlet request and response and the server
 * availability configuration.
 */
package com.calrario.common.servermonitoring;

import com.calrario.xtmcommon.registry.helpers.ServerAvailabilityContextHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * An immutable carrier: the three references are fixed at construction and handed out as given,
 * and none of them is checked for null.
 */
public class ServerMonitoringRequestObject {

	private final HttpServletRequest request;
	private final HttpServletResponse response;
	/**
	 * Whoever builds this object provides the availability configuration; this class reads nothing
	 * from it.
	 */
	private final ServerAvailabilityContextHelper helper;

	public ServerMonitoringRequestObject(HttpServletRequest request, HttpServletResponse response,
			ServerAvailabilityContextHelper helper) {
		this.request = request;
		this.response = response;
		this.helper = helper;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public ServerAvailabilityContextHelper getHelper() {
		return helper;
	}
}
