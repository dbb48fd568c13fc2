/*
 * Workflow instance that tests build by hand: online translation steps named after their role
 * ("translate1", "review1", "correct1"), each split into the same gangs, whose activity, status and
 * assignment the test then sets gang by gang. Step and gang ids are unique across all instances
 * built, so two instances built apart share no gang; copies keep the ids. The start permission
 * follows the instance's minimum and current permissions.
 */
package com.calrario.workflowmanager.testutils;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceAPI;
import com.calrario.workflowmanager.ws.dto.api.utils.WorkflowPermissionUtils;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class TestWorkflowInstanceAPI extends WorkflowInstanceAPI {

	private static final long serialVersionUID = 1L;

	private static final AtomicLong IDS = new AtomicLong();

	public TestWorkflowInstanceAPI(Long id, WorkflowStatus status) {
		setId(id);
		setStatus(status);
		setWorkflowSteps(new ArrayList<>());
	}

	@Override
	public boolean isStartPermitted() {
		return WorkflowPermissionUtils.hasPermissionToStart(this);
	}

	public void addStepsAndGangs(String[] stepNames, IntegerRange[] gangs) {
		for (String stepName : stepNames) {
			WorkflowStepAPI step = new WorkflowStepAPI();
			step.setId(IDS.incrementAndGet());
			step.setWorkflowInstanceId(getId());
			step.setName(stepName);
			step.setReferenceName(stepName);
			WorkflowStepReferenceAPI reference = new WorkflowStepReferenceAPI();
			reference.setType(WorkflowStepType.ONLINE_TRANSLATION);
			for (WorkflowRoleType role : WorkflowRoleType.values()) {
				if (stepName.startsWith(role.name().toLowerCase())) {
					reference.setRole(role);
					step.setRole(role.name());
				}
			}
			step.setStepReference(reference);
			for (IntegerRange range : gangs) {
				WorkflowGangAPI gang = new WorkflowGangAPI();
				gang.setId(IDS.incrementAndGet());
				gang.setFromNumber(range.getStart());
				gang.setToNumber(range.getEnd());
				gang.setStatus(WorkflowStatus.NOT_STARTED);
				step.addWorkflowGang(gang);
			}
			addWorkflowStep(step);
		}
	}

	/**
	 * Sets the activity and status of the gangs given as step reference name to gang index.
	 */
	public void setupActivity(boolean active, WorkflowStatus status, Map<String, Integer> gangIndexesByStep) {
		for (Map.Entry<String, Integer> entry : gangIndexesByStep.entrySet()) {
			WorkflowGangAPI gang = findGang(entry.getKey(), entry.getValue());
			gang.setActive(active);
			gang.setStatus(status);
		}
	}

	/**
	 * Assigns the actor to the gangs given as step reference name to gang index.
	 */
	public void setupAssignemt(String actorId, ActorType actorType, Map<String, Integer> gangIndexesByStep) {
		for (Map.Entry<String, Integer> entry : gangIndexesByStep.entrySet()) {
			WorkflowGangAPI gang = findGang(entry.getKey(), entry.getValue());
			gang.setActorId(actorId);
			gang.setActorType(actorType);
		}
	}

	private WorkflowGangAPI findGang(String stepName, int gangIndex) {
		for (WorkflowStepAPI step : getWorkflowSteps()) {
			if (stepName.equals(step.getReferenceName())) {
				return step.getWorkflowGangs().get(gangIndex);
			}
		}
		throw new IllegalArgumentException("No step " + stepName);
	}
}
