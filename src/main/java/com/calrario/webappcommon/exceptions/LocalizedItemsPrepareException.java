/*
 * Checked exception whose constructors take a message, a message with its underlying cause, or
 * only a cause, and pass them unchanged to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class LocalizedItemsPrepareException extends Exception {

    private static final long serialVersionUID = -8106597656139705983L;

    public LocalizedItemsPrepareException(String msg) {
        super(msg);
    }

    public LocalizedItemsPrepareException(
            String msg,
            Throwable cause) {
        super(msg, cause);
    }

    public LocalizedItemsPrepareException(
            Throwable cause) {
        super(cause);
    }

}
