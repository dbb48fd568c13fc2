/*
 * Settings for the LetsMT engine. The client id, service URL, domain and application id are fixed
 * by the constructor; the language pair and the project's own domain are set afterwards. A null URL
 * lets the connector fall back to the public service.
 */
package com.calrario.tm.api.dto.machinetranslation;

import lombok.Data;

@Data
public class LetsMtConfigTO extends AMachineTranslationConfigTO {
  private static final long serialVersionUID = 1L;

  private final String clientId;
  private final String url;
  private final String domain;
  private final String appId;
  private String sourceLanguage;
  private String targetLanguage;
  private String projectDomain;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.LETS_MT;
  }

  @Override
  public LetsMtConfigTO asLetsMtConfig() {
    return this;
  }
}
