/*
 * Checked exception with three constructors, taking a message, a message and a cause, or just a
 * cause, forwarded to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class IncorrectParameterException extends Exception {

        private static final long serialVersionUID = -8106597656139705983L;

    public IncorrectParameterException(String msg) {
        super(msg);
    }

    public IncorrectParameterException(
    String msg,
    Throwable cause) {
        super(msg, cause);
    }

    public IncorrectParameterException(
    Throwable cause) {
        super(cause);
    }

}
