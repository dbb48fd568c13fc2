/*
 * Declares every operation that callers in this package can request from the workflow manager. It
 * covers creating and searching workflow definitions, creating and driving workflow instances, and
 * acting on their groups, gangs, steps, actors and tasks. Most state-changing operations answer
 * with WorkflowStateResponseAPI or a list of them, and WorkflowManagerStateUtils reads such a
 * response to decide whether the instance reached FINISHED. Many operations come as overloads
 * taking one id, a list of ids or a search object, so the same action can target one instance or a
 * batch. getURL and getWorkflowLoginAPI take no arguments and return an endpoint string and a
 * WorkflowLoginAPI.
 */
package com.calrario.webservices.mediators.workflowmanager;

import com.calrario.common.text.DoubleMapWithMap;
import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.WorkflowTaskType;
import com.calrario.workflowmanager.ws.dto.api.WorkflowAcceptTaskAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActiveTasksDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActivityUpdateAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorSearchAPI;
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
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangStatisticsLanguageStepKey;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangStatisticsStateKey;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangTimeTrackingAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupIdsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupLspPathsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupMatchType;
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
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepsDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateGroupTaskAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUpdateStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowUserResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.message.WorkflowMessageRequestAPI;
import com.calrario.workflowmanager.ws.dto.api.message.WorkflowMessageResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowInstancesResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowLinguistAccessResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseForGangsAPI;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The interface has signatures only and no default methods, so an implementation must supply every
 * operation listed here.
 */
public interface IWorkflowManagerWsMethods {

	/**
	 * Saves a batch of definitions in one call and answers only with Long ids; descriptors come
	 * from getDefinitions.
	 */
	List<Long> createOrUpdateWorkflowDefinitions (List<WorkflowDefinitionAPI> workflows);
	/**
	 * Lists definition descriptors for the named user, and the overload below narrows the list
	 * with a WorkflowDefinitionSearchAPI.
	 */
	List<WorkflowDefinitionDescriptorAPI> getDefinitions (String username);
	
	List<WorkflowDefinitionDescriptorAPI> getDefinitions (String username, WorkflowDefinitionSearchAPI searchAPI);
	
	/**
	 * Creates an instance from a definition id and answers only with its Long id. The parameters
	 * come before the name here, and group initializer ids come as a WorkflowGroupIdsAPI.
	 */
	Long createWorkflowInstance (Long iWorkflowId,
			String iWorkflowParameters,
			String iWorkflowInstanceName,
			WorkflowGroupIdsAPI iWorkflowGroupInitializerIds);
	
	/**
	 * Unlike the id-only variant above, this returns the whole WorkflowInstanceAPI and also takes
	 * WorkflowDefinitionAttrsAPI. The name comes before the parameters here, the reverse of both
	 * neighbouring methods, and swapping two Strings still compiles.
	 */
	WorkflowInstanceAPI createWorkflowInstanceWithGangs(Long iWorkflowId, String iWorkflowName, String iWorkflowParameters, WorkflowGroupIdsAPI initializerIds, WorkflowDefinitionAttrsAPI workflowDefinitionAttrsAPI);
	
	/**
	 * Starts from a full WorkflowDefinitionAPI instead of an id, with the two String arguments in
	 * parameters-then-name order.
	 */
	WorkflowInstanceAPI createWorkflowInstance(WorkflowDefinitionAPI workflowDefinitionAPI, String iWorkflowParameters, String iWorkflowName , WorkflowGroupIdsAPI initializerIds , WorkflowDefinitionAttrsAPI workflowDefinitionAttrsAPI);
	
	WorkflowInstanceAPI getWorkflowInstanceById (Long iWorkflowInstanceId);

	/**
	 * Batch lookups: the list form and the map form take the same id list, and the map form keys
	 * each instance by a Long.
	 */
	List<WorkflowInstanceAPI> getWorkflowInstanceByIds (List<Long> iWorkflowInstanceIdList);
	Map<Long, WorkflowInstanceAPI> getWorkflowInstanceMapByIds (List<Long> iWorkflowInstanceIdList);

	/**
	 * Updates one instance and returns one state response; the batch form below returns a list.
	 */
	WorkflowStateResponseAPI updateWorkflowInstance(WorkflowInstanceAPI workflowInstance);

	List<WorkflowStateResponseAPI> updateWorkflowInstances(List<WorkflowInstanceAPI> workflowInstances);

