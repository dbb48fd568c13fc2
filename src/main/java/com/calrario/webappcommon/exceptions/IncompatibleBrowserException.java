/*
 * Checked exception with message, message-and-cause and cause-only constructors, each forwarding
 * its arguments unchanged to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class IncompatibleBrowserException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;

    public IncompatibleBrowserException(String msg) {
        super(msg);
    }

    public IncompatibleBrowserException(
    String msg,
    Throwable cause) {
        super(msg, cause);
    }

    public IncompatibleBrowserException(
    Throwable cause) {
        super(cause);
    }

}
