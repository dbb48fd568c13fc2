/*
 * Declares the SaaS connector commands; RESET_PRICING is the only constant.
 */
package com.calrario.webapps.preparators.saas;

public enum SaaSConnectorCommands {

  RESET_PRICING;

}
