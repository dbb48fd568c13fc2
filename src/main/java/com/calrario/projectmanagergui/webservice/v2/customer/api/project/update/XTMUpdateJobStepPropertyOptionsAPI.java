/*
 * Options for updating the step properties of jobs through the customer web service. No option is
 * defined for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

/**
 * Stores the options for updating the step properties of jobs.
 */
public class XTMUpdateJobStepPropertyOptionsAPI implements Serializable {
}
