/*
 * Checked exception offering three constructors, for a message, a message and cause, or a cause,
 * all delegating straight to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class RequestIdPreparationException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;

    public RequestIdPreparationException(String msg) {
        super(msg);
    }

    public RequestIdPreparationException(
    String msg,
    Throwable cause) {
        super(msg, cause);
    }

    public RequestIdPreparationException(
    Throwable cause) {
        super(cause);
    }

}
