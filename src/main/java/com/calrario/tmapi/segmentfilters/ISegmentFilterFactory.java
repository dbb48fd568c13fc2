/*
 * Builds a segment filter from a transfer object. A static EnumMap links each filter type to the
 * SegmentFilterTO getter that holds that kind of filter. create reads the transfer object's type,
 * fetches the matching filter, copies it so the result is a separate object from the one held by
 * the transfer object, and then sets the comparison type on the copy. A null type, a type with no
 * map entry, or a null filter from the getter all yield null.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

public class ISegmentFilterFactory {

    /**
     * Filled once in the static block and only read afterwards. A new filter type needs its own
     * entry here, otherwise create returns null for it.
     */
    private static final Map<SegmentFilterType, Function<SegmentFilterTO, ISegmentFilter>> SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP =
            new EnumMap<>(SegmentFilterType.class);
    
    static {
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.STATUS_SEGMENT_FILTER, SegmentFilterTO::getStatusSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.USER_ASSIGNED_SEGMENT_FILTER, SegmentFilterTO::getUserAssignedSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.LQA_ERRORS, SegmentFilterTO::getLqaErrorsFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.SEGMENTS_RANGE_FILTER, SegmentFilterTO::getSegmentsRangeFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.REVISION_HISTORY_FILTER, SegmentFilterTO::getRevisionHistorySegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.PENALIZED_MATCHES_FILTER, SegmentFilterTO::getPenalizedMatchesFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.DONE_IN_PREVIOUS_STEPS, SegmentFilterTO::getDoneInPreviousStepsSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.XLIFF_DOC_TRANSLATION_STATUS, SegmentFilterTO::getXliffDocTranslationStatusFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.SOURCE_EQUALS_TARGET_FILTER, SegmentFilterTO::getSourceEqualsTargetFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.INVALID_LENGTH, SegmentFilterTO::getInvalidLengthFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.USER_SEGMENT_FILTER, SegmentFilterTO::getUserSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.MATCHES_SEGMENT_FILTER, SegmentFilterTO::getMatchesSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.EMPTY_SEGMENT_FILTER, SegmentFilterTO::getEmptySegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.INVALID_SEGMENT_FILTER, SegmentFilterTO::getInvalidSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.COMMENTS_SEGMENT_FILTER, SegmentFilterTO::getCommentsSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.STATE_QUALIFIER_FILTER, SegmentFilterTO::getStateQualifierSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.TEXT_SEGMENT_FILTER, SegmentFilterTO::getTextBasedSegmentFilter);
        // For example, a transfer object typed DATE_SEGMENT_FILTER resolves to
        // getDateSegmentFilter, and create returns a copy of that DateSegmentFilter.
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.DATE_SEGMENT_FILTER, SegmentFilterTO::getDateSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.INCONSISTENT_SEGMENT_FILTER, SegmentFilterTO::getInconsistentSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.OPTIMAL_PATH_SEGMENT_FILTER, SegmentFilterTO::getOptimalOrderSegmentFilter);
        SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.put(SegmentFilterType.CUSTOM_ATTRIBUTE_FILTER, SegmentFilterTO::getCustomAttributeSegmentFilter);
    }
    
    public static ISegmentFilter create(final SegmentFilterTO segmentFilterTO) {
        ISegmentFilter result = null;
        
        // A null segmentFilterTO throws NullPointerException at this call.
        final SegmentFilterType filterType = segmentFilterTO.getFilterType(); 
        if (filterType != null) {
            ISegmentFilter filter = null;
            
            Function<SegmentFilterTO, ISegmentFilter> filterFunction = SEGMENT_FILTER_TYPE_TO_SEGMENT_FILTER_FUNCTION_MAP.get(filterType);
            if (filterFunction != null) {
                // A null returned by the getter is caught by the check below, so no copy is
                // attempted.
                filter = filterFunction.apply(segmentFilterTO);
            }
            
            if (filter != null) {
                // Copying before setComparisonType leaves the filter inside the transfer object
                // untouched. The copy constructors shown copy only their own fields, so the
                // comparison type is set here on every result.
                result = filter.copy();
                // The comparison type comes from the transfer object, not from the stored filter,
                // so a null there gives the result a null comparison type.
                result.setComparisonType(segmentFilterTO.getComparisonType());
            }
        }
        
        return result;
    }
}
