/*
 * Options for updating the step properties of a project through the customer web service. No
 * option is defined for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

/**
 * Stores the options for updating the step properties of a project.
 */
public class XTMUpdateProjectStepPropertyOptionsAPI implements Serializable {
}
