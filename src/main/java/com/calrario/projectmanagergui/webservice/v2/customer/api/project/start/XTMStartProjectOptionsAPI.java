/*
 * Options for starting projects through the customer web service. No option is defined for it, so
 * the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.start;

import java.io.Serializable;

/**
 * Stores the options for starting projects.
 */
public class XTMStartProjectOptionsAPI implements Serializable {
}
