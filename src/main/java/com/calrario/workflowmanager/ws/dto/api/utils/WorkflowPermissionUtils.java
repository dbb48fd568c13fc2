/*
 * Decides whether the start permissions that a workflow instance holds satisfy the permission it
 * requires: PERM_1 or PERM_2 alone is met by the same permission or by both (PERM_1_2), and
 * PERM_1_2 only by both. An instance that requires nothing may start.
 */
package com.calrario.workflowmanager.ws.dto.api.utils;

import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;

public class WorkflowPermissionUtils {

	public static boolean hasPermissionToStart(WorkflowInstanceAPI workflowInstance) {
		return hasPermissionToStart(workflowInstance.getMinPermission(), workflowInstance.getCurrentPermission());
	}

	public static boolean hasPermissionToStart(WorkflowPermission minPermission, WorkflowPermission currentPermission) {
		boolean result = minPermission == null || currentPermission == WorkflowPermission.PERM_1_2
				|| (minPermission != WorkflowPermission.PERM_1_2 && minPermission == currentPermission);
		return result;
	}
}
