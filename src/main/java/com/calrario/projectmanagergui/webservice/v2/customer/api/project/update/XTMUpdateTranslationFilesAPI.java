/*
 * Pairs a project descriptor with an XTMDeleteTranslationFilesAPI, which holds the file and
 * language lists. This makes up a request that updates a project's translation files.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists filesToDelete first, so it comes before projectDescriptor in the XML, the
 * reverse of the field order.
 */
@XmlType(propOrder = { "filesToDelete", "projectDescriptor" })
public class XTMUpdateTranslationFilesAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;

	private XTMDeleteTranslationFilesAPI filesToDelete;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	public XTMDeleteTranslationFilesAPI getFilesToDelete() {
		return filesToDelete;
	}

	public void setFilesToDelete(XTMDeleteTranslationFilesAPI filesToDelete) {
		this.filesToDelete = filesToDelete;
	}

	// filesToDelete prints through XTMDeleteTranslationFilesAPI's own toString, giving one nested
	// bracket level.
	@Override
	public String toString() {
		return "XTMUpdateTranslationFilesAPI [projectDescriptor=" + projectDescriptor + ", filesToDelete="
				+ filesToDelete + "]";
	}
}
