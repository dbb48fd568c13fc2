/*
 * Options for downloading a project through MTOM: the fileSource choice inherited from
 * XTMDownloadProjectOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

/**
 * Stores the options for downloading a project through MTOM.
 */
public class XTMDownloadProjectMTOMOptionsAPI extends XTMDownloadProjectOptionsAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMDownloadProjectMTOMOptionsAPI [XTMDownloadProjectOptionsAPI=" + super.toString() + "]";
    }
}
