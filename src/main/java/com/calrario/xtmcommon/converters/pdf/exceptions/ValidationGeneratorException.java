/*
 * Another GeneratorException subtype, also built from a message alone and passed straight up.
 */
package com.calrario.xtmcommon.converters.pdf.exceptions;

public class ValidationGeneratorException extends GeneratorException {

    public ValidationGeneratorException(String message) {
        super(message);
    }
}
