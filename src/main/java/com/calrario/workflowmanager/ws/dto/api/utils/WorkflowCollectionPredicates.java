/*
 * Predicates over workflow gangs for Guava's collection helpers.
 */
package com.calrario.workflowmanager.ws.dto.api.utils;

import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.google.common.base.Predicate;

public class WorkflowCollectionPredicates {

	public static final Predicate<WorkflowGangAPI> NOT_FINISHED_GANG_PREDICATE = gang -> gang.getStatus() != WorkflowStatus.FINISHED;

	/**
	 * A gang is active when it is started and marked active, as WorkflowManagerUtils.isAnyGangActive reads it.
	 */
	public static final Predicate<WorkflowGangAPI> ACTIVE_GANG_PREDICATE = gang -> gang.isActive() && gang.getStatus() == WorkflowStatus.STARTED;
}
