/*
 * Settings for the KantanMT engine: the service host and the access token, plus the proxy settings
 * that HttpConnector reads.
 */
package com.calrario.tm.api.dto.machinetranslation;

import com.calrario.common.http.IHttpConfiguration;

import lombok.Data;

@Data
public class KantanMTConfig extends AMachineTranslationConfigTO implements IHttpConfiguration {
  private static final long serialVersionUID = 1L;

  private String host;
  private String token;
  private boolean proxyServer;
  private String proxyHost;
  private Integer proxyPort;
  private String proxyUsername;
  private String proxyPassword;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.KANTAN;
  }

  @Override
  public KantanMTConfig asKantanConfig() {
    return this;
  }
}
