/*
 * JAXB-bound request bean that extends the inherited translation-file update fields with one extra
 * property, filesToAdd, typed as XTMAddTranslationFilesMTOMAPI. Its propOrder names only
 * filesToAdd because it orders just this subclass's own property.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "filesToAdd"})
public class XTMUpdateTranslationFilesMTOMAPI
extends XTMUpdateTranslationFilesAPI
implements Serializable {
	
	// Null until setFilesToAdd is called; the bean never fills it in itself.
	private XTMAddTranslationFilesMTOMAPI filesToAdd;

	public XTMAddTranslationFilesMTOMAPI getFilesToAdd() {
		return filesToAdd;
	}

	public void setFilesToAdd(XTMAddTranslationFilesMTOMAPI filesToAdd) {
		this.filesToAdd = filesToAdd;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMUpdateTranslationFilesMTOMAPI [filesToAdd=");
		builder.append(filesToAdd);
		// Nests the parent's toString output inside this one, so the inherited fields show up
		// inside the outer brackets.
		builder.append(", XTMUpdateTranslationFilesAPI=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	

}
