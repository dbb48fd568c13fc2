/*
 * Bundles what the editor receives at login: general data, the data for each project, which
 * project is current, where the request came from, and the editor mode. It is a mutable bean
 * filled by setters.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.webapps.preparators.WebappRequestOrigin;

import java.util.List;

public class EditorLoginDTO {
	
	private GeneralData generalData;
	private List<ProjectGeneralData> projectsData;
	/**
	 * Integer rather than int, so it can stay null when no current project has been chosen.
	 */
	private Integer currentProject;
	private WebappRequestOrigin requestOrigin;
	/**
	 * Defaults to STANDARD, so a DTO whose mode is never set still reports STANDARD, unless
	 * setEditorMode is passed null.
	 */
	private EditorModeEnum editorMode = EditorModeEnum.STANDARD;
	
	public GeneralData getGeneralData() {
		return generalData;
	}
	
	public void setGeneralData(GeneralData generalData) {
		this.generalData = generalData;
	}
	
	public List<ProjectGeneralData> getProjectsData() {
		return projectsData;
	}
	
	public void setProjectsData(List<ProjectGeneralData> projectsData) {
		this.projectsData = projectsData;
	}
	
	public Integer getCurrentProject() {
		return currentProject;
	}
	
	public void setCurrentProject(Integer currentProject) {
		this.currentProject = currentProject;
	}
	
	public WebappRequestOrigin getRequestOrigin() {
		return requestOrigin;
	}
	
	public void setRequestOrigin(WebappRequestOrigin requestOrigin) {
		this.requestOrigin = requestOrigin;
	}
	
	public EditorModeEnum getEditorMode() {
		return editorMode;
	}
	
	public void setEditorMode(EditorModeEnum editorMode) {
		this.editorMode = editorMode;
	}

	@Override
	public String toString() {
		// projectsData is printed through List's toString, which calls toString on each
		// ProjectGeneralData element.
		return "EditorLoginDTO [generalData=" + generalData + ", projectsData=" + projectsData + ", currentProject="
				+ currentProject + ", requestOrigin=" + requestOrigin + ", editorMode=" + editorMode + "]";
	}
	
	
}
