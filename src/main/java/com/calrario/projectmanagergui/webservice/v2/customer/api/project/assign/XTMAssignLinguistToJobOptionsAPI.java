/*
 * Options for assigning linguists to jobs through the customer web service. No option is defined
 * for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign;

import java.io.Serializable;

/**
 * Stores the options for assigning linguists to jobs.
 */
public class XTMAssignLinguistToJobOptionsAPI implements Serializable {
}
