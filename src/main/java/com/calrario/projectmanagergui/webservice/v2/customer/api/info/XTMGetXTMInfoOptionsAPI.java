/*
 * Options for getting the XTM information through the customer web service. No option is defined
 * for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.info;

import java.io.Serializable;

/**
 * Stores the options for getting the XTM information.
 */
public class XTMGetXTMInfoOptionsAPI implements Serializable {
}
