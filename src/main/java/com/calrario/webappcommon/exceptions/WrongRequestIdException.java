/*
 * Checked exception whose constructors accept a message, a message with a cause, or a cause alone,
 * forwarding each to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class WrongRequestIdException extends Exception {

	private static final long serialVersionUID = -6206783134548739268L;

    public WrongRequestIdException(String msg) {
        super(msg);
    }

    public WrongRequestIdException(
    String msg,
    Throwable cause) {
        super(msg, cause);
    }

    public WrongRequestIdException(
    Throwable cause) {
        super(cause);
    }

}
