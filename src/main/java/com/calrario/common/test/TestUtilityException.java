/*
 * Checked exception that TestUtility's constructor throws when the class name is null or the
 * properties file cannot be read; the three constructors pass message and cause unchanged to
 * Exception.
 */
package com.calrario.common.test;

/**
 * Exception thrown by test utilities, with the message set.
 */
public class TestUtilityException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Constructs message for exception.
   *
   * @param msg Message describing problem
   */
  public TestUtilityException(String msg) {
    super(msg);
  }

  /**
   * Constructs message for excpetion with cause.
   *
   * @param msg Message describing problem
   * @param cause Cause of exception
   */
  public TestUtilityException(String msg, Throwable cause) {
    super(msg, cause);
  }

  /**
   * Constructs exception with given cause.
   *
   * @param cause Cause of exception
   */
  public TestUtilityException(Throwable cause) {
    super(cause);
  }

}
