/*
 * Lists the administration actions that executeAction can dispatch; currently only reset pricing.
 */
package com.calrario.webappcommon.saasadministration;

public enum SaaSAction {
  /**
   * This action should reset pricing on all available saas instances
   */
  RESET_PRICING
}
