/*
 * Checked exception whose three constructors hand a message, a cause, or both straight to
 * Exception; it shares its serialVersionUID value with CrossLangMTProcessingException.
 */
package com.calrario.webappcommon.machinetranslation.exceptions;

public class CrossLangMTAuthorizationException extends Exception {
    private static final long serialVersionUID = 5770808867923601027L;

    public CrossLangMTAuthorizationException(String mgs) {
        super(mgs);
    }

    public CrossLangMTAuthorizationException(Throwable t) {
        super(t);
    }

    public CrossLangMTAuthorizationException(String msg, Throwable t) {
        super(msg, t);
    }
}
