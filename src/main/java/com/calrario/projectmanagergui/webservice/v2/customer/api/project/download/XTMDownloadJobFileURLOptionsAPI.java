/*
 * Options for downloading job files through URL through the customer web service. No option is
 * defined for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

/**
 * Stores the options for downloading job files through URL.
 */
public class XTMDownloadJobFileURLOptionsAPI implements Serializable {
}
