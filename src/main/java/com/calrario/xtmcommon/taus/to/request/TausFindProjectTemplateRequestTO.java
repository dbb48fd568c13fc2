/*
 * Carries a single project template id, which may be null.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausFindProjectTemplateRequestTO {

	private Integer projectTemplateId;

	public Integer getProjectTemplateId() {
		return projectTemplateId;
	}

	public void setProjectTemplateId(Integer projectTemplateId) {
		this.projectTemplateId = projectTemplateId;
	}

	/**
	 * With the id unset, this prints "TausFindProjectTemplateRequestTO []".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausFindProjectTemplateRequestTO [");
		if (projectTemplateId != null) {
			builder.append("projectTemplateId=");
			builder.append(projectTemplateId);
		}
		builder.append("]");
		return builder.toString();
	}

}
