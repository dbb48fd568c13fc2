/*
 * A row of segment statistics kept by the statistics service and returned by its
 * findSegmentStatistics operation. No code of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm2.statistics.hibernate.entities;

import java.io.Serializable;

public class SegmentStatisticsEntity implements Serializable {
  private static final long serialVersionUID = 1L;
}
