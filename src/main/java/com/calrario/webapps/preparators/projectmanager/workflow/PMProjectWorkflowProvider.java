/*
 * Static helpers that read workflow data from the workflow manager web service. One finds the
 * first step assigned to a linguist: it resolves a workflow instance id through an actor search,
 * then delegates to EditorWorkflowProvider. The other converts an instance's steps into
 * descriptors. The private constructor prevents instances from being created.
 */
package com.calrario.webapps.preparators.projectmanager.workflow;

import com.google.common.collect.ImmutableList;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.tmapi.WorkflowStepDescriptor;
import com.calrario.webapps.preparators.editorworkflow.EditorWorkflowProvider;
import com.calrario.webapps.preparators.editorworkflow.exceptions.NoSuchWorkflowInstanceException;
import com.calrario.webservices.mediators.workflowmanager.IWorkflowManagerWsMethods;
import com.calrario.workflowmanager.ws.dto.WorkflowTaskType;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorTaskSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorsResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowIdsSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;

import java.util.List;
import java.util.stream.Collectors;

public class PMProjectWorkflowProvider {
	
	private PMProjectWorkflowProvider() {
		
	}

	public static String obtainFirstAssignedWorkflowStepName(IWorkflowManagerWsMethods workflowWS, Long linguistId, 
			String projectId, String languageCode) throws NoSuchWorkflowInstanceException{
		Long workflowInstanceId = null;
		// Narrows the search to the project's group and a single language. The actor search then
		// restricts it to this linguist's active tasks.
		WorkflowIdsSearchAPI idsSearch = WorkflowIdsSearchAPI.newIdsSearchForGroups(projectId);
		idsSearch.setSubLanguageCodes(ImmutableList.of(languageCode));
		WorkflowActorTaskSearchAPI actorSearch = WorkflowActorTaskSearchAPI.newActorSeearchForIds(linguistId);
		actorSearch.setTaskType(WorkflowTaskType.ACTIVE);
		WorkflowActorsResponseAPI actors = workflowWS.getActors(idsSearch, actorSearch);
		if(!ArrayUtils.isEmpty(actors.getUserMapping())){
			// User ids come back as strings, so the linguist id is compared in its String.valueOf
			// form; for example, 42L matches "42". Only the first matching mapping and its first
			// instance id are used.
			workflowInstanceId = actors.getUserMapping().stream()
													.filter(userMapping -> ComparatorUtils.equals(userMapping.getUserId(), String.valueOf(linguistId)))
													.findFirst().map(userMapping -> userMapping.getWorkflowInstanceIds().get(0)).orElse(null);
		}
		// If nothing matched, workflowInstanceId is still null here and is passed on as is. The
		// provider is initialised before its step name is asked for.
		EditorWorkflowProvider workflowProvider = new EditorWorkflowProvider(workflowWS, workflowInstanceId);
		workflowProvider.init();
		String result = workflowProvider.obtainFirstAssignedStepName(linguistId);
		return result;
	}
	
	public static List<WorkflowStepDescriptor> obtainWorkflowStepListFromInstance(WorkflowInstanceAPI workflowInstance){
		// Keeps the instance's step order and copies only the reference name and role into each
		// descriptor. A new list is built on every call.
		List<WorkflowStepDescriptor> result = workflowInstance.getWorkflowSteps().stream()
																												.map(workflowStep -> new WorkflowStepDescriptor(workflowStep.getReferenceName(), workflowStep.getRole()))
																												.collect(Collectors.toList());
		return result;
	}
	
}
