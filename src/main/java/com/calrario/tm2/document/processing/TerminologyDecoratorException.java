/*
 * Thrown when the terms of a unit cannot be obtained from the termbase.
 */
package com.calrario.tm2.document.processing;

public class TerminologyDecoratorException extends Exception {
  private static final long serialVersionUID = 1L;

  public TerminologyDecoratorException(Throwable cause) {
    super(cause);
  }
}
