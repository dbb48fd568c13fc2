/*
 * Which search asks for segments of a memory.
 */
package com.calrario.tm.db.operations.dtos;

public enum SegmentSearchSourceEnum {
  CONCORDANCE
}
