/*
 * Wraps a list of job files, each with a download URL instead of inline content; JAXB writes each
 * entry as a files element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadJobFileURLResponseAPI
 *
 * Job file url response:
 * List of job URL file responses
 */
@XmlType(propOrder = {
    "files"
    })
public class XTMDownloadJobFileURLResponseAPI implements Serializable{

	// The setter keeps the caller's list reference, so later changes to that list show up in this
	// response.
	private List<XTMJobFileURLResponseAPI> files;

    public List<XTMJobFileURLResponseAPI> getFiles() {
        return files;
    }

    public void setFiles(List<XTMJobFileURLResponseAPI> files) {
        this.files = files;
    }

	@Override
	public String toString() {
		return "XTMDownloadJobFileURLResponseAPI [files=" + files + "]";
	}
    
}
