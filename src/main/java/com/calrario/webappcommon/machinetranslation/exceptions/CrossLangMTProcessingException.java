/*
 * Checked exception built the same way as CrossLangMTAuthorizationException, passing message and
 * cause unchanged to Exception; only its type tells the two apart.
 */
package com.calrario.webappcommon.machinetranslation.exceptions;

public class CrossLangMTProcessingException extends Exception {
    private static final long serialVersionUID = 5770808867923601027L;

    public CrossLangMTProcessingException(String mgs) {
        super(mgs);
    }

    public CrossLangMTProcessingException(Throwable t) {
        super(t);
    }

    public CrossLangMTProcessingException(String msg, Throwable t) {
        super(msg, t);
    }
}
