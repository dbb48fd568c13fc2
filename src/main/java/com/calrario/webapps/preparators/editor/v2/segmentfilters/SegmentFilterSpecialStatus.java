/*
 * Marker values for filter details that cannot be obtained the normal way, plus the property name
 * under which such a status is reported.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

/**
 * Statuses used when filter detail obtaining cannot be processed in the standard way.
 */
public enum SegmentFilterSpecialStatus {
  DOCUMENT_NOT_AVAILABLE,
  USER_DISABLED;

  public static final String PROPERTY_INTERFACE_NAME = "specialStatus";
}
