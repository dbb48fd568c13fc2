/*
 * Two-valued switch for mailing on a workflow move, used by both move-options beans.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

public enum XTMMoveWorkflowMailing {
	ENABLED,
	DISABLED
}
