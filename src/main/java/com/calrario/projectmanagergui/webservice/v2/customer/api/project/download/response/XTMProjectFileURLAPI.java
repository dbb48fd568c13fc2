/*
 * Adds a download URL for one project-level file to the properties inherited from
 * XTMProjectFileAPI, as the URL counterpart of XTMProjectFileMTOMAPI.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

/*
 * XTMProjectFileURLAPI: extent file response with the file url
 */
@XmlType(propOrder = {
    "fileURL"
    })
public class XTMProjectFileURLAPI extends XTMProjectFileAPI implements Serializable{

	private URL fileURL;

    public URL getFileURL() {
        return fileURL;
    }

    public void setFileURL(URL fileURL) {
        this.fileURL = fileURL;
    }

	@Override
	public String toString() {
		// Produces XTMProjectFileURLAPI [fileURL=..., toString()=...] with the parent's string
		// nested inside; a null URL prints as null.
		final StringBuilder builder = new StringBuilder();
		builder.append("XTMProjectFileURLAPI [fileURL=");
		builder.append(fileURL);
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

  

    
}
