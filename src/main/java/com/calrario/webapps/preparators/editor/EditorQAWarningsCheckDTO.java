/*
 * Carries the parameters of a QA-warnings check request. It adds to the inherited document-update
 * fields the set of unit numbers to check, the QA test settings, the editor role, the preferred
 * language, the spellchecker user name, the dashed target language code, the detected browser, a
 * QA configuration object, a configuration directory path and a terminology decorator. Every value
 * passes through plain getters and setters with no checks and no copying, so readers get back
 * exactly the objects the caller stored. Validation comes only from the inherited methods.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.qa.qatest.QATestsSettings;
import com.calrario.webappcommon.utilities.browsers.DetectedBrowserTO;
import com.calrario.webapps.preparators.editor.v2.MedtronicsQaConfiguration;

import java.util.Set;

public class EditorQAWarningsCheckDTO extends EditorUpdateDocumentDTO {
  private static final long serialVersionUID = 2943312611214482238L;

  /**
   * Integer identifiers of the units to check. It is null until set and is stored by reference, so
   * the caller's later changes to the set show through here.
   */
  private Set<Integer> unitsToCheck;
  private QATestsSettings qaSettings;
  private EditorRoleManager.EditorRole role;

  /**
   * Stored and returned as given; nothing here checks its format or whether it is null.
   */
  private String userPreferedLanguage;

  // Spellchecker
  private String spellcheckerUserName;

  // Language codes
  private String tgtLangDashedCode;

  private DetectedBrowserTO detectedBrowserTO;

  private MedtronicsQaConfiguration medtronicsQaConfigurationTO;

  private String configurationFileDirectoryPath;

  /**
   * An immutable object made through its nested Builder. It stays null until set, and nothing in
   * this class checks it.
   */
  private EditorQAWarningsTerminologyDecoratorDTO terminologyDecoratorDTO;

  public Set<Integer> getUnitsToCheck() {
    return unitsToCheck;
  }

  /**
   * Keeps the caller's set itself rather than a copy, so changing the set after this call alters
   * the request.
   */
  public void setUnitsToCheck(Set<Integer> unitsToCheck) {
    this.unitsToCheck = unitsToCheck;
  }

  public QATestsSettings getQaSettings() {
    return qaSettings;
  }

  public void setQaSettings(QATestsSettings qaSettings) {
    this.qaSettings = qaSettings;
  }

  public EditorRoleManager.EditorRole getRole() {
    return role;
  }

  public void setRole(EditorRoleManager.EditorRole role) {
    this.role = role;
  }

  public String getUserPreferedLanguage() {
    return userPreferedLanguage;
  }

  public void setUserPreferedLanguage(String userPreferedLanguage) {
    this.userPreferedLanguage = userPreferedLanguage;
  }

  public String getSpellcheckerUserName() {
    return spellcheckerUserName;
  }

  public void setSpellcheckerUserName(String spellcheckerUserName) {
    this.spellcheckerUserName = spellcheckerUserName;
  }

  public String getTgtLangDashedCode() {
    return tgtLangDashedCode;
  }

  public void setTgtLangDashedCode(String tgtLangDashedCode) {
    this.tgtLangDashedCode = tgtLangDashedCode;
  }

  public DetectedBrowserTO getDetectedBrowserTO() {
    return detectedBrowserTO;
  }

  public void setDetectedBrowserTO(DetectedBrowserTO detectedBrowserTO) {
    this.detectedBrowserTO = detectedBrowserTO;
  }

  public MedtronicsQaConfiguration getMedtronicsQaConfigurationTO() {
    return medtronicsQaConfigurationTO;
  }

  public void setMedtronicsQaConfigurationTO(MedtronicsQaConfiguration medtronicsQaConfigurationTO) {
    this.medtronicsQaConfigurationTO = medtronicsQaConfigurationTO;
  }

  public String getConfigurationFileDirectoryPath() {
    return configurationFileDirectoryPath;
  }

  public void setConfigurationFileDirectoryPath(String configurationFileDirectoryPath) {
    this.configurationFileDirectoryPath = configurationFileDirectoryPath;
  }

  /**
   * @return the terminologyDecoratorDTO
   */
  public EditorQAWarningsTerminologyDecoratorDTO getTerminologyDecoratorDTO() {
    return terminologyDecoratorDTO;
  }

  /**
   * @param terminologyDecoratorDTO
   *          the terminologyDecoratorDTO to set
   */
  public void setTerminologyDecoratorDTO(EditorQAWarningsTerminologyDecoratorDTO terminologyDecoratorDTO) {
    this.terminologyDecoratorDTO = terminologyDecoratorDTO;
  }

}
