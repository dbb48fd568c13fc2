/*
 * Serializable type with no fields, so an instance carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates;

import java.io.Serializable;

public class XTMUpdateProjectEstimatesOptionsAPI implements Serializable {

}
