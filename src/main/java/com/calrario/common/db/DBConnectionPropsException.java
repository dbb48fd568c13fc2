/*
 * Checked exception for when no connection settings match a client.
 */
package com.calrario.common.db;

public class DBConnectionPropsException extends Exception {

  public DBConnectionPropsException(String string) {
    super(string);
  }

}
