/*
 * Scope of an analysis template, with only two values: GLOBAL or CUSTOMER.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate;

public enum XTMAnalysisTemplateScope {
    GLOBAL,
    CUSTOMER
}
