/*
 * What a segment search of a memory looks for: the phrase, the side it is searched in, the match
 * type, the tags, the most results to return and whether only approved units count. The source of
 * the search is fixed when it is made.
 */
package com.calrario.tm.db.operations.dtos;

import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.xtmcommon.tmapi.MatchType;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.io.Serializable;

import lombok.Data;

@Data
public class SegmentSearchDTO implements Serializable {
  private static final long serialVersionUID = 1L;

  private final SegmentSearchSourceEnum source;
  private String phrase;
  private TMSearchType searchIn;
  private MatchType matchType;
  private TmTagsPairsTO tags;
  private Integer maxResults;
  private boolean approvedOnly;
}
