/*
 * Holds project status strings; COMPLETED carries the lowercase value "completed", which getValue
 * returns.
 */
package com.calrario.xtmcommon.taus;

public enum TausProjectStatusEnum {

  COMPLETED("completed");

  private final String value;

  private TausProjectStatusEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
