/*
 * Mutable transfer object describing a two-factor login failure: the error type and, optionally,
 * an authentication code and the URL of its bar code image. The one-argument constructor leaves
 * both optional fields null.
 */
package com.calrario.webappcommon.login;

import com.calrario.webappcommon.exceptions.TwoFaExceptionEnum;

public class TwoFaErrorResponseTO {
  
  private TwoFaExceptionEnum type;
  
  private String authCode;
  
  private String authCodeBarCodeUrl;

  public TwoFaErrorResponseTO(TwoFaExceptionEnum type) {
    this(type, null, null);
  }

  public TwoFaErrorResponseTO(TwoFaExceptionEnum type, String authCode, String authCodeBarCodeUrl) {
    this.type = type;
    this.authCode = authCode;
    this.authCodeBarCodeUrl = authCodeBarCodeUrl;
  }

  public TwoFaExceptionEnum getType() {
    return type;
  }

  public String getAuthCode() {
    return authCode;
  }

  public String getAuthCodeBarCodeUrl() {
    return authCodeBarCodeUrl;
  }

  public void setType(TwoFaExceptionEnum type) {
    this.type = type;
  }

  public void setAuthCode(String authCode) {
    this.authCode = authCode;
  }

  public void setAuthCodeBarCodeUrl(String authCodeBarCodeUrl) {
    this.authCodeBarCodeUrl = authCodeBarCodeUrl;
  }

  /**
   * The text includes the auth code itself, so logging this object writes that code too.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("TwoFaErrorResponseTO{");
    sb.append("type=").append(type);
    sb.append(", authCode='").append(authCode).append('\'');
    sb.append(", authCodeBarCodeUrl='").append(authCodeBarCodeUrl).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
