/*
 * Wraps a list of job files, each carrying its MTOM attachment, as the result of a job file
 * download; JAXB writes each entry as a files element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadJobFileMTOMResponseAPI
 *
 * Job file mtom response:
 * List of job MTOM file responses
 */
@XmlType(propOrder = {
    "files"
    })
public class XTMDownloadJobFileMTOMResponseAPI implements Serializable{

	// The setter stores the list it is given, so null and empty lists both stay as passed;
	// toString then prints files=null or files=[].
	private List<XTMJobFileMTOMResponseAPI> files;

    public List<XTMJobFileMTOMResponseAPI> getFiles() {
        return files;
    }

    public void setFiles(List<XTMJobFileMTOMResponseAPI> files) {
        this.files = files;
    }

	@Override
	public String toString() {
		return "XTMDownloadJobFileMTOMResponseAPI [files=" + files + "]";
	}
    
}
