/*
 * Pairs a project id with the project editor's display options in one serializable bean, which
 * PMProjectEditorTO carries; neither field has a default, so both may be null.
 */
package com.calrario.webapps.preparators.projectmanager.projectEditor;

import java.io.Serializable;

public class PMProjectEditorExtendedOptions implements Serializable {

	private PMProjectEditorOptions projectEditorOptions;
	private Long projectId;

	public PMProjectEditorOptions getProjectEditorOptions() {
		return projectEditorOptions;
	}
	public void setProjectEditorOptions(PMProjectEditorOptions projectEditorOptions) {
		this.projectEditorOptions = projectEditorOptions;
	}
	public Long getProjectId() {
		return projectId;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
}
