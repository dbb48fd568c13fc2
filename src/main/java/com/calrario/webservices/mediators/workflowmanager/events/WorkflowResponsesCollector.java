/*
 * Gathers workflow state responses keyed by workflow instance id, so that several updates to one
 * instance collapse into one stored response, and also holds a separately supplied list of
 * cancelled instances. addResponse and addResponses fill the map, while the getters return copies
 * of its values or keys, the stored map itself, single entries or a group-id filter. The first
 * accepted response for an id is the one kept, and later ones only replace its current instance,
 * so its before-update instance stays as first seen.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.google.common.collect.Lists;
import com.calrario.common.text.StringBuilderUtils;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Container for {@link WorkflowStateResponseAPI} objects
 *
 */
public class WorkflowResponsesCollector {

	/**
	 * Keyed by getWorkflowInstance().getId(); as a HashMap it gives getResponses and
	 * getInstanceIds no fixed order.
	 */
	private Map<Long, WorkflowStateResponseAPI> responses = new HashMap<>();
	/**
	 * Null until addCancelledWorkflows is called, and held by reference.
	 */
	private List<WorkflowInstanceAPI> cancelledWorkflows;

	/**
	 * Add {@link WorkflowStateResponseAPI} object to the collection if it is not already stored,
	 * otherwise update the workflow instance of the stored one. Responses without a workflow
	 * instance or without the instance before update are ignored.
	 * 
	 * @param response {@link WorkflowStateResponseAPI} to store
	 */
	public void addResponse(WorkflowStateResponseAPI response) {

		if ((response != null) && (response.getWorkflowInstance() != null) && (response.getWorkflowInstanceBeforeUpdate() != null)) {
			final Long workflowInstanceId = response.getWorkflowInstance().getId();
			WorkflowStateResponseAPI workflowStateResponse = responses.get(workflowInstanceId);
			if (workflowStateResponse == null) {
				responses.put(workflowInstanceId, response);
			} else {
				// Only the current instance is replaced; for example, responses A then B for id 7
				// leave A stored, holding B's instance and A's before-update instance.
				workflowStateResponse.setWorkflowInstance(response.getWorkflowInstance());
			}
		}
	}

	/**
	 * Add each {@link WorkflowStateResponseAPI} object of the list as {@link #addResponse} does.
	 * 
	 * @param responses {@link List} of {@link WorkflowStateResponseAPI} objects
	 */
	public void addResponses(List<WorkflowStateResponseAPI> responses) {

		if (responses != null) {
			for (WorkflowStateResponseAPI workflowStateResponseAPI : responses) {
				addResponse(workflowStateResponseAPI);
			}
		}
	}

	/**
	 * Gets all {@link WorkflowStateResponseAPI} stored in this collector.
	 */
	public List<WorkflowStateResponseAPI> getResponses() {
		// A new list is returned, so adding to or removing from it leaves the map unchanged,
		// though the response objects are shared.
		final List<WorkflowStateResponseAPI> result = new ArrayList<>(responses.values());
		return result;
	}
	
	/**
	 * Gets all {@link WorkflowStateResponseAPI} stored in this collector with the given group id.
	 * @param searchGroupId - group id to find workflowResponse for
 	 */
	public List<WorkflowStateResponseAPI> getResponsesPerGroupId(Long searchGroupId) {
		List<WorkflowStateResponseAPI> listOfWorkflowResponsesPerGroup = Lists.newArrayList();
		// A null id gives an empty list instead of matching responses whose group id is null.
		if(searchGroupId != null) {
			String groupId = searchGroupId.toString();
			// Group ids are compared as strings: id 42 matches a stored "42" only, and a response
			// with a null group id never matches.
			listOfWorkflowResponsesPerGroup = responses.values().stream().filter(workflowStateResponseAPI -> groupId.equals(workflowStateResponseAPI.getGroupId())).collect(Collectors.toList());
		}
		return listOfWorkflowResponsesPerGroup;
	}

	public List<Long> getInstanceIds() {
		final List<Long> ids = new ArrayList<>(responses.keySet());
		return ids;
	}
	
	public Map<Long, WorkflowStateResponseAPI> getResponsesMap() {
		// Returns the stored map itself, so changes made through it skip addResponse's checks and
		// merging.
		return responses;
	}

	public WorkflowStateResponseAPI getResponse(Long workflowInstanceId) {
	   final WorkflowStateResponseAPI workflowStateResponseAPI = responses.get(workflowInstanceId);
	   return workflowStateResponseAPI;
	}

	/**
	 * Gets {@link List} of cancelled {@link WorkflowInstanceAPI}s.
	 */
	public List<WorkflowInstanceAPI> getCancelledWorkflows() {
		return cancelledWorkflows;
	}
	
	public void addCancelledWorkflows(List<WorkflowInstanceAPI> cancelledWorkflows) {
		// Replaces any earlier list instead of adding to it.
		this.cancelledWorkflows = cancelledWorkflows;
	}

	@Override
	public String toString() {

		return toCustomString();
	}

	private String toCustomString() {

		final StringBuilder builder = new StringBuilder();
		builder.append("WorkflowResponsesCollector [");
		// Both parts are appended through StringBuilderUtils with the same prefix-and-limit call
		// pattern.
		StringBuilderUtils.appendMap(builder, responses, "responses=",10);
		StringBuilderUtils.appendCollection(builder, cancelledWorkflows, ", cancelledWorkflows=",10);	
		builder.append("]");

		return builder.toString();
	}

}
