/*
 * Pairs a template id with the template editor's display options in one serializable bean, which
 * PMTemplateEditorTO carries, as PMProjectEditorExtendedOptions does for the project editor.
 */
package com.calrario.webapps.preparators.projectmanager.templateeditor;

import java.io.Serializable;

public class PMTemplateEditorExtendedOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	private PMTemplateEditorOptions templateEditorOptions;
	private Long templateId;

	public PMTemplateEditorOptions getTemplateEditorOptions() {
		return templateEditorOptions;
	}

	public void setTemplateEditorOptions(PMTemplateEditorOptions templateEditorOptions) {
		this.templateEditorOptions = templateEditorOptions;
	}

	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}
}
