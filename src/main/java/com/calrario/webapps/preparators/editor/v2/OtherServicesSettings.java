/*
 * Gathers the settings for services the editor uses besides itself: terminology access, a tm
 * connection, a spellchecker user, three recall application DTOs, free-form custom options and QA
 * test settings. It is a mutable bean with no validation, and every field is null until set. The
 * getters return the stored objects themselves, so changing a returned object changes these
 * settings too. Unlike the serializable beans next to it, this class does not implement
 * Serializable.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.qa.qatest.QATestsSettings;
import com.calrario.webapps.preparators.editor.GeneralRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.LicenseRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

import java.util.Map;

public class OtherServicesSettings {

    /**
     * An opaque string id from an external application. Nothing here checks or uses its format.
     */
    private String externalApplicationSessionId;

    /**
     * The terminology client and user name are independent strings. Setting one leaves the other
     * null.
     */
    private String terminologyClient;

    private String terminologyUserName;

    private String termWebUserName;

    /**
     * The terminology and tm connection properties are separate DBConnectionProps objects, so the
     * two can point at different databases.
     */
    private DBConnectionProps terminologyConnectionProps;

    /**
     * Terminology settings held apart from the connection properties above.
     */
    private EditorTerminologyConfiguration terminologyConfiguration;

    private DBConnectionProps tmConnectionProps;

    private String spellcheckerUserName;

    /**
     * The three recall DTO fields are independent, and setting one never fills or clears the
     * others.
     */
    private RecallApplicationDTO recallApplication;

    private LicenseRecallApplicationDTO licenseRecallApplication;

    private GeneralRecallApplicationDTO generalRecallApplication;

    /**
     * Stored as the caller's map, so entries the caller adds after setCustomOptions are visible
     * here. When unset it is null, not an empty map.
     */
    private Map<String, String> customOptions;

    private MedtronicsQaConfiguration medtronicsQaConfiguration;

    /**
     * QA test settings are carried through unchanged; nothing in this class reads them.
     */
    private QATestsSettings qaTestsSettings;

    public String getExternalApplicationSessionId() {
        return externalApplicationSessionId;
    }

    public void setExternalApplicationSessionId(final String externalApplicationSessionId) {
        this.externalApplicationSessionId = externalApplicationSessionId;
    }

    public String getTerminologyClient() {
        return terminologyClient;
    }

    public void setTerminologyClient(final String terminologyClient) {
        this.terminologyClient = terminologyClient;
    }

    public String getTerminologyUserName() {
        return terminologyUserName;
    }

    public void setTerminologyUserName(final String terminologyUserName) {
        this.terminologyUserName = terminologyUserName;
    }

    public DBConnectionProps getTerminologyConnectionProps() {
        return terminologyConnectionProps;
    }

    public void setTerminologyConnectionProps(
            final DBConnectionProps terminologyConnectionProps) {
        this.terminologyConnectionProps = terminologyConnectionProps;
    }

    public DBConnectionProps getTmConnectionProps() {
        return tmConnectionProps;
    }

    public void setTmConnectionProps(final DBConnectionProps tmConnectionProps) {
        this.tmConnectionProps = tmConnectionProps;
    }

    public String getSpellcheckerUserName() {
        return spellcheckerUserName;
    }

    public void setSpellcheckerUserName(final String spellcheckerUserName) {
        this.spellcheckerUserName = spellcheckerUserName;
    }

    public RecallApplicationDTO getRecallApplication() {
        return recallApplication;
    }

    public void setRecallApplication(final RecallApplicationDTO recallApplication) {
        this.recallApplication = recallApplication;
    }

    public LicenseRecallApplicationDTO getLicenseRecallApplication() {
        return licenseRecallApplication;
    }

    public void setLicenseRecallApplication(
            final LicenseRecallApplicationDTO licenseRecallApplication) {
        this.licenseRecallApplication = licenseRecallApplication;
    }

    public GeneralRecallApplicationDTO getGeneralRecallApplication() {
        return generalRecallApplication;
    }

    public void setGeneralRecallApplication(
            final GeneralRecallApplicationDTO generalRecallApplication) {
        this.generalRecallApplication = generalRecallApplication;
    }

    public Map<String, String> getCustomOptions() {
        return customOptions;
    }

    public void setCustomOptions(final Map<String, String> customOptions) {
        this.customOptions = customOptions;
    }

    public MedtronicsQaConfiguration getMedtronicsQaConfiguration() {
        return medtronicsQaConfiguration;
    }

    public void setMedtronicsQaConfiguration(
            final MedtronicsQaConfiguration medtronicsQaConfiguration) {
        this.medtronicsQaConfiguration = medtronicsQaConfiguration;
    }

    public QATestsSettings getQaTestsSettings() {
        return qaTestsSettings;
    }

    public void setQaTestsSettings(final QATestsSettings qaTestsSettings) {
        this.qaTestsSettings = qaTestsSettings;
    }

    public EditorTerminologyConfiguration getTerminologyConfiguration() {
        return terminologyConfiguration;
    }

    public void setTerminologyConfiguration(final EditorTerminologyConfiguration terminologyConfiguration) {
        this.terminologyConfiguration = terminologyConfiguration;
    }

    public String getTermWebUserName() {
        return termWebUserName;
    }

    public void setTermWebUserName(String termWebUserName) {
        this.termWebUserName = termWebUserName;
    }

    /**
     * String fields are wrapped in single quotes, so an empty string prints as '' while an unset
     * field prints as 'null'. Nested objects and the map print through their own toString, so
     * whatever those produce ends up in this string as well.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtherServicesSettings{");
        sb.append("externalApplicationSessionId='").append(externalApplicationSessionId).append('\'');
        sb.append(", terminologyClient='").append(terminologyClient).append('\'');
        sb.append(", terminologyUserName='").append(terminologyUserName).append('\'');
        sb.append(", termWebUserName='").append(termWebUserName).append('\'');
        sb.append(", terminologyConnectionProps=").append(terminologyConnectionProps);
        sb.append(", terminologyConfiguration=").append(terminologyConfiguration);
        sb.append(", tmConnectionProps=").append(tmConnectionProps);
        sb.append(", spellcheckerUserName='").append(spellcheckerUserName).append('\'');
        sb.append(", recallApplication=").append(recallApplication);
        sb.append(", licenseRecallApplication=").append(licenseRecallApplication);
        sb.append(", generalRecallApplication=").append(generalRecallApplication);
        sb.append(", customOptions=").append(customOptions);
        sb.append(", medtronicsQaConfiguration=").append(medtronicsQaConfiguration);
        sb.append(", qaTestsSettings=").append(qaTestsSettings);
        sb.append('}');
        return sb.toString();
    }
}
