/*
 * Three activity values for segment filters: active, disabled and favourite.
 */
package com.calrario.tmapi.segmentfilters;

public enum SegmentFilterUserActivityEnum {
  ACTIVE, DISABLED, FAVOURITE
}
