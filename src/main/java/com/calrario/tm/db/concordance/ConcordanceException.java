/*
 * Thrown when a concordance search over a TM database fails.
 */
package com.calrario.tm.db.concordance;

public class ConcordanceException extends Exception {
  private static final long serialVersionUID = 1L;
}
