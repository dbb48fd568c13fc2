/*
 * The top-level wrapper: a list of customer-to-callback groupings, each one a
 * ProjectCallbackCustomers.
 */
package com.calrario.xtmcommon.callback;

import java.util.List;

public class ProjectCallbackCustomersConfiguration {

  private List<ProjectCallbackCustomers> projectCallbackCustomers;

  public List<ProjectCallbackCustomers> getProjectCallbackCustomers() {
    return projectCallbackCustomers;
  }

  public void setProjectCallbackCustomers(List<ProjectCallbackCustomers> projectCallbackCustomers) {
    this.projectCallbackCustomers = projectCallbackCustomers;
  }

  @Override
  public String toString() {
    // Delegates to the list's own toString, which in turn prints every group through
    // ProjectCallbackCustomers.toString.
    return "ProjectCallbackCustomersConfiguration{" +
      "projectCallbackCustomers=" + projectCallbackCustomers +
      '}';
  }
}
