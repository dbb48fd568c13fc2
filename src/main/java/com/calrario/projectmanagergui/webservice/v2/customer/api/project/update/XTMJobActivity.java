/*
 * Job activities that a request can select, currently only CANCEL.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

public enum  XTMJobActivity {
    CANCEL;
}
