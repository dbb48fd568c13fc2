/*
 * Thrown when the registry context of the TM cannot give what is asked of it.
 */
package com.calrario.tm.api.utils.exceptions;

public class XTMContextException extends Exception {
  private static final long serialVersionUID = 1L;
}
