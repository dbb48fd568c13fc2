/*
 * Serializable holder of per-method web service settings: a connection timeout, a receive timeout,
 * a failure count and a back-to-live value. The constructors turn a negative connection timeout
 * into 0. The setters store values exactly as given.
 */
package com.calrario.webservices.mediators;

import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.Serializable;

public class WebServiceMethodConfigOption implements Serializable {
	private static final long serialVersionUID = 1L;

	private int connectionTimeout = 0;
	
	private int wsMethodFailures;
	private int wsMethodBackLive;
	private int connectionReceiveTimeout;
	
	/**
	 * Defaults are a connection timeout of 0, with the receive timeout, failure count and
	 * back-to-live value all set to 10.
	 */
	public WebServiceMethodConfigOption() {
		connectionTimeout = 0;
		connectionReceiveTimeout = 10;
		wsMethodBackLive = 10;
		wsMethodFailures = 10;
	}
	
	/**
	 * The receive timeout is not assigned here, so it keeps the int default of 0 rather than the
	 * 10 set by the no-argument constructor.
	 */
	public WebServiceMethodConfigOption(int connectionTimeout, int wsMethodFailures, int wsMethodBackLive) {
		this.connectionTimeout = connectionTimeout < 0 ? 0 : connectionTimeout;
		this.wsMethodFailures = wsMethodFailures;
		this.wsMethodBackLive = wsMethodBackLive;
	}
	
	/**
	 * The failure count and back-to-live value come from the helper, which must be non-null; the
	 * receive timeout stays at 0.
	 */
	public WebServiceMethodConfigOption(int connectionTimeout, CommonContextHelper helper) {
		this.connectionTimeout = connectionTimeout < 0 ? 0 : connectionTimeout;
		wsMethodBackLive = helper.getWsMethodBackToLive();
		wsMethodFailures = helper.getWsMethodFailures();
	}
	
	/**
	 * Starts from the no-argument defaults and replaces only the connection timeout, so the
	 * receive timeout stays at 10. For example, -5 becomes 0.
	 */
	public WebServiceMethodConfigOption(int connectionTimeout) {
		this();
		this.connectionTimeout = connectionTimeout < 0 ? 0 : connectionTimeout;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	/**
	 * There is no clamp here, unlike in the constructors, so a negative value is stored as is.
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public int getWsMethodFailures() {
		return wsMethodFailures;
	}

	public void setWsMethodFailures(int wsMethodFailures) {
		this.wsMethodFailures = wsMethodFailures;
	}

	public int getWsMethodBackLive() {
		return wsMethodBackLive;
	}

	public void setWsMethodBackLive(int wsMethodBackLive) {
		this.wsMethodBackLive = wsMethodBackLive;
	}

	public int getConnectionReceiveTimeout() {
		return connectionReceiveTimeout;
	}

	public void setConnectionReceiveTimeout(int connectionReciveTimeout) {
		this.connectionReceiveTimeout = connectionReciveTimeout;
	}
}
