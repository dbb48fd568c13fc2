/*
 * Links one ProjectCallback setting to a list of customer ids, so a single set of callbacks can be
 * shared by several customers.
 */
package com.calrario.xtmcommon.callback;

import java.util.List;

public class ProjectCallbackCustomers {

  /**
   * The list is kept as the caller passed it, with no copy made and no check for duplicates or
   * nulls.
   */
  private List<Long> customerIds;
  private ProjectCallback projectCallback;

  public List<Long> getCustomerIds() {
    return customerIds;
  }

  public void setCustomerIds(List<Long> customerIds) {
    this.customerIds = customerIds;
  }

  public ProjectCallback getProjectCallback() {
    return projectCallback;
  }

  public void setProjectCallback(ProjectCallback projectCallback) {
    this.projectCallback = projectCallback;
  }

  @Override
  public String toString() {
    // The printed label is CustomerProjectCallbackTO, not the class name, so search logs for that
    // text.
    return "CustomerProjectCallbackTO{" +
      "customerIds=" + customerIds +
      ", projectCallback=" + projectCallback +
      '}';
  }
}
