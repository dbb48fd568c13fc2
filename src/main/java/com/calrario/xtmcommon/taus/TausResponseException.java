/*
 * Exception for TAUS responses that carries only a message, which it passes to TausException.
 */
package com.calrario.xtmcommon.taus;

/**
 * TAUS internal exceptions.
 */
public class TausResponseException extends TausException {
    private static final long serialVersionUID = -3390568988434804994L;

    public TausResponseException(final String message) {
        super(message);
    }
}
