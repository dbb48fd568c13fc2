/*
 * Checked exception offering message, message-plus-cause and cause-only constructors, all
 * delegating directly to the matching Exception constructor.
 */
package com.calrario.webappcommon.exceptions;

public class InconsistentStateException extends Exception {

        private static final long serialVersionUID = -8106597656139705983L;

    public InconsistentStateException(String msg) {
        super(msg);
    }

    public InconsistentStateException(
    String msg,
    Throwable cause) {
        super(msg, cause);
    }

    public InconsistentStateException(
    Throwable cause) {
        super(cause);
    }

}
