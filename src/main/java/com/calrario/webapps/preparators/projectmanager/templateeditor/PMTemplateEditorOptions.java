/*
 * Holds six visibility flags for the template editor as a serializable, XML-bound bean. Each flag
 * is a nullable Boolean whose getter returns true when it is null, so any section not explicitly
 * set to false counts as shown, and setting a flag to null restores that default. Unlike
 * PMProjectEditorOptions, it has no default-tab field.
 */
package com.calrario.webapps.preparators.projectmanager.templateeditor;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Fixes the XML element order alphabetically, unlike the field order; JAXB requires each mapped
 * property to be named here, so adding a flag means adding it to this list.
 */
@XmlType(propOrder = {"showCustomersSettings", "showLinguistsAssignmentsSettings", "showMachineTranslationSettings",
        "showProjectSettings", "showTagsSettings", "showTranslationSettings"})
public class PMTemplateEditorOptions implements Serializable {

    // Null stands for never set rather than hidden; only an explicit false hides a section.
    private Boolean showProjectSettings;
    private Boolean showCustomersSettings;
    private Boolean showTranslationSettings;
    private Boolean showMachineTranslationSettings;
    private Boolean showLinguistsAssignmentsSettings;
    private Boolean showTagsSettings;

    public Boolean getShowProjectSettings() {
        // Unboxes the stored value when present; for example, after setShowProjectSettings(false)
        // this returns false, and after setShowProjectSettings(null) it returns true.
        return showProjectSettings != null ? showProjectSettings : true;
    }

    public void setShowProjectSettings(Boolean showProjectSettings) {
        this.showProjectSettings = showProjectSettings;
    }

    public Boolean getShowCustomersSettings() {
        return showCustomersSettings != null ? showCustomersSettings : true;
    }

    public void setShowCustomersSettings(Boolean showCustomersSettings) {
        this.showCustomersSettings = showCustomersSettings;
    }

    public Boolean getShowTranslationSettings() {
        return showTranslationSettings != null ? showTranslationSettings : true;
    }

    public void setShowTranslationSettings(Boolean showTranslationSettings) {
        this.showTranslationSettings = showTranslationSettings;
    }

    public Boolean getShowMachineTranslationSettings() {
        return showMachineTranslationSettings != null ? showMachineTranslationSettings : true;
    }

    public void setShowMachineTranslationSettings(Boolean showMachineTranslationSettings) {
        this.showMachineTranslationSettings = showMachineTranslationSettings;
    }

    public Boolean getShowLinguistsAssignmentsSettings() {
        return showLinguistsAssignmentsSettings != null ? showLinguistsAssignmentsSettings : true;
    }

    public void setShowLinguistsAssignmentsSettings(Boolean showLinguistsAssignmentsSettings) {
        this.showLinguistsAssignmentsSettings = showLinguistsAssignmentsSettings;
    }

    public Boolean getShowTagsSettings() {
        return showTagsSettings != null ? showTagsSettings : true;
    }

    public void setShowTagsSettings(Boolean showTagsSettings) {
        this.showTagsSettings = showTagsSettings;
    }

    // Reads the fields directly, so unset flags print as null while their getters report true;
    // bear this in mind when comparing this text with getter results.
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("PMTemplateEditorOptions [showProjectSettings=");
        builder.append(this.showProjectSettings);
        builder.append(", showCustomersSettings=");
        builder.append(this.showCustomersSettings);
        builder.append(", showTranslationSettings=");
        builder.append(this.showTranslationSettings);
        builder.append(", showMachineTranslationSettings=");
        builder.append(this.showMachineTranslationSettings);
        builder.append(", showLinguistsAssignmentsSettings=");
        builder.append(this.showLinguistsAssignmentsSettings);
        builder.append(", showTagsSettings=");
        builder.append(this.showTagsSettings);
        builder.append("]");

        return builder.toString();
    }


}
