/*
 * Adds a service URL, a service token and an enable flag to the base connector object.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

public class PMConnectorUpdateXtmMTClientTO extends PMConnectorBaseTO
{
	private String serviceURL;
	private String serviceToken;
	/**
	 * Boxed Boolean, so it has three states: true, false, or null when never set.
	 */
	private Boolean enable;

	public String getServiceURL() {
		return serviceURL;
	}

	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	public String getServiceToken() {
		return serviceToken;
	}

	public void setServiceToken(String serviceToken) {
		this.serviceToken = serviceToken;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}
}
