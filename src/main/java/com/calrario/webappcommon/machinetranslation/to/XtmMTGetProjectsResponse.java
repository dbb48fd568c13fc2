/*
 * Holds one project entry of an XTM MT project listing: its id, name, lp and MT engine. Every
 * field may be null, and toString joins all four by string concatenation, where a null prints as
 * the word null.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class XtmMTGetProjectsResponse {

	private Long projectId;
	private String projectName;
	private String lp;
	private String mtEngine;

	public String getLp() {
		return lp;
	}
	public String getMtEngine() {
		return mtEngine;
	}
	public Long getProjectId() {
		return projectId;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setLp(String lp) {
		this.lp = lp;
	}
	public void setMtEngine(String mtEngine) {
		this.mtEngine = mtEngine;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	@Override
	public String toString() {
		return "XtmMTGetProjectsResponse [projectId=" + projectId + ", projectName=" + projectName
				+ ", lp=" + lp + ", mtEngine=" + mtEngine + "]";
	}

}
