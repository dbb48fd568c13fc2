/*
 * Builds the list of EditorWorkflowTaskInformation the editor needs from the workflow manager web
 * service. process chooses one of two paths. With a linguist id, it searches that actor's tasks in
 * the project and builds each entry from a task descriptor. Without one, it loads the given
 * workflow instances and reads the role, gangs and permissions from their steps. Both paths share
 * getFinalCurrentStepName and setGangsStatus and read fields that the setters fill, so all setters
 * and setWorkflowStepInfo must be called before process.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webapps.preparators.editor.EditorRoleManager;
import com.calrario.webapps.preparators.editor.v2.WorkflowGangLockReason;
import com.calrario.webapps.preparators.editor.v2.WorkflowGangStatusInfo;
import com.calrario.webservices.mediators.workflowmanager.IWorkflowManagerWsMethods;
import com.calrario.webservices.mediators.workflowmanager.WorkflowManagerUtils;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.WorkflowStepsFetchType;
import com.calrario.workflowmanager.ws.dto.WorkflowTaskType;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActorSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupIdsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowIdsSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskSearchAPI;
import com.calrario.xtmcommon.lqa.LQADecisionType;
import com.calrario.xtmcommon.pmapi.TaskActivityEnum;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;

public class EditorProjectWorkflowProvider {
	private IWorkflowManagerWsMethods managerWsMethods;
	/**
	 * Name of the step to open. When it is null, the current step is found through the steps
	 * mapping by workflowStepReferenceName.
	 */
	private String workflowStepName;
	private String workflowStepReferenceName;

	private List<Long> workflowInstanceIds;
	private WorkflowGroupIdsAPI workflowGroupIDSAPI = new WorkflowGroupIdsAPI();

	private String linguistId;
	private String projectId;
	private String client;

	/**
	 * Result of the last process call; it is replaced by a new list on every call.
	 */
	private List<EditorWorkflowTaskInformation> workflowTaskInformations;
	private TaskActivityEnum taskType;

	/**
	 * When true, the task search uses linguistId as an LSP id and always asks for all task types.
	 */
	private boolean subcontractedProject;

	private List<Long> userGroupIds;

	/**
	 * Maps a user group id to its allocation priority; it is passed to the actor search as is.
	 */
	private Map<Long, Integer> userGroupsAllocationOrder;

	/**
	 * In the project path, only gangs whose actor id equals this value contribute ranges.
	 */
	private String actorIdToCheck;

	/**
	 * freelancer and contracting both start false. Together they decide whether a freelancer may
	 * change the workflow without start permission.
	 */
	private boolean freelancer;
	private boolean contracting;

	/**
	 * linguistId may be null, which sends process to the project path; projectId is used as the
	 * group id of the task search.
	 */
	public EditorProjectWorkflowProvider(IWorkflowManagerWsMethods managerWsMethods, List<Long> workflowInstanceIds, String projectId,
			String linguistId, String client, TaskActivityEnum taskType) {
		this.workflowGroupIDSAPI.setGroupId(projectId);
		this.workflowInstanceIds = workflowInstanceIds;
		this.managerWsMethods = managerWsMethods;
		this.linguistId = linguistId;
		this.projectId = projectId;
		this.client = client;
		this.taskType = taskType;
		this.freelancer = false;
		this.contracting = false;
	}

	public void setWorkflowStepInfo(String workflowStepName, String workflowStepReferenceName) {
		this.workflowStepName = workflowStepName;
		this.workflowStepReferenceName = workflowStepReferenceName;
	}

	/**
	 * linguistId takes precedence, so workflowInstanceIds is ignored whenever a linguist is set.
	 * If both are null, nothing is fetched and an exception is thrown.
	 */
	public List<EditorWorkflowTaskInformation> process() {
		if (linguistId != null) {
			processForUser();
		} else if (workflowInstanceIds != null) {
			processForProject();
		} else {
			throw new IllegalArgumentException("There is no required data to prepare workflow.");
		}
		return workflowTaskInformations;
	}

	/**
	 * Produces one entry per instance the service returns, in the service's order. The role,
	 * approving flag, LQA decision and step data are all looked up by workflowStepName.
	 */
	private void processForProject() {
		List<WorkflowInstanceAPI> workflowInstanceByIds = managerWsMethods.getWorkflowInstanceByIds(workflowInstanceIds);
		workflowTaskInformations = new ArrayList<EditorWorkflowTaskInformation>();

		for (WorkflowInstanceAPI workflowInstanceAPI : workflowInstanceByIds) {
			EditorWorkflowTaskInformation temp = new EditorWorkflowTaskInformation();
			temp.setWorkflowInstance(workflowInstanceAPI);
			boolean stepApproving = WorkflowManagerUtils.isStepApproving(workflowInstanceAPI, workflowStepName);
			temp.setApproving(stepApproving);
			String role = WorkflowManagerUtils.getRole(workflowInstanceAPI, workflowStepName);

			LQADecisionType lqaEnabled = WorkflowManagerUtils.getLqaEnabled(workflowInstanceAPI, workflowStepName);
			temp.setLqaEnabled(lqaEnabled);

			// A step without a role for this user opens read only as VIEWER.
			role = (role == null) ? EditorRoleManager.EditorRole.VIEWER.name() : role;
			temp.setRole(role);
			temp.setWorkflowInstanceId(workflowInstanceAPI.getId());
			List<String> workflowStepNames = WorkflowManagerUtils.getWorkflowStepNames(workflowInstanceAPI);

			temp.setWorkflowStepNames(workflowStepNames);

			Map<String, String> workflowStepNamesMapping = WorkflowManagerUtils.getWorkflowStepNamesMapping(workflowInstanceAPI);
			temp.setWorkflowStepsMapping(workflowStepNamesMapping);
			// This must run after the steps mapping is set, because the reference-name fallback
			// searches that mapping.
			String finalCurrentStep = getFinalCurrentStepName(temp);
			temp.setCurrentWorkflowStep(finalCurrentStep);
			// Sets gang ids, ranges and canChangeWorkflow only if the named step exists and has
			// gangs; otherwise they stay unset.
			prepareGangIdsForCurrentStep(workflowInstanceAPI, temp);
			setGangsStatus(temp, workflowInstanceAPI);
			WorkflowStepAPI workflowStepAPI = WorkflowManagerUtils.getWorkflowStepAPI(workflowInstanceAPI, workflowStepName);
			// The last-step flag and the minimum XLIFF status for done are only set when the named
			// step exists.
			if (workflowStepAPI != null) {
				temp.setLastStep(workflowStepAPI.isLastStep());
				temp.setMinXliffDocStatusForDone(workflowStepAPI.getXliffDocStatus());
			}

			workflowTaskInformations.add(temp);
		}
	}

	private void processForUser() {
		WorkflowIdsSearchAPI idsSearch = new WorkflowIdsSearchAPI();
		idsSearch.setGroupIds(Lists.newArrayList(projectId));
		WorkflowTaskSearchAPI taskSearch = new WorkflowTaskSearchAPI();
		taskSearch.setIdsSearch(idsSearch);
		WorkflowActorSearchAPI actorSearchAPI = new WorkflowActorSearchAPI();

		// Exactly one actor filter is chosen: the LSP id for subcontracted projects, user groups
		// when any are configured, and the single linguist otherwise.
		if (subcontractedProject) {
			actorSearchAPI.setLspIds(Lists.newArrayList(linguistId));
		} else {
			// Either a non-empty group list or a non-empty priority map selects group search; both
			// values are passed even if one of them is null.
			if (ArrayUtils.isNotEmpty(userGroupIds) || MapUtils.isNotEmpty(userGroupsAllocationOrder)) {
				actorSearchAPI.setUserGroupsWithPriorities(userGroupsAllocationOrder);
				actorSearchAPI.setUserGroupIds(ArrayUtils.convertObjectListToStringList(userGroupIds));
			} else {
				actorSearchAPI.setLinguistIds(Lists.newArrayList(linguistId));
			}
		}

		taskSearch.setActorSearch(actorSearchAPI);
		taskSearch.setStepName(workflowStepName);
		taskSearch.setStepReferenceName(workflowStepReferenceName);
		// TaskActivityEnum is mapped to WorkflowTaskType by constant name, so valueOf throws
		// IllegalArgumentException if no constant has the same name. A null taskType means ALL.
		WorkflowTaskType workflowTaskType = (taskType == null) ? WorkflowTaskType.ALL : WorkflowTaskType.valueOf(taskType.toString());
		// The search type is widened to ALL for subcontracted projects, but the unwidened
		// workflowTaskType still decides the role below.
		WorkflowTaskType workflowTaskTypeToSearch = subcontractedProject ? WorkflowTaskType.ALL : workflowTaskType;
		taskSearch.setTaskType(workflowTaskTypeToSearch);
		taskSearch.setStepsFetchType(WorkflowStepsFetchType.ONLINE_TRANSLATION);
		List<WorkflowTaskDescriptorAPI> actorActiveTasks = managerWsMethods.getWorkflowTasks(client, taskSearch);
		workflowTaskInformations = new ArrayList<EditorWorkflowTaskInformation>();

		if (actorActiveTasks != null) {
			// Collecting into a set fetches each instance only once, with a single service call,
			// even when several tasks share it.
			Collection<Long> workflowInstanceIds = actorActiveTasks.stream().map(WorkflowTaskDescriptorAPI::getWorkflowInstanceId)
					.collect(Collectors.toSet());
			Map<Long, WorkflowInstanceAPI> workflowInstanceIdToAPIMap = prepareWorkflowInstanceIdToAPIMap(workflowInstanceIds);

			for (WorkflowTaskDescriptorAPI workflowTaskDescriptorAPI : actorActiveTasks) {
				EditorWorkflowTaskInformation workflowInformation = new EditorWorkflowTaskInformation();
				WorkflowInstanceAPI workflowInstanceAPI = workflowInstanceIdToAPIMap.get(workflowTaskDescriptorAPI.getWorkflowInstanceId());
				workflowInformation.setWorkflowInstance(workflowInstanceAPI);
				// The step names follow the key order of the descriptor's step map, which also
				// serves as the name-to-reference mapping.
				List<String> workflowStepNames = new ArrayList<>(workflowTaskDescriptorAPI.getAllSteps().keySet());
				workflowInformation.setWorkflowStepNames(workflowStepNames);
				workflowInformation.setWorkflowStepsMapping(workflowTaskDescriptorAPI.getAllSteps());
				workflowInformation.setApproving(WorkflowManagerUtils.hasPropertiesApproving(workflowTaskDescriptorAPI.getProperties()));
				String finalCurrentStep = getFinalCurrentStepName(workflowInformation);
				workflowInformation.setCurrentWorkflowStep(finalCurrentStep);

				List<Long> gangIds = new ArrayList<>();
				// gangIds is filled by processGangs with the active gang ids only, while ranges
				// covers every gang of the task.
				List<IntegerRange> ranges = processGangs(workflowTaskDescriptorAPI.getGangsDescriptors(), gangIds);
				// The descriptor's role is kept only when the task has an active gang, start is
				// permitted and the mapped type is ACTIVE or ALL. For example, a null taskType
				// maps to ALL, so an active, startable task keeps its role, and anything else
				// opens as VIEWER.
				if (gangIds.size() > 0 && workflowTaskDescriptorAPI.isPermissionToStart()) {
					workflowInformation
							.setRole((workflowTaskType == WorkflowTaskType.ACTIVE
									|| workflowTaskType == WorkflowTaskType.ALL) ? workflowTaskDescriptorAPI.getRole()
											: EditorRoleManager.EditorRole.VIEWER.name());
				} else {
					workflowInformation.setRole(EditorRoleManager.EditorRole.VIEWER.name());
				}
				workflowInformation.setRanges(ranges);
				workflowInformation.setGangIds(gangIds);
				setGangsStatus(workflowInformation, workflowInstanceAPI);
				workflowInformation.setCanChangeWorkflow(workflowTaskDescriptorAPI.isPermissionToStart());
				workflowInformation.setWorkflowInstanceId(workflowTaskDescriptorAPI.getWorkflowInstanceId());
				workflowInformation.setStepSettings(workflowTaskDescriptorAPI.getStepSettings());
				// An explicit LQA decision from the descriptor wins. Otherwise a step whose
				// reference role is LQA gets YES_NOT_SAVING_RESULTS_FOR_USER, and any other step
				// gets NO.
				LQADecisionType lqa = (workflowTaskDescriptorAPI.getLqa() != null) ? workflowTaskDescriptorAPI.getLqa()
						: (workflowTaskDescriptorAPI.getStepReference().getRole() == WorkflowRoleType.LQA
								? LQADecisionType.YES_NOT_SAVING_RESULTS_FOR_USER : LQADecisionType.NO);
				workflowInformation.setLqaEnabled(lqa);

				workflowInformation.setLastStep(workflowTaskDescriptorAPI.isLastStep());
				workflowInformation.setMinXliffDocStatusForDone(workflowTaskDescriptorAPI.getXliffDocStatus());

				workflowTaskInformations.add(workflowInformation);
			}
		}
	}

	/**
	 * An explicit step name is returned as is. Otherwise the key of the first mapping entry whose
	 * value equals the reference name is returned, or null if none matches. For example, with the
	 * mapping {"Review 1" -> "review"} and the reference "review", the result is "Review 1".
	 */
	private String getFinalCurrentStepName(EditorWorkflowTaskInformation workflowInformation) {
		String finalCurrentStep = workflowStepName;
		if (finalCurrentStep == null) {
			Optional<java.util.Map.Entry<String, String>> stepEntry = workflowInformation.getWorkflowStepsMapping().entrySet().stream()
					.filter(s -> s.getValue().equals(workflowStepReferenceName)).findFirst();
			if (stepEntry.isPresent()) {
				finalCurrentStep = stepEntry.get().getKey();
			}
		}
		return finalCurrentStep;
	}

	/**
	 * The step is matched by name against workflowStepName, or against the step name resolved from
	 * the reference name through the steps mapping when no step name is set. If the instance is
	 * null or no step matches, the entry's gang status is left untouched. Each gang yields its
	 * from..to range and a lock reason.
	 */
	private void setGangsStatus(EditorWorkflowTaskInformation workflowInformation, WorkflowInstanceAPI workflowInstanceAPI) {
		if (workflowInstanceAPI == null) {
			return;
		}
		String currentStepName = getFinalCurrentStepName(workflowInformation);
		Optional<WorkflowStepAPI> step = workflowInstanceAPI.getWorkflowSteps().stream().filter(s -> s.getName().equals(currentStepName))
				.findFirst();
		if (!step.isPresent()) {
			return;
		}
		List<WorkflowGangStatusInfo> gangsStatus = new LinkedList<>();
		List<WorkflowGangAPI> workflowGangs = step.get().getWorkflowGangs();
		for (WorkflowGangAPI gang : workflowGangs) {
			WorkflowGangLockReason lockStatusReason = null;
			// Checking the status name against the names of the lock reasons keeps valueOf from
			// throwing. A gang whose status has no lock reason of the same name gets a null
			// reason.
			List<String> lockReasons = Arrays.stream(WorkflowGangLockReason.values()).map(Enum::name).collect(Collectors.toList());
			if (lockReasons.contains(gang.getStatus().name())) {
				lockStatusReason = WorkflowGangLockReason.valueOf(gang.getStatus().name());
			}
			gangsStatus.add(new WorkflowGangStatusInfo(new IntegerRange(gang.getFromNumber(), gang.getToNumber()), lockStatusReason));
		}
		workflowInformation.setGangsStatus(gangsStatus);
	}

	/**
	 * Always returns a map: an empty service result gives an empty HashMap, so a lookup for a
	 * missing instance yields null. Collectors.toMap throws IllegalStateException if two instances
	 * share an id.
	 */
	private Map<Long, WorkflowInstanceAPI> prepareWorkflowInstanceIdToAPIMap(Collection<Long> workflowInstanceIds) {
		Map<Long, WorkflowInstanceAPI> result = null;

		List<WorkflowInstanceAPI> workflowInstances = managerWsMethods.getWorkflowInstanceByIds(Lists.newArrayList(workflowInstanceIds));

		if (!ArrayUtils.isEmpty(workflowInstances)) {
			result = workflowInstances.stream().collect(Collectors.toMap(WorkflowInstanceAPI::getId, (w) -> w));
		}

		result = result != null ? result : Maps.newHashMap();
		return result;
	}

	/**
	 * gangsIds is an output parameter that receives the ids of active gangs only. The returned
	 * list holds a from..to range for every gang, in descriptor order, and is empty when the
	 * descriptors are null.
	 */
	private List<IntegerRange> processGangs(List<WorkflowGangDescriptorAPI> gangsDescriptors, List<Long> gangsIds) {
		List<IntegerRange> result = Lists.newArrayList();
		if (gangsDescriptors != null) {
			result = Lists.newArrayList();
			for (WorkflowGangDescriptorAPI gangDesc : gangsDescriptors) {
				result.add(new IntegerRange(gangDesc.getFromNumber(), gangDesc.getToNumber()));
				if (gangDesc.isActive()) {
					gangsIds.add(gangDesc.getId());
				}
			}
		}
		return result;
	}

	/**
	 * Only the first step named workflowStepName is used; the break stops the scan there. Every
	 * gang's id is collected whatever its state. allGangsActive stays true only if each gang is
	 * active and STARTED.
	 */
	private void prepareGangIdsForCurrentStep(WorkflowInstanceAPI workflowInstanceAPI, EditorWorkflowTaskInformation workflowInformation) {
		boolean allGangsActive = true;
		if (workflowInstanceAPI != null && workflowInstanceAPI.getWorkflowSteps() != null) {
			List<Long> tmpResult = Lists.newArrayList();
			List<IntegerRange> tmpRanges = Lists.newArrayList();
			for (WorkflowStepAPI step : workflowInstanceAPI.getWorkflowSteps()) {
				if (!step.getName().equals(workflowStepName)) {
					continue;
				}
				for (WorkflowGangAPI gang : step.getWorkflowGangs()) {
					tmpResult.add(gang.getId());
					boolean active = gang.isActive() && gang.getStatus() == WorkflowStatus.STARTED;
					allGangsActive &= active;
					if (TextUtils.isNotEmpty(actorIdToCheck) && actorIdToCheck.equals(gang.getActorId())) {
						tmpRanges.add(new IntegerRange(gang.getFromNumber(), gang.getToNumber()));
					}
				}
				break;
			}
			// With no gangs, nothing is set, even though allGangsActive is still true.
			if (tmpResult.size() > 0) {
				workflowInformation.setGangIds(tmpResult);
				// Because && binds tighter than ||, this reads allGangsActive && ((freelancer &&
				// !contracting) || startPermitted). For example, a non-contracting freelancer
				// whose gangs are all STARTED may change the workflow even when start is not
				// permitted.
				workflowInformation
						.setCanChangeWorkflow(allGangsActive && (freelancer && !contracting || workflowInstanceAPI.isStartPermitted()));
				// Ranges are replaced only when at least one gang belongs to actorIdToCheck.
				if (tmpRanges.size() > 0) {
					workflowInformation.setRanges(tmpRanges);
				}
			}
		}
	}

	/**
	 * Also switches the actor filter and the task type in processForUser, so it must be set before
	 * process.
	 */
	public void setOpeningSubcontractedProject(boolean subcontractedProject) {
		this.subcontractedProject = subcontractedProject;
	}

	public void setUserGroupIds(List<Long> userGroupIds) {
		this.userGroupIds = userGroupIds;
	}

	public Map<Long, Integer> getUserGroupsAllocationOrder() {
		return userGroupsAllocationOrder;
	}

	public void setUserGroupsAllocationOrder(Map<Long, Integer> userGroupsAllocationOrder) {
		this.userGroupsAllocationOrder = userGroupsAllocationOrder;
	}

	public void setActorIdToCheck(String actorId) {
		this.actorIdToCheck = actorId;
	}

	public void setFreelancer(boolean freelancer) {
		this.freelancer = freelancer;
	}

	public void setContracting(boolean contracting) {
		this.contracting = contracting;
	}
}
