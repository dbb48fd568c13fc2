/*
 * Adds no state of its own: all data is the inherited jobsResult list, and toString only labels it
 * with this class name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;

public class XTMMoveJobWorkflowResponseAPI extends
		XTMMoveWorkflowResponseAPI implements Serializable {

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMMoveJobWorkflowResponseAPI [jobsResult=");
		// Reads the protected base field directly; a null list appends as the text null.
		builder.append(jobsResult);
		builder.append("]");
		return builder.toString();
	}

}
