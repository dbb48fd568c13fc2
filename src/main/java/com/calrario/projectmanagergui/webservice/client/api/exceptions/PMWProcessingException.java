/*
 * Fault of the customer web services, thrown when a call fails while it is being processed.
 */
package com.calrario.projectmanagergui.webservice.client.api.exceptions;

/**
 * Thrown when a call fails while it is being processed.
 */
public class PMWProcessingException extends Exception {

    private static final long serialVersionUID = 1L;

    public PMWProcessingException() {
    }

    public PMWProcessingException(String message) {
        super(message);
    }
}
