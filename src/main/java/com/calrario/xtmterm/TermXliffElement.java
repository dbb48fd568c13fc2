/*
 * Holds one term as carried in an XLIFF term element, with separate source-side and target-side
 * metadata and a concept id. Statuses and dates each have a textual accessor pair that converts to
 * and from the text form. The same object can therefore be filled from parsed text or read back as
 * text.
 */
package com.calrario.xtmterm;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmterm.to.Status;

import java.util.Date;
import java.util.Locale;

public class TermXliffElement {
	
	/**
	 * Literal names for the term element, its id and its parts; the two context constants lack the
	 * _ELEMENT_NAME suffix but hold the same kind of value.
	 */
	public static final String ELEMENT_NAME = "term";
	public static final String ID_ATTR_NAME = "id";
	public static final String SOURCE_TERM_ELEMENT_NAME = "source-term";
	public static final String STATUS_ELEMENT_NAME = "status";
	public static final String SOURCE_STATUS_ELEMENT_NAME = "source-status";
	public static final String SOURCE_REMARKS_ELEMENT_NAME = "source-remarks";
	public static final String TARGET_REMARKS_ELEMENT_NAME = "target-remarks";
	public static final String SOURCE_LAST_MOD_BY_ELEMENT_NAME = "source-last-mod-by";
	public static final String SOURCE_LAST_MOD_DATE_ELEMENT_NAME = "source-last-mod-date";
	public static final String SOURCE_CONTEXT = "source-context";
	public static final String TARGET_CONTEXT = "target-context";
	public static final String TARGET_LAST_MOD_BY_ELEMENT_NAME = "target-last-mod-by";
	public static final String TARGET_LAST_MOD_DATE_ELEMENT_NAME = "target-last-mod-date";
	public static final String CONCEPT_ID_ELEMENT_NAME = "concept-id";

	/**
	 * A primitive long, so an unset id reads as 0, not null; TerminologyXliffElement uses this
	 * value as its map key.
	 */
	private long id;
	private String sourceTerm;
	private Status status;
	private Status sourceStatus;
	private String sourceRemarks;
	private String targetRemarks;
	private String sourceLastModificationBy;
	private Date sourceLastModificationDate;
	private String targetLastModificationBy;
	private Date targetLastModificationDate;
	private String sourceContext;
	private String targetContext;
	/**
	 * Also primitive, so it reads as 0 when never set.
	 */
	private long conceptId;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getSourceTerm() {
		return sourceTerm;
	}
	public void setSourceTerm(String sourceTerm) {
		this.sourceTerm = sourceTerm;
	}
	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
	
	// getter for textual
	public String getStatusTextual() {
		return status.toString().toLowerCase();
	}
	// getter for textual
	public String getSourceStatusTextual() {
		return sourceStatus.toString().toLowerCase();
	}

	// setter for textual
	public void setStatusTextual(String status) {
		this.status = Status.valueOf(status.toUpperCase(Locale.ROOT));
	}
	
	public String getSourceRemarks() {
		return sourceRemarks;
	}
	public void setSourceRemarks(String sourceRemarks) {
		this.sourceRemarks = sourceRemarks;
	}
	public String getTargetRemarks() {
		return targetRemarks;
	}
	public void setTargetRemarks(String targetRemarks) {
		this.targetRemarks = targetRemarks;
	}
	public String getSourceLastModificationBy() {
		return sourceLastModificationBy;
	}
	public void setSourceLastModificationBy(String sourceLastModificationBy) {
		this.sourceLastModificationBy = sourceLastModificationBy;
	}
	public Date getSourceLastModificationDate() {
		return sourceLastModificationDate;
	}
	public void setSourceLastModificationDate(Date sourceLastModificationDate) {
		this.sourceLastModificationDate = sourceLastModificationDate;
	}
	/**
	 * Text form of the date from TextUtils.getISODate; the matching setter parses with
	 * TextUtils.parseISODate, so both must agree on that format.
	 */
	public String getSourceLastModDateTextual() {
		String result = TextUtils.getISODate(sourceLastModificationDate);
		return result;
	}

	public void setSourceLastModDateTextual(String date) {
		this.sourceLastModificationDate = TextUtils.parseISODate(date);
	}
	
	public String getTargetLastModificationBy() {
		return targetLastModificationBy;
	}
	public void setTargetLastModificationBy(String targetLastModificationBy) {
		this.targetLastModificationBy = targetLastModificationBy;
	}
	public Date getTargetLastModificationDate() {
		return targetLastModificationDate;
	}
	public void setTargetLastModificationDate(Date targetLastModificationDate) {
		this.targetLastModificationDate = targetLastModificationDate;
	}
	/**
	 * Target-side counterpart of the source date pair, with the same TextUtils formatting.
	 */
	public String getTargetLastModDateTextual() {
		String result = TextUtils.getISODate(targetLastModificationDate);
		return result;
	}

	public void setTargetLastModDateTextual(String date) {
		this.targetLastModificationDate = TextUtils.parseISODate(date);
	}
	public String getSourceContext() {
		return sourceContext;
	}
	public void setSourceContext(String sourceContext) {
		this.sourceContext = sourceContext;
	}
	
	public String getTargetContext() {
		return targetContext;
	}
	public void setTargetContext(String targetContext) {
		this.targetContext = targetContext;
	}

	public Status getSourceStatus() {
		return sourceStatus;
	}

	public void setSourceStatus(Status sourceStatus) {
		this.sourceStatus = sourceStatus;
	}
	
	/**
	 * Same case-insensitive name matching as setStatusTextual, applied to the source side.
	 */
	public void setSourceStatusTextual(String status) {
		this.sourceStatus = Status.valueOf(status.toUpperCase(Locale.ROOT));
	}

	public long getConceptId() {
		return conceptId;
	}

	public void setConceptId(long conceptId) {
		this.conceptId = conceptId;
	}
}
