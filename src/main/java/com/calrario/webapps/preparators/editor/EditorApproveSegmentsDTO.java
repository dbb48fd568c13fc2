/*
 * Carries the data for an approve or review segments call: an approving flag and the editor role,
 * on top of the inherited document update fields.
 */
package com.calrario.webapps.preparators.editor;

/**
 * The DTO for approving segments or reviewing segments
 * 
 *
 */
public class EditorApproveSegmentsDTO extends EditorUpdateDocumentDTO{

	private static final long serialVersionUID = 5680908517123840430L;
	private boolean approving;
	private EditorRoleManager.EditorRole role;
	
	public boolean isApproving() {
		return approving;
	}
	public void setApproving(boolean approving) {
		this.approving = approving;
	}	
	
	public EditorRoleManager.EditorRole getRole() {
		return role;
	}
	public void setRole(EditorRoleManager.EditorRole role) {
		this.role = role;
	}	
	
	
	
}
