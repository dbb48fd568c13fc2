/*
 * The request authorizer web service: it keeps a JSON string under a new request id, and later
 * hands the string back for that id, so that one application can pass a login to another by
 * the id alone.
 */
package com.calrario.requestauthorizer;

import javax.jws.WebService;

@WebService
public interface RequestAuthorizer {

    String store(String attributes);

    String checkRequest(String requestId);
}
