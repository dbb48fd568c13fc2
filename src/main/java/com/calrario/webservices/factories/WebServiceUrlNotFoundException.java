/*
 * Checked exception raised when a web service URL cannot be found, such as in a session.
 */
package com.calrario.webservices.factories;

public class WebServiceUrlNotFoundException extends Exception {

    public WebServiceUrlNotFoundException(String message) {
        super(message);
    }

    public WebServiceUrlNotFoundException(Throwable cause) {
        super(cause);
    }
}
