/*
 * Static helpers read workflow data objects (instances, steps, gangs, active-task descriptors,
 * search requests) and derive simpler values from them: step names and name maps, gang ids and
 * ranges, the permission still needed, localized step labels, activity and finish checks, and
 * batches of base ids. Most lookups scan a step list in order and take the first or last match.
 * Several methods build on each other: getWorkflowStepAPI feeds getRole, isStepApproving and
 * getLqaEnabled, and localizeWorkflowStepName feeds both localizing methods for lists and maps.
 * The class holds no mutable state; its only shared values are a constant batch limit and a
 * stateless predicate.
 */
package com.calrario.webservices.mediators.workflowmanager;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.l10n.IMessages;
import com.calrario.l10n.Messages;
import com.calrario.tmapi.files.ProjectFileType;
import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.api.WorkflowActiveTasksDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowBaseIdsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowDefinitionStepDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGroupStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowPropertyAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowSearchAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepSettings;
import com.calrario.workflowmanager.ws.dto.api.WorkflowTaskDescriptorAPI;
import com.calrario.workflowmanager.ws.dto.api.response.WorkflowStateResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.utils.WorkflowCollectionPredicates;
import com.calrario.workflowmanager.ws.dto.api.utils.WorkflowPermissionUtils;
import com.calrario.xtmcommon.lqa.LQADecisionType;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;
import com.calrario.xtmcommon.workflow.WorkflowStepType;
import com.calrario.xtmcommon.workflow.utils.WorkflowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkflowManagerUtils
{

	/**
	 * Default number of base ids per batch in getLimitedWorkflowIds when the caller passes a null
	 * limit.
	 */
	private static final int ELEMENTS_LIMIT = 25000;

	/**
	 * Shared stateless predicate, used by hasOnlineTranslationStep, matching definition steps
	 * whose step reference type is ONLINE_TRANSLATION.
	 */
	private static final Predicate<WorkflowDefinitionStepDescriptorAPI> ANY_ONLINE_TRANSLATION = new Predicate<WorkflowDefinitionStepDescriptorAPI>()
	{
		@Override
		public boolean apply(WorkflowDefinitionStepDescriptorAPI stepDescriptor)
		{
			boolean result = stepDescriptor.getStepReference().getType() == WorkflowStepType.ONLINE_TRANSLATION;
			return result;
		}
	};

	/**
	 * Returns one id per task in list order, so duplicates are kept; a null task list throws when
	 * the loop starts.
	 */
	public static List<Long> obtainWorkflowInstanceIds(List<WorkflowTaskDescriptorAPI> taskList)
	{
		List<Long> workflowInstanceIds = new ArrayList<Long>();
		for (WorkflowTaskDescriptorAPI taskDescriptor : taskList)
		{
			workflowInstanceIds.add(taskDescriptor.getWorkflowInstanceId());
		}
		return workflowInstanceIds;
	}

	/**
	 * Returns the first entry of the active task list, or null when the descriptor or its list is
	 * null or empty; no sorting is done here.
	 */
	public static WorkflowTaskDescriptorAPI getMinStep(WorkflowActiveTasksDescriptorAPI activeTasksDescriptor)
	{
		WorkflowTaskDescriptorAPI result = null;
		if (activeTasksDescriptor != null)
		{
			List<WorkflowTaskDescriptorAPI> tasks = activeTasksDescriptor.getActiveTasks();
			if (tasks != null && tasks.size() > 0)
			{
				result = tasks.get(0);
			}
		}
		return result;
	}

	/**
	 * Mirror of getMinStep that returns the last entry of the active task list, or null in the
	 * same cases.
	 */
	public static WorkflowTaskDescriptorAPI getMaxStep(WorkflowActiveTasksDescriptorAPI activeTasksDescriptor)
	{
		WorkflowTaskDescriptorAPI result = null;
		if (activeTasksDescriptor != null)
		{
			List<WorkflowTaskDescriptorAPI> tasks = activeTasksDescriptor.getActiveTasks();
			if (tasks != null && tasks.size() > 0)
			{
				result = tasks.get(tasks.size() - 1);
			}
		}
		return result;
	}

	/**
	 * Null when getMinStep finds no task, otherwise that task's name.
	 */
	public static String getMinStepName(WorkflowActiveTasksDescriptorAPI activeTaskDescriptor)
	{
		String result = null;
		WorkflowTaskDescriptorAPI task = getMinStep(activeTaskDescriptor);
		if (task != null)
		{
			result = task.getName();
		}
		return result;
	}

	public static String getMaxStepName(WorkflowActiveTasksDescriptorAPI activeTaskDescriptor)
	{
		String result = null;
		WorkflowTaskDescriptorAPI task = getMaxStep(activeTaskDescriptor);
		if (task != null)
		{
			result = task.getName();
		}
		return result;
	}

	/**
	 * Collects reference names of ONLINE_TRANSLATION steps; with the flag set it also keeps the
	 * other steps that come before the first online one. For steps [A auto, B online, C auto, D
	 * online] the flag gives A, B, D and no flag gives B, D.
	 */
	public static List<String> getWorkflowStepReferenceNames(WorkflowInstanceAPI workflowInstanceAPI,
			boolean addAutomaticStepIfBeforeFirstOnlineStep)
	{
		List<String> stepNames = new ArrayList<String>();
		boolean onlineStepFound = false;
		if (workflowInstanceAPI != null && workflowInstanceAPI.getWorkflowSteps() != null)
		{
			for (WorkflowStepAPI workflowStepAPI : workflowInstanceAPI.getWorkflowSteps())
			{
				// Once an online step is seen, onlineStepFound stays true, so later non-online
				// steps are always skipped.
				if (workflowStepAPI.getStepReference().getType() == WorkflowStepType.ONLINE_TRANSLATION)
				{
					stepNames.add(workflowStepAPI.getReferenceName());
					onlineStepFound = true;
				}
				else if (!onlineStepFound && addAutomaticStepIfBeforeFirstOnlineStep)
				{
					stepNames.add(workflowStepAPI.getReferenceName());
				}
			}
		}
		return stepNames;
	}

	/**
	 * Unlike getWorkflowStepReferenceNames, this returns display names, and only those of
	 * ONLINE_TRANSLATION steps.
	 */
	public static List<String> getWorkflowStepNames(WorkflowInstanceAPI workflowInstanceAPI)
	{
		List<String> stepNames = new ArrayList<String>();
		if (workflowInstanceAPI != null && workflowInstanceAPI.getWorkflowSteps() != null)
		{
			for (WorkflowStepAPI workflowStepAPI : workflowInstanceAPI.getWorkflowSteps())
			{
				if (workflowStepAPI.getStepReference().getType() == WorkflowStepType.ONLINE_TRANSLATION)
				{
					stepNames.add(workflowStepAPI.getName());
				}
			}
		}
		return stepNames;
	}

	/**
	 * @param workflowInstanceAPI
	 * @return Returns a List of com.calrario.common.ranges.impl.IntegerRange
	 */
	public static List<IntegerRange> getWorkflowRanges(WorkflowInstanceAPI workflowInstanceAPI)
	{
		// Ranges come only from the gangs of the first step; the other steps' gangs are not read.
		List<IntegerRange> ranges = new ArrayList<IntegerRange>();
		if (workflowInstanceAPI != null && !ArrayUtils.isEmpty(workflowInstanceAPI.getWorkflowSteps()))
		{
			WorkflowStepAPI workflowStepAPI = workflowInstanceAPI.getWorkflowSteps().get(0);
			for (WorkflowGangAPI workflowGangAPI : workflowStepAPI.getWorkflowGangs())
			{
				ranges.add(new IntegerRange(workflowGangAPI.getFromNumber(), workflowGangAPI.getToNumber()));
			}
		}
		return ranges;
	}

	/**
	 * Maps each online step's display name to its reference name, kept in step order by the
	 * LinkedHashMap. The instance and its step list must not be null, as neither is checked.
	 */
	public static Map<String, String> getWorkflowStepNamesMapping(WorkflowInstanceAPI workflowInstanceAPI)
	{
		Map<String, String> workflowSteps = new LinkedHashMap<String, String>();
		for (WorkflowStepAPI wStep : workflowInstanceAPI.getWorkflowSteps())
		{
			if (wStep.getStepReference().getType() == WorkflowStepType.ONLINE_TRANSLATION)
			{
				workflowSteps.put(wStep.getName(), wStep.getReferenceName());
			}
		}
		return workflowSteps;
	}

	/**
	 * A null list gives null rather than an empty map; when two instances share an id, the later
	 * one replaces the earlier.
	 */
	public static Map<Long, WorkflowInstanceAPI> getWorkflowInstanceMap(
			List<WorkflowInstanceAPI> workflowInstanceAPIs)
	{
		Map<Long, WorkflowInstanceAPI> workflowInstanceMap = null;
		if (workflowInstanceAPIs != null)
		{
			workflowInstanceMap = new HashMap<Long, WorkflowInstanceAPI>();
			for (WorkflowInstanceAPI workflowInstanceAPI : workflowInstanceAPIs)
			{
				workflowInstanceMap.put(workflowInstanceAPI.getId(), workflowInstanceAPI);
			}
		}
		return workflowInstanceMap;
	}

	/**
	 * Same as getWorkflowInstanceMap but unwraps each response's instance first, so every response
	 * must carry a non-null instance.
	 */
	public static Map<Long, WorkflowInstanceAPI> getWorkflowInstanceMapForWorkflowResponse(
			List<WorkflowStateResponseAPI> workflowResponses)
	{
		Map<Long, WorkflowInstanceAPI> workflowInstanceMap = null;
		if (workflowResponses != null)
		{
			workflowInstanceMap = new HashMap<Long, WorkflowInstanceAPI>();
			for (WorkflowStateResponseAPI workflowResponse : workflowResponses)
			{
				WorkflowInstanceAPI workflowInstanceAPI = workflowResponse.getWorkflowInstance();
				workflowInstanceMap.put(workflowInstanceAPI.getId(), workflowInstanceAPI);
			}
		}
		return workflowInstanceMap;
	}

	/**
	 * The loop does not stop at a match, so when several steps share the name the last one is
	 * returned. A null instance or name gives null, but a null step list is not checked.
	 */
	public static WorkflowStepAPI getWorkflowStepAPI(WorkflowInstanceAPI workflowInstanceAPI,
			String workflowStepName)
	{
		WorkflowStepAPI workflowStepAPI = null;
		if (workflowInstanceAPI != null && workflowStepName != null)
		{
			for (WorkflowStepAPI stepAPI : workflowInstanceAPI.getWorkflowSteps())
			{
				if (workflowStepName.equals(stepAPI.getName()))
				{
					workflowStepAPI = stepAPI;
				}
			}
		}
		return workflowStepAPI;
	}

	public static String getRole(WorkflowInstanceAPI workflowInstanceAPI, String workflowStepName)
	{
		WorkflowStepAPI workflowStepAPI = getWorkflowStepAPI(workflowInstanceAPI, workflowStepName);
		String role = null;
		if (workflowStepAPI != null)
		{
			role = workflowStepAPI.getRole();
		}
		return role;
	}

	/**
	 * Gang ids are compared by their string form against gangId. All steps are searched in order
	 * and the first matching gang is returned, or null if none matches.
	 */
	public static WorkflowGangAPI getWorkflowGangAPI(WorkflowInstanceAPI workflowInstanceAPI, String gangId)
	{
		if (workflowInstanceAPI != null && gangId != null)
		{
			for (WorkflowStepAPI stepAPI : workflowInstanceAPI.getWorkflowSteps())
			{
				for (WorkflowGangAPI gang : stepAPI.getWorkflowGangs())
				{
					if (gang.getId().toString().equals(gangId))
					{
						return gang;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Always returns a list, empty when the step, its gangs or the actor id is null; gangs are
	 * matched by equality of actor id.
	 */
	public static List<WorkflowGangAPI> getWorkflowGangsForActor(WorkflowStepAPI workflowStepAPI,
			String actorId)
	{
		List<WorkflowGangAPI> gangs = new ArrayList<WorkflowGangAPI>();
		if (workflowStepAPI != null && workflowStepAPI.getWorkflowGangs() != null && actorId != null)
		{
			for (WorkflowGangAPI workflowGangAPI : workflowStepAPI.getWorkflowGangs())
			{
				if (actorId.equals(workflowGangAPI.getActorId()))
				{
					gangs.add(workflowGangAPI);
				}
			}
		}
		return gangs;
	}

	/**
	 * @param realGangList
	 * @param gangIdsList
	 * @return true if all gangIdsList are in the realGangList. If gangIdsList is null or realGangList is
	 *         empty, the result will be false
	 */
	public static boolean contains(List<WorkflowGangAPI> realGangList, List<String> gangIdsList)
	{
		// Each requested id must match the string form of some gang id. An empty gangIdsList
		// leaves resp true whenever realGangList is not empty.
		boolean resp = false;
		if (!ArrayUtils.isEmpty(realGangList) && gangIdsList != null)
		{
			resp = true;
			for (String gangId : gangIdsList)
			{
				boolean found = false;
				for (WorkflowGangAPI workflowGangAPI : realGangList)
				{
					if (gangId.equals(workflowGangAPI.getId().toString()))
					{
						found = true;
						break;
					}
				}
				// One missing id is enough to give false, so the outer loop stops there.
				if (!found)
				{
					resp = false;
					break;
				}
			}
		}
		return resp;
	}

	/**
	 * Gang ranges are inclusive at both ends. Gangs 1 to 10 and 11 to 15 give 10 + 5 = 15 units. A
	 * gang with a null bound throws on intValue.
	 */
	public static int getNumberOfTaskUnits(List<WorkflowGangDescriptorAPI> gangs)
	{
		int numberOfUnits = 0;
		if (gangs != null)
		{
			for (WorkflowGangDescriptorAPI gang : gangs)
			{
				numberOfUnits = numberOfUnits + gang.getToNumber().intValue() - gang.getFromNumber().intValue() + 1;
			}
		}
		return numberOfUnits;
	}

	/**
	 * A null descriptor counts as not finished.
	 */
	public static boolean isWorkflowInstanceFinished(WorkflowActiveTasksDescriptorAPI activeTasksDescriptorAPI)
	{
		boolean resp = activeTasksDescriptorAPI != null && activeTasksDescriptorAPI.getWorkflowStatus() == WorkflowStatus.FINISHED;
		return resp;
	}

	public static boolean isWorkflowInstanceFinished(WorkflowInstanceAPI workflowInstanceAPI)
	{
		boolean resp = workflowInstanceAPI != null && workflowInstanceAPI.getStatus() == WorkflowStatus.FINISHED;
		return resp;
	}

	/**
	 * For a PERM_1_2 minimum the permission still needed is the one not yet held: current PERM_1
	 * gives PERM_2, current PERM_2 gives PERM_1, and any other current value returns PERM_1_2
	 * unchanged. For other minimums, null means the current permission already equals the minimum;
	 * otherwise the minimum itself is returned. The instance must not be null.
	 */
	public static WorkflowPermission getRequiredPermission(WorkflowInstanceAPI workflowInstanceAPI)
	{
		WorkflowPermission result = workflowInstanceAPI.getMinPermission();
		if (WorkflowPermission.PERM_1_2.equals(workflowInstanceAPI.getMinPermission()))
		{
			if (WorkflowPermission.PERM_1.equals(workflowInstanceAPI.getCurrentPermission()))
			{
				result = WorkflowPermission.PERM_2;
			}
			else if (WorkflowPermission.PERM_2.equals(workflowInstanceAPI.getCurrentPermission()))
			{
				result = WorkflowPermission.PERM_1;
			}
		}
		else
		{
			// Enum constants are compared with ==, which matches equals for enums and also treats
			// two nulls as equal.
			if (workflowInstanceAPI.getMinPermission() == workflowInstanceAPI.getCurrentPermission())
			{
				result = null;
			}
		}
		return result;
	}

	/**
	 * Same rules as the instance overload, applied to a group's minimum and current permissions.
	 */
	public static WorkflowPermission getRequiredPermission(WorkflowGroupAPI workflowGroupAPI)
	{
		WorkflowPermission result = workflowGroupAPI.getMinPermission();

		if (WorkflowPermission.PERM_1_2.equals(workflowGroupAPI.getMinPermission()))
		{
			if (WorkflowPermission.PERM_1.equals(workflowGroupAPI.getCurrentPermission()))
			{
				result = WorkflowPermission.PERM_2;
			}
			else if (WorkflowPermission.PERM_2.equals(workflowGroupAPI.getCurrentPermission()))
			{
				result = WorkflowPermission.PERM_1;
			}
		}
		else
		{
			if (workflowGroupAPI.getMinPermission() == workflowGroupAPI.getCurrentPermission())
			{
				result = null;
			}
		}
		return result;
	}

	/**
	 * False when no step of that name exists; otherwise the answer comes from the step's
	 * properties.
	 */
	public static boolean isStepApproving(WorkflowInstanceAPI workflowInstance, String workflowStepName)
	{
		boolean result = false;

		WorkflowStepAPI stepAPI = getWorkflowStepAPI(workflowInstance, workflowStepName);
		if (stepAPI != null)
		{
			List<WorkflowPropertyAPI> properties = stepAPI.getProperties();
			result = hasPropertiesApproving(properties);
		}

		return result;
	}

	/**
	 * The name is matched without regard to case, and a later "approving" property overrides an
	 * earlier one. Boolean.valueOf returns true only for "true" in any case, so null or other text
	 * gives false.
	 */
	public static boolean hasPropertiesApproving(List<WorkflowPropertyAPI> properties)
	{
		boolean result = false;

		if (properties != null)
		{
			for (WorkflowPropertyAPI property : properties)
			{
				if ("approving".equalsIgnoreCase(property.getName()))
				{
					result = Boolean.valueOf(property.getValue());
				}
			}
		}

		return result;
	}

	/**
	 * Each name is localized on its own and order is kept; a null list gives an empty list.
	 */
	public static List<String> localizeWorkflowStepNames(List<String> steps, IMessages locale)
	{
		List<String> localizedStepNames = Lists.newArrayList();

		if (steps != null)
		{
			for (String step : steps)
			{
				String localizedStepName = localizeWorkflowStepName(step, locale);
				localizedStepNames.add(localizedStepName);
			}
		}

		return localizedStepNames;
	}

	/**
	 * Splits the step into a base name and a number with WorkflowUtils, then joins them again with
	 * a localized base name.
	 */
	public static String localizeWorkflowStepName(String step, IMessages locale)
	{
		String result = null;

		String stepRealName = WorkflowUtils.getStepRealName(step);
		String stepNumber = WorkflowUtils.getStepNumber(step);
		result = localizeWorkflowStepNameAndNumber(stepRealName, stepNumber, locale);

		return result;
	}

	/**
	 * The base name is upper-cased and looked up in the WORKFLOW_STEPS group. When there is no
	 * locale, or the lookup returns null, the raw base name is kept. The result is always the
	 * name, a space, then the number, for example "Translate" and "1" give "Translate 1" when no
	 * text is found. A null base name throws when a locale is given.
	 */
	public static String localizeWorkflowStepNameAndNumber(String stepRealName, String stepNumber, IMessages locale)
	{
		String result = null;

		String localizedName = stepRealName;

		if (locale != null)
		{
			String fromLocale = locale.get("WORKFLOW_STEPS", stepRealName.toUpperCase(), false,
					Messages.FallbackTypeEnum.NULL, true);
			if (fromLocale != null)
			{
				localizedName = fromLocale;
			}
		}
		result = localizedName + ' ' + stepNumber;

		return result;
	}

	public static Map<String, String> localizeWorkflowStepNamesMapping(Map<String, String> stepNamesMapping,
			IMessages locale)
	{
		// Localized names become the keys and reference names the values. If two steps localize to
		// the same text the later entry replaces the earlier, and the HashMap does not keep the
		// input order.
		Map<String, String> localizedStepNamesMapping = Maps.newHashMap();

		if ((stepNamesMapping != null) && (locale != null))
		{
			for (Map.Entry<String, String> entry : stepNamesMapping.entrySet())
			{
				String stepName = entry.getKey();
				String stepReferenceName = entry.getValue();
				String localizedStepName = localizeWorkflowStepName(stepName, locale);
				localizedStepNamesMapping.put(localizedStepName, stepReferenceName);
			}
		}
		else
		{
			// With a null mapping or locale, the input map itself is returned, which may be null.
			localizedStepNamesMapping = stepNamesMapping;
		}

		return localizedStepNamesMapping;
	}

	/**
	 * A closed instance gives null. Otherwise this returns the first step in list order with at
	 * least one gang matching the not-finished predicate, or null when every step is done.
	 */
	public static WorkflowStepAPI findFirstNotFinishedStep(WorkflowInstanceAPI workflowInstance)
	{
		WorkflowStepAPI result = null;

		if (!workflowInstance.isClose())
		{
			for (WorkflowStepAPI workflowStep : workflowInstance.getWorkflowSteps())
			{
				boolean notFinished = Iterables.any(workflowStep.getWorkflowGangs(),
						WorkflowCollectionPredicates.NOT_FINISHED_GANG_PREDICATE);
				if (notFinished)
				{
					result = workflowStep;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Needs the instance to be started and permitted to start. It returns the first step in list
	 * order, not the last, that has a gang matching the active predicate, so the returned step is
	 * the earliest active one.
	 */
	public static WorkflowStepAPI findLastActiveStep(WorkflowInstanceAPI workflowInstance)
	{
		WorkflowStepAPI result = null;

		if (workflowInstance.isStarted() && workflowInstance.isStartPermitted())
		{
			for (WorkflowStepAPI workflowStep : workflowInstance.getWorkflowSteps())
			{
				boolean active = Iterables.any(workflowStep.getWorkflowGangs(),
						WorkflowCollectionPredicates.ACTIVE_GANG_PREDICATE);
				if (active)
				{
					result = workflowStep;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first group step whose finished flag is false, or null for a null group or empty
	 * step list.
	 */
	public static WorkflowGroupStepAPI findFirstNotFinishedStep(WorkflowGroupAPI groupAPI)
	{
		WorkflowGroupStepAPI result = null;

		if ((groupAPI != null) && (ArrayUtils.isNotEmpty(groupAPI.getSteps())))
		{
			for (WorkflowGroupStepAPI workflowStep : groupAPI.getSteps())
			{
				Boolean notFinished = !(workflowStep.getFinished());
				if (notFinished)
				{
					result = workflowStep;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Pulls status and both permissions from the instance and passes them to the overload that
	 * does the check.
	 */
	public static boolean isStepActiveInAnyGang(WorkflowInstanceAPI workflowInstanceAPI,
			WorkflowStepAPI workflowStepAPI)
	{
		boolean isActive = false;

		WorkflowStatus workflowStatus = workflowInstanceAPI.getStatus();
		WorkflowPermission minPermission = workflowInstanceAPI.getMinPermission();
		WorkflowPermission currentPermission = workflowInstanceAPI.getCurrentPermission();

		isActive = isStepActiveInAnyGang(minPermission, currentPermission, workflowStatus,
				workflowStepAPI);

		return isActive;
	}

	/**
	 * True only when all three hold: the permissions allow a start, the workflow status is
	 * STARTED, and at least one gang of the step is active.
	 */
	public static boolean isStepActiveInAnyGang(WorkflowPermission minPermission,
			WorkflowPermission currentPermission,
			WorkflowStatus workflowStatus, WorkflowStepAPI workflowStepAPI)
	{
		boolean isActive = false;

		boolean hasPermissionToStart = WorkflowPermissionUtils.hasPermissionToStart(minPermission, currentPermission);

		isActive = hasPermissionToStart && workflowStatus == WorkflowStatus.STARTED
				&& isAnyGangActive(workflowStepAPI);

		return isActive;
	}

	/**
	 * The step must not be null; its gang list may be null, which counts as no active gang.
	 */
	public static boolean isAnyGangActive(WorkflowStepAPI workflowStepAPI)
	{
		List<WorkflowGangAPI> workflowGangs = workflowStepAPI.getWorkflowGangs();
		return isAnyGangActive(workflowGangs);
	}

	public static boolean isAnyGangActive(List<WorkflowGangAPI> workflowGangs)
	{
		boolean atLeastOneActive = false;

		if (workflowGangs != null)
		{
			for (WorkflowGangAPI workflowGangAPI : workflowGangs)
			{
				boolean active = workflowGangAPI.isActive();
				WorkflowStatus status = workflowGangAPI.getStatus();
				// A gang counts only when its active flag is set and its own status is STARTED;
				// either alone is not enough.
				atLeastOneActive = active && status == WorkflowStatus.STARTED;
				if (atLeastOneActive)
				{
					break;
				}
			}
		}

		return atLeastOneActive;
	}

	/**
	 * Returns true for a null or empty list, since no gang is found that is not finished.
	 */
	public static boolean isEveryGangFinished(List<WorkflowGangAPI> workflowGangs)
	{
		boolean atLeastOneNotFinished = false;

		if (workflowGangs != null)
		{
			for (WorkflowGangAPI workflowGangAPI : workflowGangs)
			{
				WorkflowStatus status = workflowGangAPI.getStatus();
				atLeastOneNotFinished = status != WorkflowStatus.FINISHED;
				if (atLeastOneNotFinished)
				{
					break;
				}
			}
		}

		return !atLeastOneNotFinished;
	}

	/**
	 * Same permission and STARTED checks as isStepActiveInAnyGang, without looking at any gang.
	 */
	public static boolean canWorkflowGangsBeActive(WorkflowInstanceAPI workflowInstanceAPI)
	{
		boolean canbeActive = false;

		boolean hasPermissionToStart = WorkflowPermissionUtils.hasPermissionToStart(workflowInstanceAPI);
		boolean workflowStarted = workflowInstanceAPI.getStatus() == WorkflowStatus.STARTED;

		canbeActive = hasPermissionToStart && workflowStarted;

		return canbeActive;
	}

	/**
	 * True as soon as one step of the job has a task in the user's map under its reference name,
	 * and that task either has no step settings or its settings allow this file type. A null map
	 * or file type, or an empty step list, gives false.
	 */
	public static boolean canGenerate(ProjectFileType projectFileType,
			List<WorkflowDefinitionStepDescriptorAPI> stepsForCurrentJob,
			Map<String, WorkflowTaskDescriptorAPI> userTaskDescriptorsMap)
	{
		boolean canGenerate = false;

		if (projectFileType != null && ArrayUtils.isNotEmpty(stepsForCurrentJob))
		{
			for (WorkflowDefinitionStepDescriptorAPI workflowDefinitionStepDescriptorAPI : stepsForCurrentJob)
			{
				String stepReferenceName = workflowDefinitionStepDescriptorAPI.getReferenceName();

				WorkflowTaskDescriptorAPI workflowTaskDescriptorAPI = userTaskDescriptorsMap == null ? null : userTaskDescriptorsMap
						.get(stepReferenceName);
				if (workflowTaskDescriptorAPI != null)
				{
					WorkflowStepSettings settings = workflowTaskDescriptorAPI.getStepSettings();
					// Missing settings are treated as allowing generation of every file type.
					if (settings == null || settings.allowGeneratingFile(projectFileType))
					{
						canGenerate = true;
						break;
					}
				}
			}
		}

		return canGenerate;
	}

	/**
	 * A step with an explicit LQA role returns that role. With none, a step whose reference role
	 * is LQA returns YES_NOT_SAVING_RESULTS_FOR_USER. A step that is missing, or has neither,
	 * returns NO.
	 */
	public static LQADecisionType getLqaEnabled(WorkflowInstanceAPI workflowInstanceAPI, String workflowStepName)
	{
		WorkflowStepAPI workflowStepAPI = getWorkflowStepAPI(workflowInstanceAPI, workflowStepName);
		LQADecisionType lqaRole = LQADecisionType.NO;
		if (workflowStepAPI != null)
		{
			lqaRole = workflowStepAPI.getLqaRole() == null ? LQADecisionType.NO : workflowStepAPI.getLqaRole();
			if (workflowStepAPI.getLqaRole() == null
					&& workflowStepAPI.getStepReference().getRole() == WorkflowRoleType.LQA)
			{
				lqaRole = LQADecisionType.YES_NOT_SAVING_RESULTS_FOR_USER;
			}

		}

		return lqaRole;
	}

	/**
	 * True when any descriptor's display name equals stepName under ComparatorUtils.equals.
	 */
	public static boolean hasStepName(List<WorkflowDefinitionStepDescriptorAPI> stepsDescriptors,
			final String stepName)
	{
		boolean hasStep = Iterables.any(stepsDescriptors, new com.google.common.base.Predicate<WorkflowDefinitionStepDescriptorAPI>()
		{
			@Override
			public boolean apply(WorkflowDefinitionStepDescriptorAPI stepDescriptor)
			{
				boolean result = ComparatorUtils.equals(stepDescriptor.getName(), stepName);
				return result;
			}
		});

		return hasStep;
	}

	/**
	 * Same as hasStepName but matches the reference name instead of the display name.
	 */
	public static boolean hasStepReferenceName(List<WorkflowDefinitionStepDescriptorAPI> stepsDescriptors,
			final String stepReferenceName)
	{
		boolean hasStep = Iterables.any(stepsDescriptors, new com.google.common.base.Predicate<WorkflowDefinitionStepDescriptorAPI>()
		{
			@Override
			public boolean apply(WorkflowDefinitionStepDescriptorAPI stepDescriptor)
			{
				boolean result = ComparatorUtils.equals(stepDescriptor.getReferenceName(), stepReferenceName);
				return result;
			}
		});

		return hasStep;
	}

	public static boolean hasOnlineTranslationStep(List<WorkflowDefinitionStepDescriptorAPI> stepsDescriptors)
	{
		boolean hasStep = Iterables.any(stepsDescriptors, ANY_ONLINE_TRANSLATION);

		return hasStep;
	}

	/**
	 * Searches steps by display name. When several steps share the name the last one's gangs are
	 * returned, and no match gives an empty list. The instance and its step list must not be null.
	 */
	public static List<Long> obtainWorkflowGangIds(WorkflowInstanceAPI workflowInstance, String stepName,
			List<IntegerRange> gangRanges)
	{
		List<Long> gangIds = Lists.newArrayList();

		List<WorkflowStepAPI> workflowSteps = workflowInstance.getWorkflowSteps();
		for (WorkflowStepAPI workflowStepAPI : workflowSteps)
		{
			String name = workflowStepAPI.getName();
			if (name.equals(stepName))
			{
				gangIds = obtainWorkflowGangIdsFromStep(gangRanges, workflowStepAPI);
			}
		}

		return gangIds;
	}

	/**
	 * A null range list selects every gang of the step, while an empty list selects none, because
	 * workflowGangInRange then finds no range.
	 */
	public static List<Long> obtainWorkflowGangIdsFromStep(List<IntegerRange> gangRanges,
			WorkflowStepAPI workflowStepAPI)
	{
		List<Long> gangIds = Lists.newArrayList();

		for (WorkflowGangAPI workflowGang : workflowStepAPI.getWorkflowGangs())
		{
			if (gangRanges == null || workflowGangInRange(workflowGang, gangRanges))
			{
				gangIds.add(workflowGang.getId());
			}
		}

		return gangIds;
	}

	/**
	 * A gang matches when any range accepts its from and to numbers as judged by
	 * IntegerRange.hasRange; the loop stops at the first range that does.
	 */
	private static boolean workflowGangInRange(WorkflowGangAPI workflowGang, List<IntegerRange> gangRanges)
	{
		boolean inRange = false;

		Integer fromNumber = workflowGang.getFromNumber();
		Integer toNumber = workflowGang.getToNumber();

		for (IntegerRange gangRange : gangRanges)
		{
			inRange = gangRange.hasRange(fromNumber, toNumber);
			if (inRange)
			{
				break;
			}
		}

		return inRange;
	}

	/**
	 * Splits the search's base-id groups into batches. A group is never split, and a batch is
	 * closed as soon as its running total exceeds the limit, so a batch can end above the limit.
	 * With limit 10 and groups of 6, 6 and 3 ids (15 in total), the batches are [6, 6] and then
	 * [3].
	 */
	public static List<List<WorkflowBaseIdsAPI>> getLimitedWorkflowIds(WorkflowSearchAPI searchAPI, Integer limit)
	{
		List<List<WorkflowBaseIdsAPI>> result = Lists.newArrayList();
		if (searchAPI != null && !ArrayUtils.isEmpty(searchAPI.getWorkflowBaseIds()))
		{
			// Counting every base id first decides whether splitting is needed at all.
			limit = limit != null ? limit : ELEMENTS_LIMIT;
			long count = searchAPI.getWorkflowBaseIds().stream()
					.flatMap(w -> w.getBaseIds().stream())
					.count();

			if (count > limit)
			{
				int currentSize = 0;
				List<WorkflowBaseIdsAPI> currentBaseIds = Lists.newArrayList();
				for (WorkflowBaseIdsAPI baseIds : searchAPI.getWorkflowBaseIds())
				{
					currentBaseIds.add(baseIds);
					currentSize += baseIds.getBaseIds().size();
					if (currentSize > limit)
					{
						currentSize = 0;
						result.add(currentBaseIds);
						currentBaseIds = Lists.newArrayList();
					}
				}

				// Collects the groups after the last closed batch, but only when they hold at
				// least one id.
				if (currentSize > 0)
				{
					result.add(currentBaseIds);
				}
			}
			else
			{
				// At or under the limit, the search's own group list becomes the single batch.
				result.add(searchAPI.getWorkflowBaseIds());
			}
		}

		return result;
	}
}
