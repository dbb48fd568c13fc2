/*
 * Reasons a user is sent back to the login page, each tied to its redirect code. AVAILABLE_TYPES
 * lists those codes in declaration order.
 */
package com.calrario.webappcommon.login;

import com.google.common.collect.Lists;

import java.util.List;

public enum UserRedirectedType {
  
  ANOTHER_USER("LOGGED_OFF_BY_ANOTHER_USER"),
  SESSION_EXPIRED("SESSION_EXPIRED"),
  ILLEGALL_ACCESS("ILLEGAL_ACCESS");
  
  public static final List<String> AVAILABLE_TYPES = Lists.newArrayList(ANOTHER_USER.getRedirectCode(), 
      SESSION_EXPIRED.getRedirectCode(), ILLEGALL_ACCESS.getRedirectCode());
  
  private final String redirectCode;
  
  private UserRedirectedType(String code) {
    this.redirectCode = code;
  }
  
  public String getRedirectCode() {
    return redirectCode;
  }

}
