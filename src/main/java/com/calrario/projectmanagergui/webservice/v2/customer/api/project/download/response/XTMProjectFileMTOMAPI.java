/*
 * Attaches one project-level file as MTOM content to the properties inherited from
 * XTMProjectFileAPI. JAXB lists fileMTOM after those inherited elements.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * XTMProjectFileMTOMAPI
 *
 * Project file mtom response:
 * XTMProjectFileMTOMAPI: send the file mtom
 */
@XmlType(propOrder = {
    "fileMTOM"
    })
public class XTMProjectFileMTOMAPI extends XTMProjectFileAPI implements Serializable{

	private DataHandler fileMTOM;

    public DataHandler getFileMTOM() {
        return fileMTOM;
    }

    public void setFileMTOM(DataHandler fileMTOM) {
        this.fileMTOM = fileMTOM;
    }

	@Override
	public String toString() {
		// Builds text such as XTMProjectFileMTOMAPI [fileMTOM=..., toString()=...], with the
		// parent's string nested inside; a null handler prints as null.
		final StringBuilder builder = new StringBuilder();
		builder.append("XTMProjectFileMTOMAPI [fileMTOM=");
		builder.append(fileMTOM);
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

    
}
