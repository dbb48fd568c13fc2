/*
 * Mutable bean holding CrossLang engine settings: endpoint, credentials, language pair, chosen
 * domain, batch size, a byte stream and two domain maps. getType and asCrossLangConfig identify
 * the class to callers that see only the base type. getBatchSize does not return the raw field but
 * passes it through CrossLangMTUtils.obtainBatchSize. selectedDomainsPerTarget starts null, while
 * the available-domains multimap starts empty.
 */
package com.calrario.tm.api.dto.machinetranslation;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;
import com.calrario.common.collections.Tuple;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.tm.api.utils.CrossLangMTUtils;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class CrossLangMTConfig extends AMachineTranslationConfigTO {
  private static final long serialVersionUID = -6808271166557183505L;

  private String apiUrl;
  private String username;
  private String password;
  /**
   * Null until the setter runs, and stored by reference, not copied.
   */
  private Map<String, String> selectedDomainsPerTarget;
  private LocaleIANACodes.LANGUAGE_CODE sourceLanguage;
  private LocaleIANACodes.LANGUAGE_CODE targetLanguage;
  private String domainId;
  private ByteArrayOutputStream baos;
  /**
   * Boxed so that a never-set size stays null; getBatchSize passes that null to
   * CrossLangMTUtils.obtainBatchSize, whose result becomes the effective size.
   */
  private Integer batchSize;

  /**
   * Maps a pair of strings to a set of domain strings. Being a HashMultimap, adding the same
   * domain twice for one pair leaves the set unchanged. It starts empty rather than null, so
   * callers can add to it at once; the setter replaces it wholesale, and a null given there is
   * returned as is.
   */
  private SetMultimap<Tuple<String, String>, String> availableDomainsPerLangCombination = HashMultimap.create();

  public String getApiUrl() {
    return apiUrl;
  }

  public void setApiUrl(String apiUrl) {
    this.apiUrl = apiUrl;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public int getBatchSize() {
    return CrossLangMTUtils.obtainBatchSize(this.batchSize);
  }

  /**
   * Takes a primitive int, so once set the size cannot go back to null through this setter.
   */
  public void setBatchSize(int batchSize) {
    this.batchSize = batchSize;
  }

  public Map<String, String> getSelectedDomainsPerTarget() {
    return selectedDomainsPerTarget;
  }

  public void setSelectedDomainsPerTarget(Map<String, String> selectedDomainsPerTarget) {
    this.selectedDomainsPerTarget = selectedDomainsPerTarget;
  }

  public SetMultimap<Tuple<String, String>, String> getAvailableDomainsPerLangCombination() {
    return availableDomainsPerLangCombination;
  }

  public void setAvailableDomainsPerLangCombination(
      SetMultimap<Tuple<String, String>, String> availableDomainsPerLangCombination) {
    this.availableDomainsPerLangCombination = availableDomainsPerLangCombination;
  }

  public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage() {
    return sourceLanguage;
  }

  public void setSourceLanguage(LocaleIANACodes.LANGUAGE_CODE sourceLanguage) {
    this.sourceLanguage = sourceLanguage;
  }

  public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
    return targetLanguage;
  }

  public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
    this.targetLanguage = targetLanguage;
  }

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.CROSSLANG;
  }

  @Override
  public CrossLangMTConfig asCrossLangConfig() {
    return this;
  }

  public String getDomainId() {
    return domainId;
  }

  public void setDomainId(String domainId) {
    this.domainId = domainId;
  }

  public ByteArrayOutputStream getBaos() {
    return baos;
  }

  public void setBaos(ByteArrayOutputStream baos) {
    this.baos = baos;
  }

}
