/*
 * Holds twelve optional Boolean switches that travel as one nested object inside the job-file
 * generation options, each exposed through a plain getter and setter pair that JAXB and other bean
 * tools read. No method reads another field or checks a combination of switches, so any rule that
 * links them is left to whoever consumes the object. Every field starts as null and stays null
 * until its setter runs, which lets a caller tell an unset switch from an explicit false.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list fixes the XML element order alphabetically, not in field order, so
 * populateTargetWithSource is written first. Every name must match a getter and setter pair, and
 * renaming one without updating this list makes JAXB reject the class when its context is built.
 */
@XmlType(propOrder = {"populateTargetWithSource", "showComments", "showMatches", "showOnlySegmentsWithQaWarnings", "showQaWarnings", "showRevisions", "showSegmentId", "showSegmentKey", "showSource", "showTarget", "showXTMStatus", "showXliffDocStatus"})
public class XTMExtendedTableOptionsAPI implements Serializable {

	// Wrapper Boolean rather than boolean, so an absent XML element unmarshals to null instead of
	// false; a caller that unboxes a getter result into boolean gets a NullPointerException on
	// null.
	private Boolean showSegmentId;
	private Boolean showSegmentKey;
	private Boolean showSource;
	private Boolean showTarget;
	private Boolean showXTMStatus;
	private Boolean showXliffDocStatus;
	private Boolean showComments;
	private Boolean showRevisions;
	private Boolean showMatches;
	private Boolean populateTargetWithSource;

	// The two QA warning switches are independent fields: nothing here stops
	// showOnlySegmentsWithQaWarnings being true while showQaWarnings is false or null.
	private Boolean showQaWarnings;
	private Boolean showOnlySegmentsWithQaWarnings;

	public XTMExtendedTableOptionsAPI() {
		super();
	}

	public Boolean getShowSegmentId() {
		return showSegmentId;
	}

	public void setShowSegmentId(Boolean showSegmentId) {
		this.showSegmentId = showSegmentId;
	}

	public Boolean getShowSegmentKey() {
		return showSegmentKey;
	}

	public void setShowSegmentKey(Boolean showSegmentKey) {
		this.showSegmentKey = showSegmentKey;
	}

	public Boolean getShowSource() {
		return showSource;
	}

	public void setShowSource(Boolean showSource) {
		this.showSource = showSource;
	}

	public Boolean getShowTarget() {
		return showTarget;
	}

	public void setShowTarget(Boolean showTarget) {
		this.showTarget = showTarget;
	}

	public Boolean getShowXTMStatus() {
		return showXTMStatus;
	}

	public void setShowXTMStatus(Boolean showXTMStatus) {
		this.showXTMStatus = showXTMStatus;
	}

	public Boolean getShowXliffDocStatus() {
		return showXliffDocStatus;
	}

	public void setShowXliffDocStatus(Boolean showXliffDocStatus) {
		this.showXliffDocStatus = showXliffDocStatus;
	}

	public Boolean getShowComments() {
		return showComments;
	}

	public void setShowComments(Boolean showComments) {
		this.showComments = showComments;
	}

	public Boolean getShowRevisions() {
		return showRevisions;
	}

	public void setShowRevisions(Boolean showRevisions) {
		this.showRevisions = showRevisions;
	}

	public Boolean getShowMatches() {
		return showMatches;
	}

	public void setShowMatches(Boolean showMatches) {
		this.showMatches = showMatches;
	}

	public Boolean getPopulateTargetWithSource() {
		return populateTargetWithSource;
	}

	public void setPopulateTargetWithSource(Boolean populateTargetWithSource) {
		this.populateTargetWithSource = populateTargetWithSource;
	}

	public Boolean getShowQaWarnings() {
		return showQaWarnings;
	}

	public void setShowQaWarnings(Boolean showQaWarnings) {
		this.showQaWarnings = showQaWarnings;
	}

	public Boolean getShowOnlySegmentsWithQaWarnings() {
		return showOnlySegmentsWithQaWarnings;
	}

	public void setShowOnlySegmentsWithQaWarnings(
			Boolean showOnlySegmentsWithQaWarnings) {
		this.showOnlySegmentsWithQaWarnings = showOnlySegmentsWithQaWarnings;
	}

	@Override
	public String toString() {
		// Appends the fields in declaration order, not propOrder, and an unset field prints as
		// null, so a freshly built object shows null for all twelve entries.
		StringBuilder builder = new StringBuilder();
		builder.append("XTMExtendedTableOptionsAPI [showSegmentId=");
		builder.append(showSegmentId);
		builder.append(", showSegmentKey=");
		builder.append(showSegmentKey);
		builder.append(", showSource=");
		builder.append(showSource);
		builder.append(", showTarget=");
		builder.append(showTarget);
		builder.append(", showXTMStatus=");
		builder.append(showXTMStatus);
		builder.append(", showXliffDocStatus=");
		builder.append(showXliffDocStatus);
		builder.append(", showComments=");
		builder.append(showComments);
		builder.append(", showRevisions=");
		builder.append(showRevisions);
		builder.append(", showMatches=");
		builder.append(showMatches);
		builder.append(", shouldPopulateTargetWithSource=");
		builder.append(populateTargetWithSource);
		builder.append(", showQaWarnings=");
		builder.append(showQaWarnings);
		builder.append(", showOnlySegmentsWithQaWarnings=");
		builder.append(showOnlySegmentsWithQaWarnings);
		builder.append("]");
		return builder.toString();
	}

}
