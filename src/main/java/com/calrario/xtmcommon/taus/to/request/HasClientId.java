/*
 * Lets a request object expose a client id string.
 */
package com.calrario.xtmcommon.taus.to.request;

public interface HasClientId {

	String getClientId();
}
