/*
 * Serializable options type for the analysis template search, with no fields, so it carries
 * nothing.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate;

import java.io.Serializable;

public class XTMFindAnalysisTemplatesOptionsAPI implements Serializable {
}
