/*
 * Text search filter: a phrase, the field to search, whole-word, whole-segment and case options,
 * an optional set of segment ids and a search method that defaults to CONTAINS.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.common.text.TextSearchMethodEnum;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

@Data
public class TextBasedSegmentFilter extends SimpleSegmentFilter {

  private static final long serialVersionUID = 1L;

  private String phrase;

  private boolean matchWholeWords;

  private boolean matchWholeSegments;

  private boolean caseSensitive;

  private TextBasedSegmentFilterSearchFieldEnum searchField;

  private Set<String> segmentIds;

  private TextSearchMethodEnum searchMethod = TextSearchMethodEnum.CONTAINS;

  public TextBasedSegmentFilter() {

    super(SegmentFilterType.TEXT_SEGMENT_FILTER);
  }

  /**
   * Copies the phrase, the three match flags, the search field, the segment ids and the search
   * method from the other filter.
   */
  private TextBasedSegmentFilter(TextBasedSegmentFilter other) {
    this();
    this.phrase = other.phrase;
    this.matchWholeWords = other.matchWholeWords;
    this.matchWholeSegments = other.matchWholeSegments;
    this.caseSensitive = other.caseSensitive;
    this.searchField = other.searchField;
    this.segmentIds = other.segmentIds != null ? new HashSet<>(other.segmentIds) : null;
    this.searchMethod = other.searchMethod;
  }

  @Override
  public ISegmentFilter copy() {
    return new TextBasedSegmentFilter(this);
  }

}
