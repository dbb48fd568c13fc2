/*
 * Checked exception for failures while creating a database, optionally carrying the underlying
 * cause; both constructors pass straight to Exception.
 */
package com.calrario.common.db;

/**
 * Exception that represents error during database creation.
 *
 */
public class DBCreationException extends Exception {

  /**
   * Constructor.
   *
   * @param string
   * @param e
   */
  public DBCreationException(String string, Throwable e) {
    super(string, e);
  }

  /**
   * Constructor.
   *
   * @param string
   */
  public DBCreationException(String string) {
    super(string);
  }

}
