/*
 * Holds a client string and a cookie string as a plain mutable pair. It can be built empty and
 * filled through the setters, or built with both values at once. Nothing is checked, so either
 * value may be null or empty.
 */
package com.calrario.webappcommon.computeractivation;

/**
 * Represents a structure stored in cookie to identify the machine to make separate
 * controls for different user. It is essentially a map of a client and a cookie
 * 
 *
 */
public class ClientCookieTO {
	/**
	 * Is the client stored in the cookie
	 */
	String client;
	/**
	 * The cookie stored in the cookie
	 */
	String cookie;

	/**
	 * Returns the client of this item stored in cookie in cookie file
	 * 
	 * @return the client
	 */
	public String getClient() {
		return client;
	}

	/**
	 * Returns the cookie stored in the cookie
	 * 
	 * @return {@link #cookie}
	 */
	public String getCookie() {
		return cookie;
	}

	/**
	 * Sets the client of this item stored in cookie file
	 * 
	 * @param client
	 *            the client to set
	 */
	public void setClient(String client) {
		this.client = client;
	}

	/**
	 * Sets the cookie stored in the cookie
	 * 
	 * @param cookie
	 *            the cookie to set
	 */
	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	/**
	 * Creates new instance.
	 */
	public ClientCookieTO() {

	}

	/**
	 * Creates a new instance with the bellow parameter.
	 * 
	 * @param client
	 *            is the client stored in the cookie
	 * @param cookie
	 *            is the cookie stored in the cookie
	 */
	public ClientCookieTO(String client, String cookie) {
		// The explicit super call only reaches Object's constructor, so the two assignments below
		// are the whole initialisation and store the arguments exactly as given.
		super();
		this.client = client;
		this.cookie = cookie;
	}

}
