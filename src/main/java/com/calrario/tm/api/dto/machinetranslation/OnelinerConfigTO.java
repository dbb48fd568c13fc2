/*
 * Settings for the Oneliner engine: the service URL, the engine name and the language pair.
 */
package com.calrario.tm.api.dto.machinetranslation;

import lombok.Data;

@Data
public class OnelinerConfigTO extends AMachineTranslationConfigTO {
  private static final long serialVersionUID = 1L;

  private String url;
  private String engine;
  private String sourceLanguage;
  private String targetLanguage;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.ONELINER;
  }

  @Override
  public OnelinerConfigTO asOnelinerConfig() {
    return this;
  }
}
