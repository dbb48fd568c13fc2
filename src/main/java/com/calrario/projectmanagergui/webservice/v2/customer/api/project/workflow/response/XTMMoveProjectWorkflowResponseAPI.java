/*
 * Same shape as the job variant: the inherited jobsResult list is the only data, and only the
 * toString label differs.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;

public class XTMMoveProjectWorkflowResponseAPI extends
		XTMMoveWorkflowResponseAPI implements Serializable {

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		builder.append("XTMMoveProjectWorkflowResponseAPI [jobsResult=");
		// StringBuilder.append writes the text null when the list was never set.
		builder.append(jobsResult);
		builder.append("]");
		return builder.toString();
	}

}
