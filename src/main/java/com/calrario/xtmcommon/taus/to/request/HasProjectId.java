/*
 * Lets a request object expose a project id, which may be null.
 */
package com.calrario.xtmcommon.taus.to.request;

public interface HasProjectId {

	Integer getProjectId();
}
