/*
 * Options for downloading a project through URL: the fileSource choice inherited from
 * XTMDownloadProjectOptionsAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

/**
 * Stores the options for downloading a project through URL.
 */
public class XTMDownloadProjectURLOptionsAPI extends XTMDownloadProjectOptionsAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMDownloadProjectURLOptionsAPI [XTMDownloadProjectOptionsAPI=" + super.toString() + "]";
    }
}
