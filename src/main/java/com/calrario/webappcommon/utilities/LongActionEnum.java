/*
 * Fixed action timeouts in minutes; SHORT carries zero and each other constant carries the minute
 * count in its name, read via getMinutes.
 */
package com.calrario.webappcommon.utilities;

/**
 * 
 * Enum containing the timeouts of actions.
 *
 */
public enum LongActionEnum {
  SHORT(0),
  LONG_6(6),
  LONG_18(18),
  LONG_30(30),
  LONG_60(60);
  
  /**Timeout for the action.*/
  private final int minutes;
  
  /**
   * Constructor.
   * @param minutes
   */
  private LongActionEnum(int minutes) {
    this.minutes = minutes;
  }

  /**
   * @return the timeout
   */
  public int getMinutes() {
    return minutes;
  }
}
