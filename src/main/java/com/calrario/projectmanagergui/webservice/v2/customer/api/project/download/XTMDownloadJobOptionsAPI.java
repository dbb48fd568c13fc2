/*
 * Carries the fileSource choice that a job download request uses to pick which kind of job file to
 * return. The class is abstract, so callers work with a concrete subclass, and JAXB writes
 * fileSource as its only element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Download Job option fileSource determine which type of file this API should get for the respective jobs.
 */
@XmlType(propOrder = {
	"fileSource"
	})
public abstract class XTMDownloadJobOptionsAPI implements Serializable
{
	
	private XTMDownloadJobTypeEnum fileSource;

	public XTMDownloadJobTypeEnum getFileSource() {
		return fileSource;
	}

	public void setFileSource(XTMDownloadJobTypeEnum fileSource) {
		this.fileSource = fileSource;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Appends the enum's name, for example XTMDownloadJobOptionsAPI [fileSource=UPLOADED]; an
		// unset value prints as null.
		builder.append("XTMDownloadJobOptionsAPI [fileSource=");
		builder.append(fileSource);
		builder.append("]");
		return builder.toString();
	}
	
}
