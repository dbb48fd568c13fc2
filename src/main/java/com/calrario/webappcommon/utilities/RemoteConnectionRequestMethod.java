/*
 * HTTP request methods that a remote connection may use.
 */
package com.calrario.webappcommon.utilities;

public enum RemoteConnectionRequestMethod {
	GET, POST;
}
