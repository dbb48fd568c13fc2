package com.calrario.tmapi.segmentfilters;

/**
 * Marker interface for segment filter group items
 */
public interface ISegmentFilterGroupItem {
}
