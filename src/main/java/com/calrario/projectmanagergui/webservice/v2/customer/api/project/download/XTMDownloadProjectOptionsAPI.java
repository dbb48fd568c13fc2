/*
 * Holds the fileSource choice for a whole-project download. It mirrors the job options but uses
 * XTMDownloadProjectTypeEnum and is concrete, so it can be created directly. JAXB emits fileSource
 * as its single element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Download Project option fileSource determine which type of file this API should get for the respective jobs.
 */
@XmlType(propOrder = {
	"fileSource"
	})
public class XTMDownloadProjectOptionsAPI implements Serializable
{
	
	private XTMDownloadProjectTypeEnum fileSource;

	public XTMDownloadProjectTypeEnum getFileSource() {
		return fileSource;
	}

	public void setFileSource(XTMDownloadProjectTypeEnum fileSource) {
		this.fileSource = fileSource;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// An unset fileSource prints as null, for example XTMDownloadProjectOptionsAPI
		// [fileSource=null].
		builder.append("XTMDownloadProjectOptionsAPI [fileSource=");
		builder.append(fileSource);
		builder.append("]");
		return builder.toString();
	}

	
	
}
