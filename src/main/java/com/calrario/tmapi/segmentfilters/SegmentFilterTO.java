/*
 * Serializable transfer object describing one segment filter, with a definition id, a name,
 * free-form additional data, a filterType, one field per concrete filter class, a comparison type
 * and a user activity value. Lombok generates the accessors, and the class itself adds only
 * constructors and a getter that fills in the additional data on first use.
 */
package com.calrario.tmapi.segmentfilters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SegmentFilterTO implements ISegmentFilterGroupItem, Serializable {

	private static final long serialVersionUID = 1L;

	private Long filterDefId;

	private String name;

	private Map<String, String> additionalData;

	/**
	 * No code here checks that filterType agrees with the typed filter field that is set, or that
	 * only one such field is set.
	 */
	private SegmentFilterType filterType;

	private StatusSegmentFilter statusSegmentFilter;

	private StateQualifierSegmentFilter stateQualifierSegmentFilter;

	private TextBasedSegmentFilter textBasedSegmentFilter;

	private CommentSegmentFilter commentsSegmentFilter;

	private InvalidSegmentFilter invalidSegmentFilter;

	private EmptySegmentFilter emptySegmentFilter;

	private MatchesSegmentFilter matchesSegmentFilter;

	private UserSegmentFilter userSegmentFilter;

	private DateSegmentFilter dateSegmentFilter;

	private SourceEqualsTargetSegmentFilter sourceEqualsTargetFilter;

	private InvalidLengthFilter invalidLengthFilter;

	private XliffDocTranslationStatusFilter xliffDocTranslationStatusFilter;

	private DoneInPreviousStepsSegmentFilter doneInPreviousStepsSegmentFilter;

	private RevisionHistorySegmentFilter revisionHistorySegmentFilter;

	private PenalizedMatchesFilter penalizedMatchesFilter;

	private SegmentsRangeFilter segmentsRangeFilter;

	private LqaErrorsFilter lqaErrorsFilter;

	private UserAssignedFilter userAssignedSegmentFilter;

	private InconsistentSegmentFilter inconsistentSegmentFilter;

	private OptimalOrderSegmentFilter optimalOrderSegmentFilter;

	private CustomAttributeSegmentFilter customAttributeSegmentFilter;

	private EditorSegmentFilterComparisionEnum comparisonType;

	private SegmentFilterUserActivityEnum userActivity;

	public SegmentFilterTO() {
	}

	public SegmentFilterTO(Long filterDefId, String name) {
		this.filterDefId = filterDefId;
		this.name = name;
	}

	public SegmentFilterTO(Long filterDefId, String name, Map<String,String> additionalData) {
		this.filterDefId = filterDefId;
		this.name = name;
		// Goes through the setter, so the caller's map, or null, is stored by reference.
		setAdditionalData(additionalData);
	}

	/**
	 * Returns the additional data, creating an empty map first if none is set.
	 */
	public Map<String,String> getAdditionalDataWithFallback() {
	    // The new map is kept in the field, so getAdditionalData and later calls return this same
	    // instance, and entries put into it stay on the object.
	    if (additionalData == null) {
	        additionalData = new HashMap<>();
        }
	    return additionalData;
    }
}
