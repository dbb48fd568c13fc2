/*
 * Lists the quality levels, each with a label and an API id; GOOD_ENOUGH, id 1, is the default
 * returned by getDefaultQuality.
 */
package com.calrario.xtmcommon.taus;

public enum TausQualityEnum {
  
  /**
   * Declaration order differs from id order: HIGH_QUALITY has ordinal 0 but id 2.
   */
  HIGH_QUALITY("High Quality", 2), GOOD_ENOUGH("Good Enough", 1);
  
  public static TausQualityEnum getDefaultQuality() {
    return GOOD_ENOUGH;
  }

  private final String value;

  private final int tausApiId;
  
  private TausQualityEnum(String value, int tausApiId) {
    this.value = value;
    this.tausApiId = tausApiId;
  }

  public String getValue() {
    return value;
  }

  public int getTausApiId() {
    return tausApiId;
  }
  
}
