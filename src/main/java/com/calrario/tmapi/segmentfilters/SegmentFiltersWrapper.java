/*
 * Serializable container that pairs a list of segment filter transfer objects with a list of
 * filter profile objects, filled and read through plain setters and getters.
 */
package com.calrario.tmapi.segmentfilters;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper class encapsulating filters and filter profiles from specified segment filters
 */
public class SegmentFiltersWrapper implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both lists start null and are stored and returned by reference, without copying.
   */
  private List<SegmentFilterTO> segmentFilters;
  private List<SegmentFilterProfileTO> filterProfiles;

  public List<SegmentFilterTO> getSegmentFilters() {
    return segmentFilters;
  }

  public void setSegmentFilters(List<SegmentFilterTO> segmentFilters) {
    this.segmentFilters = segmentFilters;
  }

  public List<SegmentFilterProfileTO> getFilterProfiles() {
    return filterProfiles;
  }

  public void setFilterProfiles(List<SegmentFilterProfileTO> filterProfiles) {
    this.filterProfiles = filterProfiles;
  }
}
