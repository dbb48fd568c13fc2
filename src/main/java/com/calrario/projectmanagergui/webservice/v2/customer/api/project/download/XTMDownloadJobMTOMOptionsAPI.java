/*
 * Options for downloading jobs through MTOM: the fileSource choice inherited from
 * XTMDownloadJobOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

/**
 * Stores the options for downloading jobs through MTOM.
 */
public class XTMDownloadJobMTOMOptionsAPI extends XTMDownloadJobOptionsAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMDownloadJobMTOMOptionsAPI [XTMDownloadJobOptionsAPI=" + super.toString() + "]";
    }
}
