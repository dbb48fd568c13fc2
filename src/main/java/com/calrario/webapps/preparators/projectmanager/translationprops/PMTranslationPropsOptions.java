/*
 * Holds eleven show/hide flags for the boxes and close button of the translation-properties view,
 * each kept as a nullable Boolean where null means "not configured". The getters turn null into a
 * default instead of exposing it. Every box defaults to shown, and the close button defaults to
 * hidden. Some flags also have an overload that takes the fallback from the caller. Setters store
 * whatever they get, including null, so passing null resets a flag to its default.
 */
package com.calrario.webapps.preparators.projectmanager.translationprops;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB requires every name listed here to match a mapped property, so adding, removing or renaming
 * a flag's getter/setter pair means updating this list as well. The list also fixes the XML
 * element order, which is alphabetical here rather than field order.
 */
@XmlType(propOrder = { 
		"showApplicationOptionsBox",
		"showCloseButton",
		"showEditorSegmentFiltersBox",
		"showLinguistWorkflowBox",
		"showMachineTranslationBox",
		"showMetricsCalculationsBox",
		"showPrivacyBox",
		"showSegmentStatusBox",
		"showTermPropsBox",
		"showTerminologySettingsBox",
		"showTranslationBox"
})
public class PMTranslationPropsOptions implements Serializable{
	
	// Kept as Boolean rather than boolean so that null can mean "never set". Only toString exposes
	// that null; the getters always return a non-null value.
	private Boolean showTranslationBox;
	private Boolean showApplicationOptionsBox;
	private Boolean showSegmentStatusBox;
	private Boolean showMachineTranslationBox;
	private Boolean showTermPropsBox;
	private Boolean showLinguistWorkflowBox;
	private Boolean showEditorSegmentFiltersBox;
	private Boolean showPrivacyBox;
	private Boolean showMetricsCalculationsBox;
	private Boolean showTerminologySettingsBox;
	private Boolean showCloseButton;
	
	// An unset flag means shown. After setShowTranslationBox(null) this returns true, and after
	// setShowTranslationBox(false) it returns false.
	public Boolean getShowTranslationBox() {
		return showTranslationBox != null? showTranslationBox:true;
	}
	
	// Lets the caller choose the fallback for an unset flag instead of true. A stored value always
	// wins, so on a stored true, getShowTranslationBox(false) still returns true. The same pattern
	// repeats for the application options, segment status and machine translation flags.
	public Boolean getShowTranslationBox(boolean defaultValue) {
		return showTranslationBox != null? showTranslationBox:defaultValue;
	}
	
	public void setShowTranslationBox(Boolean showTranslationBox) {
		this.showTranslationBox = showTranslationBox;
	}
	
	public Boolean getShowApplicationOptionsBox() {
		return showApplicationOptionsBox != null? showApplicationOptionsBox:true;
	}
	
	public Boolean getShowApplicationOptionsBox(boolean defaultValue) {
		return showApplicationOptionsBox != null? showApplicationOptionsBox:defaultValue;
	}
	
	public void setShowApplicationOptionsBox(Boolean showApplicationOptionsBox) {
		this.showApplicationOptionsBox = showApplicationOptionsBox;
	}
	
	public Boolean getShowSegmentStatusBox() {
		return showSegmentStatusBox != null? showSegmentStatusBox:true;
	}
	
	public Boolean getShowSegmentStatusBox(boolean defaultValue) {
		return showSegmentStatusBox != null? showSegmentStatusBox:defaultValue;
	}
	
	public void setShowSegmentStatusBox(Boolean showSegmentStatusBox) {
		this.showSegmentStatusBox = showSegmentStatusBox;
	}
	
	public Boolean getShowMachineTranslationBox() {
		return showMachineTranslationBox != null? showMachineTranslationBox:true;
	}
	
	public Boolean getShowMachineTranslationBox(boolean defaultValue) {
		return showMachineTranslationBox != null? showMachineTranslationBox:defaultValue;
	}
	
	public void setShowMachineTranslationBox(Boolean showMachineTranslationBox) {
		this.showMachineTranslationBox = showMachineTranslationBox;
	}
	
	// Unlike the box flags, the close button defaults to hidden, so a null field yields false.
	public Boolean getShowCloseButton() {
		return showCloseButton == null? false:showCloseButton;
	}
	
	public Boolean getShowCloseButton(boolean defaultValue) {
		// With nothing stored, getShowCloseButton(true) returns true. Once any value is set, the
		// argument is ignored.
		return showCloseButton == null? defaultValue:showCloseButton;
	}

	public void setShowCloseButton(Boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}

	// From here on, the flags have only the no-argument getter, which falls back to true. These
	// flags offer no caller-supplied default.
	public Boolean getShowTermPropsBox() {
		return showTermPropsBox == null? true:showTermPropsBox;
	}

	public void setShowTermPropsBox(Boolean showTermPropsBox) {
		this.showTermPropsBox = showTermPropsBox;
	}

	public Boolean getShowLinguistWorkflowBox() {
		return showLinguistWorkflowBox == null? true:showLinguistWorkflowBox;
	}

	public void setShowLinguistWorkflowBox(Boolean showLinguistWorkflowBox) {
		this.showLinguistWorkflowBox = showLinguistWorkflowBox;
	}
	
	public Boolean getShowEditorSegmentFiltersBox() {
		return showEditorSegmentFiltersBox == null? true:showEditorSegmentFiltersBox;
	}

	public void setShowEditorSegmentFiltersBox(Boolean showEditorSegmentFiltersBox) {
		this.showEditorSegmentFiltersBox = showEditorSegmentFiltersBox;
	}

	public Boolean getShowPrivacyBox() {
		return showPrivacyBox == null? true:showPrivacyBox;
	}

	public void setShowPrivacyBox(Boolean showPrivacyBox) {
		this.showPrivacyBox = showPrivacyBox;
	}

	@Override
	public String toString() {
		// Prints the raw fields rather than the getters, so unset flags appear as null here even
		// though their getters report true or false.
		return "PMTranslationPropsOptions [showTranslationBox=" + showTranslationBox + ", showApplicationOptionsBox="
				+ showApplicationOptionsBox + ", showSegmentStatusBox=" + showSegmentStatusBox
				+ ", showMachineTranslationBox=" + showMachineTranslationBox + ", showTermPropsBox=" + showTermPropsBox
				+ ", showLinguistWorkflowBox=" + showLinguistWorkflowBox + ", showEditorSegmentFiltersBox="
				+ showEditorSegmentFiltersBox + ", showPrivacyBox=" + showPrivacyBox + ", showMetricsCalculationsBox="
				+ showMetricsCalculationsBox + ", showTerminologySettingsBox=" + showTerminologySettingsBox
				+ ", showCloseButton=" + showCloseButton + "]";
	}

	public Boolean getShowMetricsCalculationsBox() {
		return showMetricsCalculationsBox == null? true:showMetricsCalculationsBox;
	}

	public void setShowMetricsCalculationsBox(Boolean showMetricsCalculationsBox) {
		this.showMetricsCalculationsBox = showMetricsCalculationsBox;
	}

	public Boolean getShowTerminologySettingsBox() {
		return showTerminologySettingsBox == null? true:showTerminologySettingsBox;
	}

	public void setShowTerminologySettingsBox(Boolean showTerminologySettingsBox) {
		this.showTerminologySettingsBox = showTerminologySettingsBox;
	}
	
}
