/*
 * Checked exception for failures in the TAUS integration, optionally wrapping the underlying
 * cause.
 */
package com.calrario.xtmcommon.taus;

public class TausException extends Exception {
  private static final long serialVersionUID = -4992718430273134570L;

  public TausException(String message, Throwable cause) {
    super(message, cause);
  }

  public TausException(String message) {
    super(message);
  }
}
