/*
 * Immutable holder for per-document filtering context: workflow steps, a user name and the user's
 * integer ranges. The constructor is private, so instances come only from the three factory
 * methods, which differ only in which fields they leave null. Lombok supplies getters, equals,
 * hashCode and toString over all three fields.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.common.ranges.AIntegerRange;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class SegmentFiltersDocumentDataTO {
  /**
   * The list is kept as given and not copied, so the holder is only as unchanging as the caller's
   * list.
   */
  private final List<String> workflowSteps;
  private final String userName;
  private final List<AIntegerRange> userUnits;


  /**
   * Every field is null here, so consumers must null-check each getter.
   */
  public static SegmentFiltersDocumentDataTO createEmpty() {
    return create(null, null, null);
  }

  public static SegmentFiltersDocumentDataTO createBasic(List<String> workflowSteps,
      String userName) {
    SegmentFiltersDocumentDataTO instance = create(workflowSteps, userName, null);
    return instance;
  }

  public static SegmentFiltersDocumentDataTO create(List<String> workflowSteps, String userName,
      List<AIntegerRange> userUnits) {
    SegmentFiltersDocumentDataTO instance =
        new SegmentFiltersDocumentDataTO(workflowSteps, userName, userUnits);
    return instance;
  }

}
