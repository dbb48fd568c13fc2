/*
 * Passes a SaaS URL, an action name and a SaaSLoginDTO to WebappPreparator, and adds no behaviour
 * of its own.
 */
package com.calrario.webapps.preparators.saas;

import com.calrario.webapps.preparators.WebappPreparator;

public class SaaSPreparator extends WebappPreparator {

  public SaaSPreparator(String saasUrl, String saasAction,
      SaaSLoginDTO saasLoginDTO) {
    super(saasUrl, saasAction, saasLoginDTO);
  }

}
