/*
 * Adds a URL from which the job file can be fetched to a job file response, in place of inline
 * content; JAXB places fileURL after the inherited properties.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMJobFileURLResponseAPI: extent file response with the file URL
 */
@XmlType(propOrder = {
    "fileURL"
    })
public class XTMJobFileURLResponseAPI extends XTMJobFileResponseAPI implements Serializable{

	private URL fileURL;

    public URL getFileURL() {
        return fileURL;
    }

    public void setFileURL(URL fileURL) {
        this.fileURL = fileURL;
    }

	@Override
	public String toString() {
		// Nests the parent's toString output after the URL.
		return "XTMJobFileURLResponseAPI [fileURL=" + fileURL + "XTMJobFileResponseAPI=" + super.toString() + "]";
	}

    
}
