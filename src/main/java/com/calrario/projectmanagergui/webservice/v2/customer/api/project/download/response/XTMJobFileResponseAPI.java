/*
 * Job file of a download response: the job, file and file type of XTMJobFileBaseResponseAPI. The
 * URL and MTOM subclasses add the content.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;

/**
 * Response object for a downloaded job file.
 */
public class XTMJobFileResponseAPI extends XTMJobFileBaseResponseAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMJobFileResponseAPI [XTMJobFileBaseResponseAPI=" + super.toString() + "]";
    }
}
