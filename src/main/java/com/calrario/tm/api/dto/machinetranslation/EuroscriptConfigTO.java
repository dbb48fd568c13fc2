/*
 * Settings for the Euroscript engine. The url, key, user id and domain are fixed by the
 * constructor and have no setters, while the source and target language codes stay null until set
 * afterwards. getType and asEuroscriptConfig identify the class, and toString prints all six
 * values.
 */
package com.calrario.tm.api.dto.machinetranslation;

public class EuroscriptConfigTO extends AMachineTranslationConfigTO{ 

  private final String url;
  private final String key;
  private final String userID;
  private final String domain;
  private String sourceLanguageCode;
  private String targetLangaugeCode;
  
  public EuroscriptConfigTO(String url, String key, String userID, String domain) {
    // The base-class fields start with writeMatchesToTarget at NO and the chain, run option and
    // client null.
    super();
    this.url = url;
    this.key = key;
    this.userID = userID;
    this.domain = domain;
  }
  
  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.EUROSCRIPT;
  }

  public String getKey() {
    return key;
  }

  public String getUserID() {
    return userID;
  }

  public String getDomain() {
    return domain;
  }

  public String getUrl() {
    return url;
  }

  public String getSourceLanguageCode() {
    return sourceLanguageCode;
  }

  public void setSourceLanguageCode(String sourceLanguageCode) {
    this.sourceLanguageCode = sourceLanguageCode;
  }

  public String getTargetLanguageCode() {
    return targetLangaugeCode;
  }

  /**
   * Writes the field that getTargetLanguageCode reads back.
   */
  public void setTargetLangaugeCode(String targetLangaugeCode) {
    this.targetLangaugeCode = targetLangaugeCode;
  }
  
  @Override
  public EuroscriptConfigTO asEuroscriptConfig() {
    return this;
  }

  @Override
  public String toString() {
    return "EuroscriptConfigTO [url="
        + url
        + ", key="
        + key
        + ", userID="
        + userID
        + ", domain="
        + domain
        + ", sourceLanguageCode="
        + sourceLanguageCode
        + ", targetLangaugeCode="
        + targetLangaugeCode
        + "]";
  }
  
}
