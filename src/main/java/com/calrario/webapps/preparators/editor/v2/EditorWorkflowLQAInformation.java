/*
 * Serializable holder that pairs an LQA workflow step reference name with the list of
 * EditorWorkflowGangDTO entries belonging to it.
 */
package com.calrario.webapps.preparators.editor.v2;

import java.io.Serializable;
import java.util.List;

public class EditorWorkflowLQAInformation implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String lqaStepReferenceName;
	/**
	 * Null until setGangs is called.
	 */
	private List<EditorWorkflowGangDTO> gangs;
	
	public String getLqaStepReferenceName() {
		return lqaStepReferenceName;
	}
	public void setLqaStepReferenceName(String lqaStepReferenceName) {
		this.lqaStepReferenceName = lqaStepReferenceName;
	}
	public List<EditorWorkflowGangDTO> getGangs() {
		return gangs;
	}
	public void setGangs(List<EditorWorkflowGangDTO> gangs) {
		this.gangs = gangs;
	}
	
}
