/*
 * Metrics of one item (a file, a workflow step or a group) as the statistics service returns them:
 * the counters of Metrics plus the id of the item they belong to.
 */
package com.calrario.tm.xml.xliff.metrics;

import com.calrario.tm.api.xml.xliff.metrics.Metrics;

public class ExtendedMetrics extends Metrics {
  private static final long serialVersionUID = 1L;

  private String itemId;

  public String getItemId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }
}
