/*
 * Checked exception whose three constructors pass a message, a message with a cause, or a cause
 * alone straight to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class ActionFailureException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;

    public ActionFailureException(String msg) {
        super(msg);
    }

    public ActionFailureException(
    String msg,
    Throwable cause) {
        super(msg, cause);
    }

    public ActionFailureException(
    Throwable cause) {
        super(cause);
    }

}
