/*
 * Settings for the Microsoft Translator engine: the client id and secret used to obtain a token,
 * the token and its expiry time once obtained, the language pair, the category and the proxy
 * settings for the HTTP calls.
 */
package com.calrario.tm.api.dto.machinetranslation;

import com.calrario.common.http.IHttpConfiguration;
import com.calrario.common.locale.LocaleIANACodes;

import lombok.Data;

@Data
public class BingConfigTO extends AMachineTranslationConfigTO implements IHttpConfiguration {
  private static final long serialVersionUID = 1L;

  private String clientId;
  private String clientSecret;
  private String accessToken;
  /**
   * Milliseconds since the epoch; 0 until a token is obtained, so the first request fetches one.
   */
  private long expirationTime;
  private LocaleIANACodes.LANGUAGE_CODE source;
  private LocaleIANACodes.LANGUAGE_CODE target;
  private String categoryId;
  private boolean proxyServer;
  private String proxyHost;
  private Integer proxyPort;
  private String proxyUsername;
  private String proxyPassword;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.BING;
  }

  @Override
  public BingConfigTO asBingConfig() {
    return this;
  }
}
