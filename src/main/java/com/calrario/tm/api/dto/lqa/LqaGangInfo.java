/*
 * Holds one LQA gang entry: an IntegerRange with the user id and ActorType tied to it. The
 * constructor stores all three as given, with no checks for null or for the range's bounds, and no
 * setters exist, so the values read back never change.
 */
package com.calrario.tm.api.dto.lqa;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tmapi.ActorType;

public class LqaGangInfo {
  private IntegerRange range;
  private String userId;
  private ActorType userType;

  public LqaGangInfo(final IntegerRange range, final String userId, final ActorType userType) {
    this.range = range;
    this.userId = userId;
    this.userType = userType;
  }

  public IntegerRange getRange() {
    return range;
  }

  public String getUserId() {
    return userId;
  }

  public ActorType getUserType() {
    return userType;
  }

  @Override
  public String toString() {
    // Builds a one-line bracketed form from each value's own toString; a null field appears as the
    // text null.
    final StringBuilder builder = new StringBuilder();
    builder.append("LqaGangInfo [range=");
    builder.append(range);
    builder.append(", userId=");
    builder.append(userId);
    builder.append(", userType=");
    builder.append(userType);
    builder.append("]");
    return builder.toString();
  }
}
