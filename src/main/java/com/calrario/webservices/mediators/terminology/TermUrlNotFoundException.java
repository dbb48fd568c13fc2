/*
 * Checked exception built from either a message or an underlying cause.
 */
package com.calrario.webservices.mediators.terminology;

public class TermUrlNotFoundException extends Exception {

  public TermUrlNotFoundException(String msg) {
    super(msg);
  }

  public TermUrlNotFoundException(Throwable err) {
    super(err);
  }
}