	/**
	 * start is overloaded for one id or a list of ids, while startInstance and startWorkflow below
	 * start from an instance object or from groups.
	 */
	WorkflowStateResponseAPI start(Long iWorkflowInstanceId);

	List<WorkflowStateResponseAPI> start(List<Long> iWorkflowInstanceIdList);

	/**
	 * finishInstanceById is overloaded, with this list form returning a list and the single-id
	 * form further down returning one response.
	 */
	List<WorkflowStateResponseAPI> finishInstanceById (List<Long> instanceIds);

	/**
	 * The boolean overrideUnknownState is passed once with the whole group list, so it applies to
	 * every group in the call.
	 */
	List<WorkflowStateResponseAPI> startWorkflow (List<WorkflowGroupAPI> groups, boolean overrideUnknownState);

	WorkflowStateResponseAPI startInstance(WorkflowInstanceAPI workflowInstance);

	WorkflowStateResponseAPI finishInstanceById (Long iWorkflowInstanceId);
	
	/**
	 * Cancellation takes a WorkflowConditionAPI in both the single and the list form.
	 */
	WorkflowStateResponseAPI cancelInstanceById (Long iWorkflowInstanceId, WorkflowConditionAPI conditionAPI);
	
	List<WorkflowStateResponseAPI> cancelInstanceById (List<Long> iWorkflowInstanceIdList, WorkflowConditionAPI conditionAPI);

	/**
	 * Both forms share one WorkflowInstanceResetOptionsAPI, but the list variant is named
	 * resetInstancesById, so it is not an overload of this method.
	 */
	WorkflowStateResponseAPI resetInstanceById(Long iWorkflowInstanceId,	WorkflowInstanceResetOptionsAPI options);

	List<WorkflowStateResponseAPI> resetInstancesById(List<Long> iWorkflowInstanceIdList,	WorkflowInstanceResetOptionsAPI options);

	/**
	 * Applies a WorkflowPermission to one instance by id and answers with a single state response.
	 */
	WorkflowStateResponseAPI setStartPermission(
			Long iWorkflowInstanceId, WorkflowPermission permission);

  /**
   * finish acts on gangs with the actor given by name, by id or not at all. Each form returns
   * WorkflowStateResponseForGangsAPI entries rather than the plain state response.
   */
  List<WorkflowStateResponseForGangsAPI> finish (List<Long> workflowGangIds, String actorName);
  List<WorkflowStateResponseForGangsAPI> finish (List<Long> workflowGangIds, Long actorId);
  List<WorkflowStateResponseForGangsAPI> finish (List<Long> workflowGangIds);
  
  List<WorkflowStateResponseAPI> finishWorkflowGroups(List<WorkflowGroupAPI> groupAPIList);
  
  /**
   * reject mirrors the three ways finish identifies the actor, but returns a single
   * WorkflowStateResponseAPI instead of a list.
   */
  WorkflowStateResponseAPI reject (List<Long> workflowGangIds, String actorName);
  WorkflowStateResponseAPI reject (List<Long> workflowGangIds, Long actorId);
  WorkflowStateResponseAPI reject (List<Long> workflowGangIds);
  
	/**
	 * Group-level counterpart of reject that returns a list of state responses.
	 */
	List<WorkflowStateResponseAPI> rejectWorkflowGroups(List<WorkflowGroupAPI> groupAPIList);

	/**
	 * decline comes in two shapes: a WorkflowDeclineTaskAPI answered with a list, or gang ids plus
	 * an actor id answered with one response.
	 */
	List<WorkflowStateResponseAPI> decline (WorkflowDeclineTaskAPI task);

	WorkflowStateResponseAPI decline(List<Long> ganIds, Long actorId);

	/**
	 * Task lookups by actor name: the list form returns descriptors flat, and the map form nests
	 * them under a Long key and then a String key.
	 */
	List<WorkflowTaskDescriptorAPI> getWorkflowTasks (String actorName,	WorkflowTaskSearchAPI workflowTaskSearch);
	Map<Long, Map<String, WorkflowTaskDescriptorAPI>> getWorkflowTasksMap (String actorName,	WorkflowTaskSearchAPI workflowTaskSearch);
	/**
	 * getActiveTasks has four forms: a batch form, a filtered batch form taking a group search and
	 * an actor name, a map form keyed by Long, and a single-id form returning one descriptor.
	 */
	List<WorkflowActiveTasksDescriptorAPI> getActiveTasks (List<Long> workflowIdList);
	List<WorkflowActiveTasksDescriptorAPI> getActiveTasks (List<Long> workflowIdList, WorkflowGroupSearchAPI groupSearch, String actorName);
	Map<Long, WorkflowActiveTasksDescriptorAPI> getActiveTasksAsMap (List<Long> workflowIdList);
	WorkflowActiveTasksDescriptorAPI getActiveTasks (Long workflowId);

