/*
 * Which text a text-based filter searches: the source, the target or the segment id.
 */
package com.calrario.tmapi.segmentfilters;

public enum TextBasedSegmentFilterSearchFieldEnum {
  SOURCE, TARGET, SEGMENT_ID
}
