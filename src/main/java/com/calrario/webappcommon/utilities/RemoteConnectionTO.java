/*
 * Mutable holder for the settings of one outbound HTTP call: URL, query parameters, POST form
 * fields, read timeout, cookies and two flags. It has no logic beyond its accessors and toString.
 */
package com.calrario.webappcommon.utilities;

import java.util.Map;

public class RemoteConnectionTO {

	private String url;
	
	/**
	 * Kept as one pre-built string, while POST fields are kept as a name-to-value map.
	 */
	private String urlParameters;
	private Map<String, String> postParameters;
	
	private int readTimeOut;
	private Map<String, String> cookies;
	
	private boolean jSessionIdRequired;

	private boolean dropNewLineCharacters;
	
	/**
	 * Stores the given map references directly, so later changes to those maps are visible through
	 * this object.
	 */
	public RemoteConnectionTO(String url, String urlParameters,
			Map<String, String> postParameters, int readTimeOut,
			Map<String, String> cookies, boolean jSessionIdRequired, boolean dropNewLineCharacters) {
		super();
		this.url = url;
		this.urlParameters = urlParameters;
		this.postParameters = postParameters;
		this.readTimeOut = readTimeOut;
		this.cookies = cookies;
		this.jSessionIdRequired = jSessionIdRequired;
		this.dropNewLineCharacters = dropNewLineCharacters;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlParameters() {
		return urlParameters;
	}

	public void setUrlParameters(String urlParameters) {
		this.urlParameters = urlParameters;
	}

	public Map<String, String> getPostParameters() {
		return postParameters;
	}

	public void setPostParameters(Map<String, String> postParameters) {
		this.postParameters = postParameters;
	}

	public int getReadTimeOut() {
		return readTimeOut;
	}

	public void setReadTimeOut(int readTimeOut) {
		this.readTimeOut = readTimeOut;
	}

	public Map<String, String> getCookies() {
		return cookies;
	}

	public void setCookies(Map<String, String> cookies) {
		this.cookies = cookies;
	}

	public boolean isjSessionIdRequired() {
		return jSessionIdRequired;
	}

	public void setjSessionIdRequired(boolean jSessionIdRequired) {
		this.jSessionIdRequired = jSessionIdRequired;
	}

	public boolean isDropNewLineCharacters() {
		return dropNewLineCharacters;
	}

	public void setDropNewLineCharacters(boolean dropNewLineCharacters) {
		this.dropNewLineCharacters = dropNewLineCharacters;
	}

	/**
	 * Prints every field, including cookie and parameter values, so any text logged from this
	 * contains them.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RemoteConnectionTO [url=");
		builder.append(url);
		builder.append(", urlParameters=");
		builder.append(urlParameters);
		builder.append(", postParameters=");
		builder.append(postParameters);
		builder.append(", readTimeOut=");
		builder.append(readTimeOut);
		builder.append(", cookies=");
		builder.append(cookies);
		builder.append(", jSessionIdRequired=");
		builder.append(jSessionIdRequired);
		builder.append(", dropNewLineCharacters=");
		builder.append(dropNewLineCharacters);
		builder.append("]");
		return builder.toString();
	}
	
}
