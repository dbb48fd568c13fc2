/*
 * Helpers that build workflow searches.
 */
package com.calrario.workflowmanager.ws.dto.api.utils;

import com.calrario.workflowmanager.ws.dto.api.WorkflowBaseIdsAPI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WorkflowSearchUtils {

	/**
	 * Puts all the instance ids into one WorkflowBaseIdsAPI entry, the form that
	 * WorkflowSearchAPI.setWorkflowBaseIds takes.
	 */
	public static List<WorkflowBaseIdsAPI> prepareWorkflowBaseIds(Collection<Long> workflowInstanceIds) {
		WorkflowBaseIdsAPI baseIds = new WorkflowBaseIdsAPI();
		baseIds.setBaseIds(new ArrayList<>(workflowInstanceIds));
		List<WorkflowBaseIdsAPI> result = new ArrayList<>();
		result.add(baseIds);
		return result;
	}
}
