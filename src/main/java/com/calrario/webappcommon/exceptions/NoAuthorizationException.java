/*
 * Checked exception built from a message, a message and a cause, or a cause alone, each passed
 * directly to Exception.
 */
package com.calrario.webappcommon.exceptions;

public class NoAuthorizationException extends Exception {

	private static final long serialVersionUID = 1L;

        public NoAuthorizationException(String msg) {
                super(msg);
        }

        public NoAuthorizationException(String msg, Throwable cause) {
                super(msg, cause);
        }

        public NoAuthorizationException(Throwable cause) {
                super(cause);
        }

}
