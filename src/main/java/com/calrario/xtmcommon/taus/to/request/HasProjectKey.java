/*
 * Lets getSecurityData take the project key from a request object.
 */
package com.calrario.xtmcommon.taus.to.request;

public interface HasProjectKey {

	String getProjectKey();
}
