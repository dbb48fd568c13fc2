/*
 * Package-private base for the concrete segment filters, holding the filter type given at
 * construction and an optional comparison type. Each subclass supplies its own copy().
 */
package com.calrario.tmapi.segmentfilters;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
abstract class SimpleSegmentFilter implements ISegmentFilter, Serializable {
  private static final long serialVersionUID = 1L;
  private EditorSegmentFilterComparisionEnum comparisonType;
  private SegmentFilterType type;

  public SimpleSegmentFilter(SegmentFilterType type) {

    this.type = type;
  }

}
