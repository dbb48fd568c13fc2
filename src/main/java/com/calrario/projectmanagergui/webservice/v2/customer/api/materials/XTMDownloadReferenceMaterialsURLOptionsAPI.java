/*
 * Options for downloading reference materials through URL through the customer web service. No
 * option is defined for it, so the type carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials;

import java.io.Serializable;

/**
 * Stores the options for downloading reference materials through URL.
 */
public class XTMDownloadReferenceMaterialsURLOptionsAPI implements Serializable {
}
