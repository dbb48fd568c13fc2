/*
 * Gathers the results of a consistency check on translated segments, one field per rule, and
 * answers whether any rule found a problem. Most rules report a SegmentGroup, two report lists of
 * groups, and the untranslated-segments rule reports only a boolean. Callers fill the fields
 * through the setters and then call containsAnyErrors to decide whether to show or block on the
 * findings.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.text.ArrayUtils;
import com.calrario.tmapi.inconsistency.SegmentGroup;

import java.util.List;

public class ConsistencyCheckerResponse {

	private SegmentGroup invalidInlinesSegments;
	private List<SegmentGroup> sameSourceDifferentTranslationSegments;
	private List<SegmentGroup> differentSourceSameTranslationSegments;
	private SegmentGroup fuzzyMatchAsTranslationSegments;
	/**
	 * Unlike the other rules, this one keeps no segments: it is just a flag, and true alone makes
	 * containsAnyErrors return true.
	 */
	private boolean notTranlatedSegments;
	private SegmentGroup segmentsWithQAWarnings;
	
	public SegmentGroup getInvalidInlinesSegments() {
		return invalidInlinesSegments;
	}
	
	public void setInvalidInlinesSegments(SegmentGroup invalidInlinesSegments) {
		this.invalidInlinesSegments = invalidInlinesSegments;
	}
	
	public List<SegmentGroup> getSameSourceDifferentTranslationSegments() {
		return sameSourceDifferentTranslationSegments;
	}
	
	public void setSameSourceDifferentTranslationSegments(List<SegmentGroup> sameSourceDifferentTranslationSegments) {
		this.sameSourceDifferentTranslationSegments = sameSourceDifferentTranslationSegments;
	}
	
	public List<SegmentGroup> getDifferentSourceSameTranslationSegments() {
		return differentSourceSameTranslationSegments;
	}
	
	public void setDifferentSourceSameTranslationSegments(
			List<SegmentGroup> differentSourceSameTranslationSegments) {
		this.differentSourceSameTranslationSegments = differentSourceSameTranslationSegments;
	}
	
	public SegmentGroup getFuzzyMatchAsTranslationSegments() {
		return fuzzyMatchAsTranslationSegments;
	}
	
	public void setFuzzyMatchAsTranslationSegments(SegmentGroup fuzzyMatchAsTranslationSegments) {
		this.fuzzyMatchAsTranslationSegments = fuzzyMatchAsTranslationSegments;
	}

	public boolean isNotTranlatedSegments() {
		return notTranlatedSegments;
	}

	public void setNotTranlatedSegments(boolean notTranlatedSegments) {
		this.notTranlatedSegments = notTranlatedSegments;
	}

	public SegmentGroup getSegmentsWithQAWarnings() {
		return segmentsWithQAWarnings;
	}
	
	public void setSegmentsWithQAWarnings(SegmentGroup segmentsWithQAWarnings) {
		this.segmentsWithQAWarnings = segmentsWithQAWarnings;
	}

	/*
	 * Method to check if any rule reports a problem
	 */
	public boolean containsAnyErrors() {
		// The list-valued rules go to ArrayUtils.isNotEmpty as they are, while each single group
		// is null-checked before isNotEmpty is called on it. The || chain stops at the first rule
		// that reports something. For example, all groups null, both lists empty and the flag
		// false gives false, while only notTranlatedSegments set to true gives true.
		boolean containsErrors = ArrayUtils.isNotEmpty(differentSourceSameTranslationSegments)
				|| ArrayUtils.isNotEmpty(sameSourceDifferentTranslationSegments)
				|| (fuzzyMatchAsTranslationSegments != null && fuzzyMatchAsTranslationSegments.isNotEmpty())
				|| (invalidInlinesSegments != null && invalidInlinesSegments.isNotEmpty()) || notTranlatedSegments
				|| (segmentsWithQAWarnings != null && segmentsWithQAWarnings.isNotEmpty());

		return containsErrors;
	}

}