	/**
	 * The three actor queries take the same arguments and differ only in which tasks they return:
	 * pending, active or finished.
	 */
	List<WorkflowTaskDescriptorAPI> getActorPendingTasks(WorkflowActorSearchAPI actorSearch, String actorName);
	List<WorkflowTaskDescriptorAPI> getActorActiveTasks(WorkflowActorSearchAPI actorSearch, String actorName);
	List<WorkflowTaskDescriptorAPI> getActorFinishedTasks(WorkflowActorSearchAPI actorSearch, String actorName);

	List<WorkflowStateResponseAPI> reopen(List<Long> forceByIds);

	List<WorkflowBaseIdsAPI> getWorkflowIds(WorkflowSearchAPI workflowSearch);

	/**
	 * Declines by step reference, naming the acting user either by identity name or by actor id.
	 * Only a boolean comes back, not a state response.
	 */
	boolean declineByStepReference(WorkflowStepReferenceIdsSearchAPI workflowStepReferenceIdsSearch, String workflowIdentityName);
	boolean declineByStepReference(WorkflowStepReferenceIdsSearchAPI workflowStepReferenceIdsSearch, Long loggedActorId);

	/**
	 * Applies an instance edit to the workflows matched by the ids search and takes a separate
	 * list of gang ids to skip.
	 */
	List<WorkflowStateResponseAPI> changeWorkflowInstance(WorkflowInstanceEditorAPI workflowInstanceEditorAPI, List<Long> gangIdsListToSkip, WorkflowIdsSearchAPI workflowIdsSearchAPI);

	/**
	 * Step descriptors come as a flat list for a list of ids, as a map keyed by Long, or as
	 * WorkflowStepsDescriptorAPI lists. The list and map forms also accept a WorkflowIdsSearchAPI
	 * instead of raw ids.
	 */
	List<WorkflowDefinitionStepDescriptorAPI> getAvailableWorkflowSteps(List<Long> workflowIdList);
	Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> getStepsDescriptors(List<Long> workflow);
	List<WorkflowStepsDescriptorAPI> getStepsDescriptorsList(List<Long> workflowIdList);
	List<WorkflowStepsDescriptorAPI> getStepsDescriptorsList(WorkflowIdsSearchAPI workflowIdsSearchAPI);
	Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> getStepsDescriptorsMap(WorkflowIdsSearchAPI workflowIdsSearchAPI);

	/**
	 * Answers with a list of String step references under each Long key for the given ids.
	 */
	Map<Long, List<String>> getOnlineTranslationStepReferences(List<Long> workflowIdList);

	/**
	 * Builds a new definition from an existing instance, using the caller's name and description,
	 * and returns its descriptor.
	 */
	WorkflowDefinitionDescriptorAPI createWorkflowDefinitionByWorkfowInstanceId(Long workflowInstanceId, String workflowDefinitionName, String description);

	/**
	 * Sets activity for a list of steps of one instance in a single call and returns one state
	 * response.
	 */
	WorkflowStateResponseAPI setWorkflowStepsActivity(Long workflowInstanceId, List<WorkflowStepActivityAPI> workflowStepActivityAPIList);

	boolean updateActivity(WorkflowActivityUpdateAPI workflowActivityUpdateAPI);

	/**
	 * Both accessors take no arguments, returning an endpoint string and a WorkflowLoginAPI.
	 */
	String getURL();
	WorkflowLoginAPI getWorkflowLoginAPI();

	/**
	 * Unassigns one actor from the gangs in the id set; because the ids come as a Set, no id can
	 * appear twice.
	 */
	List<WorkflowStateResponseAPI> unassignActor(Set<Long> gangIdsSet, WorkflowActorAPI workflowActor);
	
	List<WorkflowStateResponseAPI> closeWorkflowByGroupIds(Set<Long> groupIdsSet);

