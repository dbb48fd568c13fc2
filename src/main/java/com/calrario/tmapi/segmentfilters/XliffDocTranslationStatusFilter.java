/*
 * Holds a set of translation status values as the criterion of a segment filter, whose type every
 * constructor fixes to XLIFF_DOC_TRANSLATION_STATUS. copy() gives an independent filter through
 * the private copy constructor.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.tmapi.XliffDocTranslationStatusEnum;

import java.util.HashSet;
import java.util.Set;

/** 
 * Segment filter of type XLIFF_DOC_TRANSLATION_STATUS holding the set of translation statuses to filter by.
 */
public class XliffDocTranslationStatusFilter extends SimpleSegmentFilter {

	private static final long serialVersionUID = 1L;
	/**
	 * May be null: the no-argument constructor leaves it unset, and the constructor and setter
	 * keep the caller's set by reference.
	 */
	private Set<XliffDocTranslationStatusEnum> statuses;
	
	public XliffDocTranslationStatusFilter() {
		super(SegmentFilterType.XLIFF_DOC_TRANSLATION_STATUS);
	}
	
	public XliffDocTranslationStatusFilter(Set<XliffDocTranslationStatusEnum> statuses) {
		super(SegmentFilterType.XLIFF_DOC_TRANSLATION_STATUS);
		this.statuses = statuses;
	}

	/**
	 * Copies the set into a new HashSet, so later changes to either filter's set do not reach the
	 * other; a null set stays null.
	 */
	private XliffDocTranslationStatusFilter(XliffDocTranslationStatusFilter other) {
		this(
			other.statuses != null ? new HashSet<XliffDocTranslationStatusEnum>(other.statuses) : null
		);
	}

	@Override
	public ISegmentFilter copy() {
		return new XliffDocTranslationStatusFilter(this);
	}

	public Set<XliffDocTranslationStatusEnum> getStatuses() {
		return statuses;
	}
	
	public void setStatuses(Set<XliffDocTranslationStatusEnum> statuses) {
		this.statuses = statuses;
	}

	@Override
	public String toString() {
		return "XliffDocTranslationStatusFilter(statuses=" + getStatuses() + ")";
	}
}
