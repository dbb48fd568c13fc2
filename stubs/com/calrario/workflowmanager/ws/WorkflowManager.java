/*
 * Stand-in for the in-process workflow engine that the deprecated "simple" workflow service mode
 * instantiates (WorkflowManagerWsMethods, when the public context sets the workflow simple web
 * service flag). The workflow engine is a separate program of the platform and is not part of this
 * code base; every operation fails with a WebServiceException that says so, which the callers
 * handle as an unreachable service. Use the remote workflow manager (the default) instead.
 */
package com.calrario.workflowmanager.ws;

import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.WorkflowTaskType;
import com.calrario.workflowmanager.ws.dto.api.WorkflowAcceptTaskAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActiveTasksDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActivityUpdateAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorTaskSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorsResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowAssigmentActorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowAssigneeSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowAssigneeSearchResultAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowAssignmentAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowBaseIdsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowConditionAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDeclineTaskAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDefinitionAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDefinitionAttrsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDefinitionDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDefinitionSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDefinitionStepDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDeleteActorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangStatisticsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangTimeTrackingAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupIdsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupLspPathsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupSearchOptionsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowIdsSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceBaseAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceEditorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceResetOptionsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceRestartOptionsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceSearchOptionsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceUpdateActivityAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowLinguistAccessAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowLoginAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowMoveForwardAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStateAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepActivityAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepBaseAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepDueDateAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceIdsSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepTemplateAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepTemplateResultAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepUpdateDueDateAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepsDescriptorResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateGroupTaskAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUserResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.message.WorkflowMessageRequestAPI;
import com.calrario.workflowmanager.ws.dto.api.message.WorkflowMessageResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowGroupsResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowInstancesResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowLinguistAccessResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseForGangsAPI;
import java.util.List;
import java.util.Set;

import javax.xml.ws.WebServiceException;

public class WorkflowManager implements IWorkflowManager {

	/**
	 * Each override ignores all of its arguments, login included, and throws the exception built
	 * here, so a null or malformed argument fails the same way as a valid one, whereas the real
	 * engine acts on what it is given. A new exception is built on every call, so its stack trace,
	 * filled in inside this method, names the override that was called just below this frame.
	 */
	private static WebServiceException notHosted() {
		return new WebServiceException("The workflow engine is not hosted in this application; use the remote workflow manager service");
	}

	@Override
	public List<Long> createOrUpdateWorkflowDefinitions(WorkflowLoginAPI login, List<WorkflowDefinitionAPI> workflowDefinitions) {
		throw notHosted();
	}

	@Override
	public List<WorkflowDefinitionDescriptorAPI> getDefinitions(WorkflowLoginAPI login, String owner, WorkflowDefinitionSearchAPI search) {
		throw notHosted();
	}

	@Override
	public Long createWorkflowInstance(WorkflowLoginAPI login, Long workflowDefinitionId, String creator, String owner, WorkflowGroupIdsAPI groupIds) {
		throw notHosted();
	}

	@Override
	public WorkflowInstanceAPI createWorkflowInstanceWithGangs(WorkflowLoginAPI login, Long workflowDefinitionId, String creator, String owner, WorkflowGroupIdsAPI groupIds, WorkflowDefinitionAttrsAPI definitionAttrs) {
		throw notHosted();
	}

	@Override
	public WorkflowInstanceAPI createWorkflowInstanceByDefinitionAPI(WorkflowLoginAPI login, WorkflowDefinitionAPI workflowDefinition, String creator, String owner, WorkflowGroupIdsAPI groupIds, WorkflowDefinitionAttrsAPI definitionAttrs) {
		throw notHosted();
	}

	@Override
	public WorkflowInstanceAPI getWorkflowInstanceById(WorkflowLoginAPI login, Long workflowInstanceId) {
		throw notHosted();
	}

