/*
 * Lists the process types, each with a label and the integer returned by getApiId.
 */
package com.calrario.xtmcommon.taus;

public enum TausProcessEnum {

  /**
   * The api ids do not follow declaration order; HT is 5 and MT_PE_HUMAN is 1. Use getApiId, never
   * ordinal().
   */
  HT("HT", 5), MT_PE("MT+PE", 2), MT_PE_HUMAN("MT+PE+HT", 1), MT_PE_TM_HUMAN("MT+PE+TM+HT",
      3), TM_HUMAN("TM+HT", 4);

  private final String value;

  private final int apiId;

  private TausProcessEnum(String value, int apiId) {
    this.value = value;
    this.apiId = apiId;
  }

  public String getValue() {
    return value;
  }

  public int getApiId() {
    return apiId;
  }

}
