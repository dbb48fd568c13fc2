/*
 * Options for checking the analysis completion of jobs through the customer web service. No option
 * is defined for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion;

import java.io.Serializable;

/**
 * Stores the options for checking the analysis completion of jobs.
 */
public class XTMCheckJobAnalysisCompletionOptionsAPI implements Serializable {
}
