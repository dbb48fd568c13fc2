/*
 * Options for creating a template through the customer web service. No option is defined for it,
 * so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template;

import java.io.Serializable;

/**
 * Stores the options for creating a template.
 */
public class XTMCreateTemplateOptionsAPI implements Serializable {
}
