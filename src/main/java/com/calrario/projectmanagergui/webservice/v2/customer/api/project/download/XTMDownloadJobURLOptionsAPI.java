/*
 * Options for downloading jobs through URL: the fileSource choice inherited from
 * XTMDownloadJobOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

/**
 * Stores the options for downloading jobs through URL.
 */
public class XTMDownloadJobURLOptionsAPI extends XTMDownloadJobOptionsAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMDownloadJobURLOptionsAPI [XTMDownloadJobOptionsAPI=" + super.toString() + "]";
    }
}
