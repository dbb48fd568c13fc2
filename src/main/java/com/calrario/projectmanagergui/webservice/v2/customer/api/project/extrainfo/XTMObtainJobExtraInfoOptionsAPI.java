/*
 * Options for obtaining the extra info of jobs through the customer web service. No option is
 * defined for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo;

import java.io.Serializable;

/**
 * Stores the options for obtaining the extra info of jobs.
 */
public class XTMObtainJobExtraInfoOptionsAPI implements Serializable {
}