	/**
	 * Accepts any Collection of instance ids and returns a List of Long.
	 */
	List<Long> getStrickenWorkflowIds(Collection<Long> instanceIds);

	/**
	 * getWorkflowGroups has three forms: a plain search, a search with a WorkflowGroupMatchType,
	 * and a search with WorkflowGroupSearchOptionsAPI.
	 */
	List<WorkflowGroupAPI> getWorkflowGroups(WorkflowGroupSearchAPI search);

	List<WorkflowGroupAPI> getWorkflowGroups(WorkflowGroupSearchAPI workflowGroupSearchAPI, WorkflowGroupMatchType groupMatchType);

	List<WorkflowGroupAPI> getWorkflowGroups(WorkflowGroupSearchAPI search, WorkflowGroupSearchOptionsAPI options);

	/**
	 * Bulk updates take different inputs. Groups come as full objects, gangs as an id list plus
	 * one shared WorkflowUpdateGangAPI, steps as one WorkflowUpdateStepAPI, and
	 * updateWorkflowInstanceById takes group ids plus one WorkflowUpdateInstanceAPI.
	 */
	List<WorkflowStateResponseAPI> updateWorkflowGroups(List<WorkflowGroupAPI> workflowGroups);

	List<WorkflowStateResponseAPI> updateWorkflowGangs(List<Long> gangIds, WorkflowUpdateGangAPI workflowUpdateGangAPI);

	List<WorkflowStateResponseAPI> updateWorkflowSteps(WorkflowUpdateStepAPI workflowUpdateStepAPI);

	List<WorkflowStateResponseAPI> updateWorkflowInstanceById(List<Long> groupIdsList, WorkflowUpdateInstanceAPI workflowUpdateInstanceAPI);

	/**
	 * Combines an ids search with an actor-task search and answers with one
	 * WorkflowActorsResponseAPI.
	 */
	WorkflowActorsResponseAPI getActors(WorkflowIdsSearchAPI workflowIdsSearchAPI, WorkflowActorTaskSearchAPI workflowActorTaskSearch);

	/**
	 * Reads step references by search; the create-or-update call below returns a Long id.
	 */
	List<WorkflowStepReferenceAPI> getWorkflowStepsReferences(WorkflowStepReferenceSearchAPI workflowStepReferenceSearchAPI);

	Long createOrUpdateWorkflowStepReference(WorkflowStepReferenceAPI workflowStepReferenceAPI);

	/**
	 * Each of these state changes is driven by a single request object and returns a list of state
	 * responses.
	 */
	List<WorkflowStateResponseAPI> setWorkflowState(WorkflowStateAPI workflowState);

	List<WorkflowStateResponseAPI> finishWorkflow(WorkflowIdsSearchAPI workflowIdsSearchAPI);

	List<WorkflowStateResponseAPI> acceptTask(WorkflowAcceptTaskAPI workflowAcceptTaskAPI);

	/**
	 * moveForward takes a WorkflowMoveForwardAPI options object, while moveBackward takes only a
	 * boolean force flag.
	 */
	List<WorkflowStateResponseAPI> moveForward(WorkflowIdsSearchAPI workflowIdsSearchAPI, WorkflowMoveForwardAPI workflowMoveForwardAPI);
	List<WorkflowStateResponseAPI> moveBackward(WorkflowIdsSearchAPI workflowIdsSearchAPI, boolean force);

	/**
	 * The first search returns base instance views for a WorkflowSearchAPI. The second takes an
	 * ids search plus search options and wraps its results in WorkflowInstancesResponseAPI.
	 */
	List<WorkflowInstanceBaseAPI> searchWorkflowInstances(WorkflowSearchAPI workflowSearchAPI);

	WorkflowInstancesResponseAPI getWorkflowInstancesByGroupIds(WorkflowIdsSearchAPI workflowIdsSearchAPI, WorkflowInstanceSearchOptionsAPI workflowInstanceSearchOptionsAPI);

	/**
	 * Gang statistics come either as a list or as a DoubleMapWithMap keyed by actor,
	 * WorkflowGangStatisticsLanguageStepKey and WorkflowGangStatisticsStateKey, with Long values.
	 */
	List<WorkflowGangStatisticsAPI> getWorkflowGangStatistics(WorkflowGroupSearchAPI workflowGroupSearch);
	DoubleMapWithMap<WorkflowActorAPI, WorkflowGangStatisticsLanguageStepKey, WorkflowGangStatisticsStateKey, Long> getWorkflowGangStatisticsPerUserAndLanguageMap(WorkflowGroupSearchAPI workflowGroupSearch);

