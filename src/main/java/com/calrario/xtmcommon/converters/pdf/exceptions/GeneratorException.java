/*
 * Failure to generate an XLSX or PDF document from a template.
 */
package com.calrario.xtmcommon.converters.pdf.exceptions;

public class GeneratorException extends Exception {

    private static final long serialVersionUID = 1L;

    public GeneratorException(String message) {
        super(message);
    }

    public GeneratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
