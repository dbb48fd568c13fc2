/*
 * Thrown by an XLIFF decorator when a machine translation failure must end the whole analysis
 * rather than only the current file.
 */
package com.calrario.tm.api.specifications.exceptions;

public class MachineTranslationAnalysisTerminatingException extends Exception {
  private static final long serialVersionUID = 1L;
}