	List<WorkflowStateResponseAPI> deleteActor(WorkflowDeleteActorAPI deleteActorAPI);

	/**
	 * Priority updates and time-tracking updates both come back as lists of state responses.
	 */
	List<WorkflowStateResponseAPI> updateGroupTaskPriorities(WorkflowUpdateGroupTaskAPI workflowUpdateGroupTaskAPI);

	List<WorkflowStateResponseAPI> updateGangsTimeTracking(List<WorkflowGangTimeTrackingAPI> updateGangsTimeTracking);

	/**
	 * Assignee lookups return a single result object for one search; getWorkflowAllUserAssignee
	 * further down returns a list of user responses.
	 */
	WorkflowAssigneeSearchResultAPI getWorkflowAssignee(WorkflowAssigneeSearchAPI workflowAssigneeSearchAPI);

	List<WorkflowStepTemplateResultAPI> getDistinctWorkflowStep(WorkflowStepTemplateAPI workflowStepTemplateAPI);

	/**
	 * Sets one assignment and answers with a single state response.
	 */
	WorkflowStateResponseAPI setAssignment(WorkflowAssignmentAPI workflowAssignmentAPI);

	List<WorkflowUserResponseAPI> getWorkflowAllUserAssignee(WorkflowAssigmentActorAPI workflowAssigmentActorAPI);

	List<WorkflowStepBaseAPI> getLastWorkflowSteps(WorkflowSearchAPI workflowSearchAPI);

	WorkflowMessageResponseAPI getWorkflowMessageTasks(WorkflowMessageRequestAPI workflowMessageRequestAPI);

	/**
	 * Answers with a WorkflowGroupLspPathsAPI for one actor, limited to the listed task types.
	 */
	WorkflowGroupLspPathsAPI getLspPathIds(WorkflowActorAPI workflowActor, List<WorkflowTaskType> workflowTaskTypeList);

	WorkflowLinguistAccessResponseAPI checkLinguistAccess(WorkflowLinguistAccessAPI workflowLinguistAccessAPI);

	/**
	 * Recalculates auto due dates for the group ids using the given WorkflowDefinitionAttrsAPI and
	 * answers only with a boolean.
	 */
	boolean recalculateAutoDueDate(List<Long> groupIds, WorkflowDefinitionAttrsAPI workflowDefinitionAttrsAPI);

	/**
	 * Restarts the workflows for the given ids, with one options object applied to all of them.
	 */
	List<WorkflowStateResponseAPI> restartWorkflow(List<Long> searchIds, WorkflowInstanceRestartOptionsAPI workflowInstanceRestartOptionsAPI);

	/**
	 * Pairs with updateWorkflowStepsDueDate below, which takes WorkflowStepUpdateDueDateAPI
	 * entries together with group ids.
	 */
	List<WorkflowStepDueDateAPI> getWorkflowStepsToDueDateUpdate(Set<Long> groupIdsSet);

	List<WorkflowStateResponseAPI> updateWorkflowStepsDueDate(List<WorkflowStepUpdateDueDateAPI> workflowStepsUpdateDueDateList, List<Long> groupIdsList);

	/**
	 * Gang lookups by job id, by target locale or by project, each narrowed by actor name, service
	 * workflow type name and ActorType.
	 */
	List<WorkflowGangAPI> getWorkflowGangsForJob(String actorName, Long jobId, String serviceWorkflowTypeName, ActorType actorType);
	List<WorkflowGangAPI> getWorkflowGangsForTargetLanguage(String actorName, String targetLocale, String serviceWorkflowTypeName, ActorType actorType);
	List<WorkflowGangAPI> getWorkflowGangsForProject(String actorName, String serviceWorkflowTypeName, ActorType actorType);

	/**
	 * Batch activity update that answers only with a boolean.
	 */
	boolean updateWorkflowInstancesActivity(WorkflowInstanceUpdateActivityAPI workflowInstanceUpdateActivityAPI);

	/**
	 * Boolean existence check over the given workflow ids.
	 */
	boolean hasWorkflowsByWorkflowIds(List<Long> workflowIds);

}
