/*
 * Checked exception for failures talking to the terminology service, optionally carrying a
 * separate message from the service.
 */
package com.calrario.webservices.mediators.terminology;

/**
 * Exception class for terminology extraction servlet interaction problems.
 *
 */

public class TermmanagerWebserviceMethodsException extends Exception {

    /**
     * Set only by the two-string constructor; every other constructor leaves it null, so callers
     * of getWebsericveMsg must handle null.
     */
    private String websericveMsg = null;

    private static final long serialVersionUID = 21842451L;

    public TermmanagerWebserviceMethodsException(final String message) {
        super(message);

    }

    public TermmanagerWebserviceMethodsException(final String message, final String websericveMsg) {
        super(message);
        this.websericveMsg = websericveMsg;
    }

    public TermmanagerWebserviceMethodsException(Throwable throwable) {
        super(throwable);
    }

    public TermmanagerWebserviceMethodsException(String message,Throwable throwable) {
        super(message,throwable);
    }

    public String getWebsericveMsg() {
        return websericveMsg;
    }

}
