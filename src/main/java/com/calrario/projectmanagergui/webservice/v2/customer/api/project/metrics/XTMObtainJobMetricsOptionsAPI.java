/*
 * Options for obtaining the metrics of jobs through the customer web service. No option is defined
 * for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics;

import java.io.Serializable;

/**
 * Stores the options for obtaining the metrics of jobs.
 */
public class XTMObtainJobMetricsOptionsAPI implements Serializable {
}
