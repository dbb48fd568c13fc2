/*
 * Fault of the customer web services, thrown when the login information of a call is not accepted.
 */
package com.calrario.projectmanagergui.webservice.client.api.exceptions;

/**
 * Thrown when the login information of a call is not accepted.
 */
public class PMWAuthenticationException extends Exception {

    private static final long serialVersionUID = 1L;

    public PMWAuthenticationException() {
    }

    public PMWAuthenticationException(String message) {
        super(message);
    }
}
