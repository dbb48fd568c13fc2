/*
 * Holds the project editor's default tab and seven visibility flags as a serializable bean for XML
 * binding. Each flag is stored as a nullable Boolean, and its getter turns null into true, so a
 * flag counts as shown unless it is explicitly set to false; defaultTab has no such default.
 */
package com.calrario.webapps.preparators.projectmanager.projectEditor;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder lists the properties alphabetically rather than in field order and fixes the XML
 * element order; JAXB requires every mapped property to appear here, so a new flag must be added
 * to this list as well.
 */
@XmlType(propOrder = { "defaultTab", "showEstimates", "showFiles", "showGenerals", "showLQA", "showMetrics",
		"showStatistics", "showWorkflow" })
public class PMProjectEditorOptions implements Serializable {

	// Null when never set; no getter substitutes a tab.
	private PMProjectEditorTabEnum defaultTab;
	private Boolean showGenerals;
	private Boolean showMetrics;
	private Boolean showStatistics;
	private Boolean showWorkflow;
	private Boolean showFiles;
	private Boolean showEstimates;
	private Boolean showLQA;

	public PMProjectEditorTabEnum getDefaultTab() {
		return defaultTab;
	}

	public void setDefaultTab(PMProjectEditorTabEnum defaultTab) {
		this.defaultTab = defaultTab;
	}

	public Boolean getShowGenerals() {
		// Null means unset and reads as true; for example, calling setShowGenerals(null) after
		// setShowGenerals(false) makes this return true again.
		return showGenerals != null ? showGenerals : true;
	}

	public void setShowGenerals(Boolean showGenerals) {
		this.showGenerals = showGenerals;
	}

	public Boolean getShowMetrics() {
		return showMetrics != null ? showMetrics : true;
	}

	public void setShowMetrics(Boolean showMetrics) {
		this.showMetrics = showMetrics;
	}

	public Boolean getShowStatistics() {
		return showStatistics != null ? showStatistics : true;
	}

	public void setShowStatistics(Boolean showStatistics) {
		this.showStatistics = showStatistics;
	}

	public Boolean getShowWorkflow() {
		return showWorkflow != null ? showWorkflow : true;
	}

	public void setShowWorkflow(Boolean showWorkflow) {
		this.showWorkflow = showWorkflow;
	}

	public Boolean getShowFiles() {
		return showFiles != null ? showFiles : true;
	}

	public void setShowFiles(Boolean showFiles) {
		this.showFiles = showFiles;
	}

	public Boolean getShowEstimates() {
		return showEstimates != null ? showEstimates : true;
	}

	public void setShowEstimates(Boolean showEstimates) {
		this.showEstimates = showEstimates;
	}

	public Boolean getShowLQA() {
		return showLQA != null ? showLQA : true;
	}

	public void setShowLQA(Boolean showLQA) {
		this.showLQA = showLQA;
	}

	// Prints the raw fields, not the getters, so an unset flag appears as null here even though
	// its getter returns true.
	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		builder.append("PMProjectEditorOptions [defaultTab=");
		builder.append(this.defaultTab);
		builder.append(", showEstimates=");
		builder.append(this.showEstimates);
		builder.append(", showFiles=");
		builder.append(this.showFiles);
		builder.append(", showGenerals=");
		builder.append(this.showGenerals);
		builder.append(", showMetrics=");
		builder.append(this.showMetrics);
		builder.append(", showStatistics=");
		builder.append(this.showStatistics);
		builder.append(", showWorkflow=");
		builder.append(this.showWorkflow);
		builder.append(", showLQA=");
		builder.append(this.showLQA);
		builder.append("]");

		return builder.toString();
	}
}
