/*
 * Service interface of the workflow manager, as its WSDL defines it. The web layer reaches the
 * service through a CXF client built on this interface (WorkflowWsClientFactory); every operation
 * takes the caller's WorkflowLoginAPI first.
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

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "IWorkflowManager")
public interface IWorkflowManager {

	/**
	 * Object arguments such as login and this list reach the service as null when their element is
	 * left out of the request; the answer is a list of Long ids.
	 */
	@WebMethod
	List<Long> createOrUpdateWorkflowDefinitions(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowDefinitions") List<WorkflowDefinitionAPI> workflowDefinitions);

	/**
	 * Definitions are filtered by an owner string next to a WorkflowDefinitionSearchAPI; both are
	 * plain elements, so either may arrive as null.
	 */
	@WebMethod
	List<WorkflowDefinitionDescriptorAPI> getDefinitions(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "owner") String owner, @WebParam(name = "search") WorkflowDefinitionSearchAPI search);

	/**
	 * Answers with a single Long, where the two create operations below also take definitionAttrs
	 * and return a whole WorkflowInstanceAPI.
	 */
	@WebMethod
	Long createWorkflowInstance(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowDefinitionId") Long workflowDefinitionId, @WebParam(name = "creator") String creator, @WebParam(name = "owner") String owner, @WebParam(name = "groupIds") WorkflowGroupIdsAPI groupIds);

	/**
	 * Same arguments as createWorkflowInstance plus definitionAttrs, answered with a
	 * WorkflowInstanceAPI in place of a bare id.
	 */
	@WebMethod
	WorkflowInstanceAPI createWorkflowInstanceWithGangs(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowDefinitionId") Long workflowDefinitionId, @WebParam(name = "creator") String creator, @WebParam(name = "owner") String owner, @WebParam(name = "groupIds") WorkflowGroupIdsAPI groupIds, @WebParam(name = "definitionAttrs") WorkflowDefinitionAttrsAPI definitionAttrs);

	/**
	 * Differs from createWorkflowInstanceWithGangs only in taking the WorkflowDefinitionAPI itself
	 * in place of workflowDefinitionId.
	 */
	@WebMethod
	WorkflowInstanceAPI createWorkflowInstanceByDefinitionAPI(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowDefinition") WorkflowDefinitionAPI workflowDefinition, @WebParam(name = "creator") String creator, @WebParam(name = "owner") String owner, @WebParam(name = "groupIds") WorkflowGroupIdsAPI groupIds, @WebParam(name = "definitionAttrs") WorkflowDefinitionAttrsAPI definitionAttrs);

	/**
	 * Single-id read returning one WorkflowInstanceAPI; getWorkflowInstanceByIds below is its list
	 * form.
	 */
	@WebMethod
	WorkflowInstanceAPI getWorkflowInstanceById(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceId") Long workflowInstanceId);

	/**
	 * Takes and returns lists, but nothing in the signature ties the order of results to the order
	 * of ids, so callers should match results by each instance's own id.
	 */
	@WebMethod
	List<WorkflowInstanceAPI> getWorkflowInstanceByIds(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds);

	/**
	 * Sends a whole WorkflowInstanceAPI and gets back one WorkflowStateResponseAPI;
	 * updateWorkflowInstances below is the list form, answered by a list.
	 */
	@WebMethod
	WorkflowStateResponseAPI updateWorkflowInstance(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstance") WorkflowInstanceAPI workflowInstance);

	/**
	 * Each element of workflowInstances is a full WorkflowInstanceAPI, so the request grows with
	 * every step and gang those instances hold.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> updateWorkflowInstances(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstances") List<WorkflowInstanceAPI> workflowInstances);

	/**
	 * Selects instances by id, where startWorkflow below takes whole WorkflowGroupAPI objects and
	 * a flag.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> start(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds);

	/**
	 * startWithoutAssignments is a primitive boolean, so a request that omits it reaches the
	 * service as false rather than null.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> startWorkflow(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowGroups") List<WorkflowGroupAPI> workflowGroups, @WebParam(name = "startWithoutAssignments") boolean startWithoutAssignments);

	/**
	 * Unlike most operations here it takes one instance id and returns one response rather than
	 * lists.
	 */
	@WebMethod
	WorkflowStateResponseAPI finishInstanceById(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceId") Long workflowInstanceId);

	/**
	 * resetInstanceById, cancelInstanceById, reopen and restartWorkflow all take a list of
	 * instance ids; reset and restart add their own options object, cancel adds a
	 * WorkflowConditionAPI and reopen adds nothing.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> resetInstanceById(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds, @WebParam(name = "options") WorkflowInstanceResetOptionsAPI options);

	/**
	 * The WorkflowConditionAPI travels as one element next to the id list, so a single condition
	 * is sent for the whole list.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> cancelInstanceById(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds, @WebParam(name = "condition") WorkflowConditionAPI condition);

	/**
	 * permission is the WorkflowPermission enum, so only PERM_1, PERM_2 or PERM_1_2 bind; other
	 * text in that element maps to no constant.
	 */
	@WebMethod
	WorkflowStateResponseAPI setStartPermission(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceId") Long workflowInstanceId, @WebParam(name = "permission") WorkflowPermission permission);

	/**
	 * Takes a whole WorkflowInstanceAPI rather than an id, as updateWorkflowInstance does, and
	 * answers with one state response.
	 */
	@WebMethod
	WorkflowStateResponseAPI startInstance(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstance") WorkflowInstanceAPI workflowInstance);

	/**
	 * finish is overloaded in Java, but WSDL operations need distinct names, so this form keeps
	 * the name finish and the three-argument form is published as finishByActor.
	 */
	@WebMethod
	List<WorkflowStateResponseForGangsAPI> finish(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "gangIds") List<Long> gangIds);

	/**
	 * Same as finish with an extra actorId; the operationName keeps the two overloads apart on the
	 * wire, and without it both would claim one operation name.
	 */
	@WebMethod(operationName = "finishByActor")
	List<WorkflowStateResponseForGangsAPI> finish(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "gangIds") List<Long> gangIds, @WebParam(name = "actorId") String actorId);

	/**
	 * Unlike finish, which answers with WorkflowStateResponseForGangsAPI entries, reject answers a
	 * list of gang ids with a single WorkflowStateResponseAPI.
	 */
	@WebMethod
	WorkflowStateResponseAPI reject(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "gangIds") List<Long> gangIds);

	/**
	 * Published as rejectByActor for the same reason finish with an actor is published as
	 * finishByActor.
	 */
	@WebMethod(operationName = "rejectByActor")
	WorkflowStateResponseAPI reject(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "gangIds") List<Long> gangIds, @WebParam(name = "actorId") String actorId);

	/**
	 * Group-level operation taking WorkflowGroupAPI objects, like startWorkflow,
	 * updateWorkflowGroups and finishWorkflowGroups.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> rejectWorkflowGroups(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowGroups") List<WorkflowGroupAPI> workflowGroups);

	/**
	 * Everything the decline needs travels inside one WorkflowDeclineTaskAPI object.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> decline(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "declineTask") WorkflowDeclineTaskAPI declineTask);

	/**
	 * Tasks are filtered by owner plus a WorkflowTaskSearchAPI; each result is a
	 * WorkflowTaskDescriptorAPI, the same type a WorkflowActiveTasksDescriptorAPI lists as
	 * activeTasks.
	 */
	@WebMethod
	List<WorkflowTaskDescriptorAPI> getWorkflowTasks(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "owner") String owner, @WebParam(name = "taskSearch") WorkflowTaskSearchAPI taskSearch);

	/**
	 * Narrows by a group search, one stepName and a list of instance ids together; each
	 * WorkflowActiveTasksDescriptorAPI returned carries an instance id, that instance's status and
	 * its active tasks.
	 */
	@WebMethod
	List<WorkflowActiveTasksDescriptorAPI> getActiveTasks(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "groupSearch") WorkflowGroupSearchAPI groupSearch, @WebParam(name = "stepName") String stepName, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds);

	/**
	 * Takes only the instance ids, with no options or condition object.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> reopen(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds);

	/**
	 * Answers with WorkflowBaseIdsAPI id records rather than instances; searchWorkflowInstances
	 * takes the same WorkflowSearchAPI and returns WorkflowInstanceBaseAPI objects.
	 */
	@WebMethod
	List<WorkflowBaseIdsAPI> getWorkflowIds(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowSearchAPI search);

	/**
	 * One of the operations answering a bare primitive boolean rather than state responses.
	 */
	@WebMethod
	boolean declineByStepReference(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "stepIds") WorkflowStepReferenceIdsSearchAPI stepIds, @WebParam(name = "actorId") String actorId);

	/**
	 * Carries two ways to select instances, an explicit id list and a WorkflowIdsSearchAPI, next
	 * to the editor object.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> changeWorkflowInstance(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceEditor") WorkflowInstanceEditorAPI workflowInstanceEditor, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch);

	@WebMethod
	List<WorkflowDefinitionStepDescriptorAPI> getAvailableWorkflowSteps(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds);

	@WebMethod
	WorkflowStepsDescriptorResponseAPI getStepsDescriptors(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch);

	/**
	 * Runs from an instance id plus creator and owner strings to a
	 * WorkflowDefinitionDescriptorAPI, the opposite direction to the create-instance operations.
	 */
	@WebMethod
	WorkflowDefinitionDescriptorAPI createWorkflowDefinitionByWorkfowInstanceId(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceId") Long workflowInstanceId, @WebParam(name = "creator") String creator, @WebParam(name = "owner") String owner);

	/**
	 * Takes a single instance id with a list of per-step activity objects, and answers with one
	 * state response.
	 */
	@WebMethod
	WorkflowStateResponseAPI setWorkflowStepsActivity(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceId") Long workflowInstanceId, @WebParam(name = "workflowStepsActivity") List<WorkflowStepActivityAPI> workflowStepsActivity);

	/**
	 * workflowInstanceIds is a Set here, as in getWorkflowStepsToDueDateUpdate, so repeated ids
	 * are held only once on the Java side; the actor is a WorkflowActorAPI, whose equality rests
	 * on actorId and actorType.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> unassignActor(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") Set<Long> workflowInstanceIds, @WebParam(name = "actor") WorkflowActorAPI actor);

	/**
	 * Keyed by group ids rather than instance ids, also declared as a Set.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> closeWorkflowByGroupIds(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "groupIds") Set<Long> groupIds);

	/**
	 * Search criteria and options travel as two separate objects, and the reply wraps the groups
	 * in WorkflowGroupsResponseAPI rather than a bare list.
	 */
	@WebMethod
	WorkflowGroupsResponseAPI getWorkflowGroups(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowGroupSearchAPI search, @WebParam(name = "options") WorkflowGroupSearchOptionsAPI options);

	/**
	 * Sends whole WorkflowGroupAPI objects, the same type startWorkflow and rejectWorkflowGroups
	 * take.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> updateWorkflowGroups(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowGroups") List<WorkflowGroupAPI> workflowGroups);

	@WebMethod
	List<WorkflowStateResponseAPI> finishWorkflowGroups(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowGroups") List<WorkflowGroupAPI> workflowGroups);

	/**
	 * Sends a list of gang ids alongside one WorkflowUpdateGangAPI object.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> updateWorkflowGangs(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "gangIds") List<Long> gangIds, @WebParam(name = "updateGang") WorkflowUpdateGangAPI updateGang);

	/**
	 * All selection and change data travel inside one WorkflowUpdateStepAPI, with no separate id
	 * list.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> updateWorkflowSteps(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "updateStep") WorkflowUpdateStepAPI updateStep);

	/**
	 * Same shape as updateWorkflowGangs at instance level: a list of ids with one
	 * WorkflowUpdateInstanceAPI.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> updateWorkflowInstanceById(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds, @WebParam(name = "updateInstance") WorkflowUpdateInstanceAPI updateInstance);

	/**
	 * Answers a primitive boolean, so no per-instance state comes back.
	 */
	@WebMethod
	boolean updateActivity(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "activityUpdate") WorkflowActivityUpdateAPI activityUpdate);

	/**
	 * Combines instance selection through idsSearch with actor filtering, answered in a
	 * WorkflowActorsResponseAPI wrapper.
	 */
	@WebMethod
	WorkflowActorsResponseAPI getActors(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch, @WebParam(name = "actorSearch") WorkflowActorTaskSearchAPI actorSearch);

	@WebMethod
	List<WorkflowStepReferenceAPI> getWorkflowStepsReferences(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowStepReferenceSearchAPI search);

	/**
	 * Create-or-update in one operation answering a Long id, as createOrUpdateWorkflowDefinitions
	 * does for a list of definitions.
	 */
	@WebMethod
	Long createOrUpdateWorkflowStepReference(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowStepReference") WorkflowStepReferenceAPI workflowStepReference);

	/**
	 * One WorkflowStateAPI object carries the whole request, answered by a list of state
	 * responses.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> setWorkflowState(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "state") WorkflowStateAPI state);

	/**
	 * Selects through a WorkflowIdsSearchAPI rather than an id list, as moveForward and
	 * moveBackward do.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> finishWorkflow(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch);

	@WebMethod
	List<WorkflowStateResponseAPI> acceptTask(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "acceptTask") WorkflowAcceptTaskAPI acceptTask);

	/**
	 * moveForward takes a WorkflowMoveForwardAPI object next to idsSearch, where moveBackward
	 * takes only a primitive flag.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> moveForward(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch, @WebParam(name = "moveForward") WorkflowMoveForwardAPI moveForward);

	/**
	 * concurrentEnabled is a primitive boolean, so when the element is left out it arrives as
	 * false.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> moveBackward(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch, @WebParam(name = "concurrentEnabled") boolean concurrentEnabled);

	/**
	 * Same WorkflowSearchAPI as getWorkflowIds, but answered with WorkflowInstanceBaseAPI objects
	 * instead of id records.
	 */
	@WebMethod
	List<WorkflowInstanceBaseAPI> searchWorkflowInstances(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowSearchAPI search);

	/**
	 * Selection is through a WorkflowIdsSearchAPI with separate options, answered in a
	 * WorkflowInstancesResponseAPI wrapper.
	 */
	@WebMethod
	WorkflowInstancesResponseAPI getWorkflowInstancesByGroupIds(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "idsSearch") WorkflowIdsSearchAPI idsSearch, @WebParam(name = "options") WorkflowInstanceSearchOptionsAPI options);

	/**
	 * Takes the same WorkflowGroupSearchAPI as getWorkflowGroups and getActiveTasks, with no
	 * options object.
	 */
	@WebMethod
	List<WorkflowGangStatisticsAPI> getWorkflowGangStatistics(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowGroupSearchAPI search);

	/**
	 * Everything travels in a single WorkflowDeleteActorAPI object.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> deleteActor(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "deleteActor") WorkflowDeleteActorAPI deleteActor);

	@WebMethod
	List<WorkflowStateResponseAPI> updateGroupTaskPriorities(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "updateGroupTask") WorkflowUpdateGroupTaskAPI updateGroupTask);

	/**
	 * Each WorkflowGangTimeTrackingAPI in the list is a separate update sent within one call.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> updateGangsTimeTracking(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "timeTrackingUpdates") List<WorkflowGangTimeTrackingAPI> timeTrackingUpdates);

	/**
	 * One WorkflowAssigneeSearchAPI in, one WorkflowAssigneeSearchResultAPI out, rather than a
	 * list.
	 */
	@WebMethod
	WorkflowAssigneeSearchResultAPI getWorkflowAssignee(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowAssigneeSearchAPI search);

	@WebMethod
	List<WorkflowStepTemplateResultAPI> getDistinctWorkflowSteps(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowStepTemplateAPI search);

	/**
	 * Takes a single WorkflowAssignmentAPI and answers with one state response.
	 */
	@WebMethod
	WorkflowStateResponseAPI setAssignment(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowAssignment") WorkflowAssignmentAPI workflowAssignment);

	/**
	 * The search argument is a WorkflowAssigmentActorAPI, and the answer is a list of
	 * WorkflowUserResponseAPI entries.
	 */
	@WebMethod
	List<WorkflowUserResponseAPI> getWorkflowAllUserAssignee(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowAssigmentActorAPI search);

	/**
	 * Takes the same WorkflowSearchAPI as getWorkflowIds and searchWorkflowInstances, answered
	 * with WorkflowStepBaseAPI objects.
	 */
	@WebMethod
	List<WorkflowStepBaseAPI> getLastWorkflowSteps(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "search") WorkflowSearchAPI search);

	@WebMethod
	WorkflowMessageResponseAPI getWorkflowMessageTasks(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "request") WorkflowMessageRequestAPI request);

	/**
	 * taskTypes uses WorkflowTaskType, where ALL is a constant of its own next to PENDING, ACTIVE
	 * and FINISHED.
	 */
	@WebMethod
	WorkflowGroupLspPathsAPI getLspPathIds(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "actor") WorkflowActorAPI actor, @WebParam(name = "taskTypes") List<WorkflowTaskType> taskTypes);

	@WebMethod
	WorkflowLinguistAccessResponseAPI checkLinguistAccess(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "request") WorkflowLinguistAccessAPI request);

	/**
	 * Answers a primitive boolean; the ids are a List and definitionAttrs is the same type the
	 * create operations take.
	 */
	@WebMethod
	boolean recalculateAutoDueDate(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds, @WebParam(name = "definitionAttrs") WorkflowDefinitionAttrsAPI definitionAttrs);

	/**
	 * Same id list as resetInstanceById, with WorkflowInstanceRestartOptionsAPI in place of the
	 * reset options.
	 */
	@WebMethod
	List<WorkflowStateResponseAPI> restartWorkflow(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds, @WebParam(name = "restartOptions") WorkflowInstanceRestartOptionsAPI restartOptions);

	/**
	 * Reads due-date data for a Set of instance ids; updateWorkflowStepsDueDate below sends
	 * WorkflowStepUpdateDueDateAPI entries back with a List of ids.
	 */
	@WebMethod
	List<WorkflowStepDueDateAPI> getWorkflowStepsToDueDateUpdate(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowInstanceIds") Set<Long> workflowInstanceIds);

	@WebMethod
	List<WorkflowStateResponseAPI> updateWorkflowStepsDueDate(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "stepsDueDates") List<WorkflowStepUpdateDueDateAPI> stepsDueDates, @WebParam(name = "workflowInstanceIds") List<Long> workflowInstanceIds);

	/**
	 * The three getWorkflowGangs operations share projectId, actorId and actorType; this one adds
	 * a Long jobId, the next a targetLanguage string, and getWorkflowGangsForProject adds neither.
	 */
	@WebMethod
	List<WorkflowGangAPI> getWorkflowGangsForJob(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "projectId") String projectId, @WebParam(name = "jobId") Long jobId, @WebParam(name = "actorId") String actorId, @WebParam(name = "actorType") ActorType actorType);

	@WebMethod
	List<WorkflowGangAPI> getWorkflowGangsForTargetLanguage(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "projectId") String projectId, @WebParam(name = "targetLanguage") String targetLanguage, @WebParam(name = "actorId") String actorId, @WebParam(name = "actorType") ActorType actorType);

	@WebMethod
	List<WorkflowGangAPI> getWorkflowGangsForProject(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "projectId") String projectId, @WebParam(name = "actorId") String actorId, @WebParam(name = "actorType") ActorType actorType);

	/**
	 * Answers a primitive boolean, like updateActivity; the input is one
	 * WorkflowInstanceUpdateActivityAPI.
	 */
	@WebMethod
	boolean updateWorkflowInstancesActivity(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "updateActivity") WorkflowInstanceUpdateActivityAPI updateActivity);

	/**
	 * Answers a primitive boolean for a list of workflow ids, with no per-id result.
	 */
	@WebMethod
	boolean hasWorkflowsByIds(@WebParam(name = "login") WorkflowLoginAPI login, @WebParam(name = "workflowIds") List<Long> workflowIds);
}
