/*
 * Thrown when a machine translation engine cannot be reached, refuses the request or answers with
 * something that cannot be read.
 */
package com.calrario.tm.api.specifications.exceptions;

public class MachineTranslationException extends Exception {
  private static final long serialVersionUID = 1L;

  public MachineTranslationException(String message) {
    super(message);
  }

  public MachineTranslationException(String message, Throwable cause) {
    super(message, cause);
  }
}
