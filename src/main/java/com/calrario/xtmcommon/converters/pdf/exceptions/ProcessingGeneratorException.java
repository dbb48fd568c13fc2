/*
 * Subtype of GeneratorException that passes only a message to its parent constructor.
 */
package com.calrario.xtmcommon.converters.pdf.exceptions;

public class ProcessingGeneratorException extends GeneratorException {

    public ProcessingGeneratorException(String message) {
        super(message);
    }
}
