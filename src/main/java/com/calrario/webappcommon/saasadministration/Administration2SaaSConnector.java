/*
 * Implements the reset-pricing action by calling each saas-manager servlet URL in turn and folding
 * their parsed replies into one success flag.
 */
package com.calrario.webappcommon.saasadministration;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webappcommon.utilities.response.ResponseUtilTo;
import com.calrario.webapps.preparators.ConnectorUtils;
import com.calrario.webapps.preparators.pm.connector.exceptions.PMConnectorException;
import com.calrario.webapps.preparators.saas.SaaSConnectorCommands;

import java.util.List;
import java.util.Map;

public class Administration2SaaSConnector extends ASaaSAdministrationManager {

  private static XTMLogger logger = new XTMLogger(Administration2SaaSConnector.class);

  public Administration2SaaSConnector(final List<String> tomcatURLs, final SaaSAction action,
      final Map<String, String> additionalParameters) {
    super(tomcatURLs, action, additionalParameters);
  }

  /**
   * This method is connection point for XTMAdmin to SaaS
   *
   * @return true when every SaaS instance reported success
   */
  @Override
  protected boolean resetPricing() {
    // Starts true, so an empty URL list reports success; each reply is then ANDed in.
    boolean result = true;

    // Calls connector utils to call SaaS servlet for given action
    try {
      // Relies on saasURLs having been filled by obtainSaasURLs, which executeAction does before
      // dispatching here.
      for (String saasURL : this.saasURLs) {
        String servletResponse;
        servletResponse = ConnectorUtils.runDataConnectorServlet(saasURL, new Object(), SaaSConnectorCommands.RESET_PRICING);
        ResponseUtilTo responseTO = ConnectorUtils.parseSimpleServletResponse(servletResponse);
        // One failed reply keeps the result false, but the loop still calls the remaining
        // instances.
        result &= responseTO.isSuccess();
      }
    } catch (PMConnectorException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
      result = false;
    }

    return result;
  }

}
