/*
 * Thrown when an operation is asked for that the running application does not support.
 */
package com.calrario.tm.process.workflow;

public class NotSupportedException extends Exception {
  private static final long serialVersionUID = 1L;

  public NotSupportedException(String message) {
    super(message);
  }
}
