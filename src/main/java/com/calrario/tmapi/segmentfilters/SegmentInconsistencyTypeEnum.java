/*
 * Three inconsistency kinds, covering fuzzy matches used as targets and source/target mismatches
 * across segments.
 */
package com.calrario.tmapi.segmentfilters;

public enum SegmentInconsistencyTypeEnum {
  FUZZY_MATCH_AS_TARGET,
  SAME_SOURCE_DIFFERENT_TARGET,
  SAME_TARGET_DIFFERENT_SOURCE,
}
