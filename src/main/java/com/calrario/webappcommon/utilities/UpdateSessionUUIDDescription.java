/*
 * Serializable carrier of a session id and two UUID strings, with accessors and a text form used
 * by toString.
 */
package com.calrario.webappcommon.utilities;

import java.io.Serializable;

public class UpdateSessionUUIDDescription implements Serializable {

  private String sessionId;
  private String uuidUpdate;
  private String uuidReset;

  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getUuidUpdate() {
    return uuidUpdate;
  }

  public void setUuidUpdate(String uuidUpdate) {
    this.uuidUpdate = uuidUpdate;
  }

  public String getUuidReset() {
    return uuidReset;
  }

  public void setUuidReset(String uuidReset) {
    this.uuidReset = uuidReset;
  }

  public String toCustomString() {
    // Fields are joined in fixed order, with null printed as "null", e.g. "UUIDS: s1, null, u2".
    String result = "UUIDS: " + sessionId + ", " + uuidUpdate + ", " + uuidReset;
    return result;
  }

  @Override
  public String toString() {
    return this.toCustomString();
  }

}