	@Override
	public List<WorkflowInstanceAPI> getWorkflowInstanceByIds(WorkflowLoginAPI login, List<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI updateWorkflowInstance(WorkflowLoginAPI login, WorkflowInstanceAPI workflowInstance) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowInstances(WorkflowLoginAPI login, List<WorkflowInstanceAPI> workflowInstances) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> start(WorkflowLoginAPI login, List<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> startWorkflow(WorkflowLoginAPI login, List<WorkflowGroupAPI> workflowGroups, boolean startWithoutAssignments) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI finishInstanceById(WorkflowLoginAPI login, Long workflowInstanceId) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> resetInstanceById(WorkflowLoginAPI login, List<Long> workflowInstanceIds, WorkflowInstanceResetOptionsAPI options) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> cancelInstanceById(WorkflowLoginAPI login, List<Long> workflowInstanceIds, WorkflowConditionAPI condition) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI setStartPermission(WorkflowLoginAPI login, Long workflowInstanceId, WorkflowPermission permission) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI startInstance(WorkflowLoginAPI login, WorkflowInstanceAPI workflowInstance) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseForGangsAPI> finish(WorkflowLoginAPI login, List<Long> gangIds) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseForGangsAPI> finish(WorkflowLoginAPI login, List<Long> gangIds, String actorId) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI reject(WorkflowLoginAPI login, List<Long> gangIds) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI reject(WorkflowLoginAPI login, List<Long> gangIds, String actorId) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> rejectWorkflowGroups(WorkflowLoginAPI login, List<WorkflowGroupAPI> workflowGroups) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> decline(WorkflowLoginAPI login, WorkflowDeclineTaskAPI declineTask) {
		throw notHosted();
	}

	@Override
	public List<WorkflowTaskDescriptorAPI> getWorkflowTasks(WorkflowLoginAPI login, String owner, WorkflowTaskSearchAPI taskSearch) {
		throw notHosted();
	}

	@Override
	public List<WorkflowActiveTasksDescriptorAPI> getActiveTasks(WorkflowLoginAPI login, WorkflowGroupSearchAPI groupSearch, String stepName, List<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> reopen(WorkflowLoginAPI login, List<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public List<WorkflowBaseIdsAPI> getWorkflowIds(WorkflowLoginAPI login, WorkflowSearchAPI search) {
		throw notHosted();
	}

	@Override
	public boolean declineByStepReference(WorkflowLoginAPI login, WorkflowStepReferenceIdsSearchAPI stepIds, String actorId) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> changeWorkflowInstance(WorkflowLoginAPI login, WorkflowInstanceEditorAPI workflowInstanceEditor, List<Long> workflowInstanceIds, WorkflowIdsSearchAPI idsSearch) {
		throw notHosted();
	}

	@Override
	public List<WorkflowDefinitionStepDescriptorAPI> getAvailableWorkflowSteps(WorkflowLoginAPI login, List<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public WorkflowStepsDescriptorResponseAPI getStepsDescriptors(WorkflowLoginAPI login, WorkflowIdsSearchAPI idsSearch) {
		throw notHosted();
	}

	@Override
	public WorkflowDefinitionDescriptorAPI createWorkflowDefinitionByWorkfowInstanceId(WorkflowLoginAPI login, Long workflowInstanceId, String creator, String owner) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI setWorkflowStepsActivity(WorkflowLoginAPI login, Long workflowInstanceId, List<WorkflowStepActivityAPI> workflowStepsActivity) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> unassignActor(WorkflowLoginAPI login, Set<Long> workflowInstanceIds, WorkflowActorAPI actor) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> closeWorkflowByGroupIds(WorkflowLoginAPI login, Set<Long> groupIds) {
		throw notHosted();
	}

	@Override
	public WorkflowGroupsResponseAPI getWorkflowGroups(WorkflowLoginAPI login, WorkflowGroupSearchAPI search, WorkflowGroupSearchOptionsAPI options) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowGroups(WorkflowLoginAPI login, List<WorkflowGroupAPI> workflowGroups) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> finishWorkflowGroups(WorkflowLoginAPI login, List<WorkflowGroupAPI> workflowGroups) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowGangs(WorkflowLoginAPI login, List<Long> gangIds, WorkflowUpdateGangAPI updateGang) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowSteps(WorkflowLoginAPI login, WorkflowUpdateStepAPI updateStep) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowInstanceById(WorkflowLoginAPI login, List<Long> workflowInstanceIds, WorkflowUpdateInstanceAPI updateInstance) {
		throw notHosted();
	}

	@Override
	public boolean updateActivity(WorkflowLoginAPI login, WorkflowActivityUpdateAPI activityUpdate) {
		throw notHosted();
	}

	@Override
	public WorkflowActorsResponseAPI getActors(WorkflowLoginAPI login, WorkflowIdsSearchAPI idsSearch, WorkflowActorTaskSearchAPI actorSearch) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStepReferenceAPI> getWorkflowStepsReferences(WorkflowLoginAPI login, WorkflowStepReferenceSearchAPI search) {
		throw notHosted();
	}

	@Override
	public Long createOrUpdateWorkflowStepReference(WorkflowLoginAPI login, WorkflowStepReferenceAPI workflowStepReference) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> setWorkflowState(WorkflowLoginAPI login, WorkflowStateAPI state) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> finishWorkflow(WorkflowLoginAPI login, WorkflowIdsSearchAPI idsSearch) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> acceptTask(WorkflowLoginAPI login, WorkflowAcceptTaskAPI acceptTask) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> moveForward(WorkflowLoginAPI login, WorkflowIdsSearchAPI idsSearch, WorkflowMoveForwardAPI moveForward) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> moveBackward(WorkflowLoginAPI login, WorkflowIdsSearchAPI idsSearch, boolean concurrentEnabled) {
		throw notHosted();
	}

	@Override
	public List<WorkflowInstanceBaseAPI> searchWorkflowInstances(WorkflowLoginAPI login, WorkflowSearchAPI search) {
		throw notHosted();
	}

	@Override
	public WorkflowInstancesResponseAPI getWorkflowInstancesByGroupIds(WorkflowLoginAPI login, WorkflowIdsSearchAPI idsSearch, WorkflowInstanceSearchOptionsAPI options) {
		throw notHosted();
	}

	@Override
	public List<WorkflowGangStatisticsAPI> getWorkflowGangStatistics(WorkflowLoginAPI login, WorkflowGroupSearchAPI search) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> deleteActor(WorkflowLoginAPI login, WorkflowDeleteActorAPI deleteActor) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateGroupTaskPriorities(WorkflowLoginAPI login, WorkflowUpdateGroupTaskAPI updateGroupTask) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateGangsTimeTracking(WorkflowLoginAPI login, List<WorkflowGangTimeTrackingAPI> timeTrackingUpdates) {
		throw notHosted();
	}

	@Override
	public WorkflowAssigneeSearchResultAPI getWorkflowAssignee(WorkflowLoginAPI login, WorkflowAssigneeSearchAPI search) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStepTemplateResultAPI> getDistinctWorkflowSteps(WorkflowLoginAPI login, WorkflowStepTemplateAPI search) {
		throw notHosted();
	}

	@Override
	public WorkflowStateResponseAPI setAssignment(WorkflowLoginAPI login, WorkflowAssignmentAPI workflowAssignment) {
		throw notHosted();
	}

	@Override
	public List<WorkflowUserResponseAPI> getWorkflowAllUserAssignee(WorkflowLoginAPI login, WorkflowAssigmentActorAPI search) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStepBaseAPI> getLastWorkflowSteps(WorkflowLoginAPI login, WorkflowSearchAPI search) {
		throw notHosted();
	}

	@Override
	public WorkflowMessageResponseAPI getWorkflowMessageTasks(WorkflowLoginAPI login, WorkflowMessageRequestAPI request) {
		throw notHosted();
	}

	@Override
	public WorkflowGroupLspPathsAPI getLspPathIds(WorkflowLoginAPI login, WorkflowActorAPI actor, List<WorkflowTaskType> taskTypes) {
		throw notHosted();
	}

	@Override
	public WorkflowLinguistAccessResponseAPI checkLinguistAccess(WorkflowLoginAPI login, WorkflowLinguistAccessAPI request) {
		throw notHosted();
	}

	@Override
	public boolean recalculateAutoDueDate(WorkflowLoginAPI login, List<Long> workflowInstanceIds, WorkflowDefinitionAttrsAPI definitionAttrs) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> restartWorkflow(WorkflowLoginAPI login, List<Long> workflowInstanceIds, WorkflowInstanceRestartOptionsAPI restartOptions) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStepDueDateAPI> getWorkflowStepsToDueDateUpdate(WorkflowLoginAPI login, Set<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowStepsDueDate(WorkflowLoginAPI login, List<WorkflowStepUpdateDueDateAPI> stepsDueDates, List<Long> workflowInstanceIds) {
		throw notHosted();
	}

	@Override
	public List<WorkflowGangAPI> getWorkflowGangsForJob(WorkflowLoginAPI login, String projectId, Long jobId, String actorId, ActorType actorType) {
		throw notHosted();
	}

	@Override
	public List<WorkflowGangAPI> getWorkflowGangsForTargetLanguage(WorkflowLoginAPI login, String projectId, String targetLanguage, String actorId, ActorType actorType) {
		throw notHosted();
	}

	@Override
	public List<WorkflowGangAPI> getWorkflowGangsForProject(WorkflowLoginAPI login, String projectId, String actorId, ActorType actorType) {
		throw notHosted();
	}

	@Override
	public boolean updateWorkflowInstancesActivity(WorkflowLoginAPI login, WorkflowInstanceUpdateActivityAPI updateActivity) {
		throw notHosted();
	}

	@Override
	public boolean hasWorkflowsByIds(WorkflowLoginAPI login, List<Long> workflowIds) {
		throw notHosted();
	}
}
