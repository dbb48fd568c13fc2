/*
 * Fault of the customer web services, thrown when a parameter of a call is missing or not valid.
 */
package com.calrario.projectmanagergui.webservice.client.api.exceptions;

/**
 * Thrown when a parameter of a call is missing or not valid.
 */
public class PMWIllegalParametersException extends Exception {

    private static final long serialVersionUID = 1L;

    public PMWIllegalParametersException() {
    }

    public PMWIllegalParametersException(String message) {
        super(message);
    }
}
