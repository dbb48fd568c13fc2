/*
 * Adapts a remote workflow manager client to the IWorkflowManagerWsMethods interface, so callers
 * work with plain lists and maps. getInstance reads a flag from the public context and picks one
 * of two builds: a bare object backed by a local WorkflowManager, or one wrapped in a
 * WorkflowWebserviceMethodsProxy whose client comes from WorkflowWsClientFactory. The client sits
 * in a static field shared by every instance, and the first remote build creates it. Almost every
 * method passes the stored WorkflowLoginAPI as the first argument to the matching client call. A
 * few methods then reshape the result: they pick the first element, key results by instance id,
 * filter steps by type, or swap null for an empty list.
 */
package com.calrario.webservices.mediators.workflowmanager;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.DoubleMap;
import com.calrario.common.text.DoubleMapWithMap;
import com.calrario.common.text.DoubleMaps;
import com.calrario.proxy.AbstractProxy;
import com.calrario.proxy.workflowmanager.WorkflowWebserviceMethodsProxy;
import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.IWorkflowManager;
import com.calrario.workflowmanager.ws.WorkflowManager;
import com.calrario.workflowmanager.ws.client.WorkflowWsClientFactory;
import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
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
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepsDescriptorResponseAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepsDescriptorsConverter;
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
import com.calrario.workflowmanager.ws.dto.api.utils.WorkflowSearchUtils;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.pub.PublicContextHelper;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;
import javax.xml.ws.WebServiceException;

/**
 * Each instance carries its own login, URL and optional session, but all instances share the one
 * static client. Every method therefore acts through whichever client was stored last.
 */
public class WorkflowManagerWsMethods implements IWorkflowManagerWsMethods {

	/**
	 * Shared by all instances; it reports a context that can't be read, client creation failures,
	 * and lookups asked for with no instance ids.
	 */
	private static XTMLogger logger = new XTMLogger(WorkflowManagerWsMethods.class);

	/**
	 * Static, so it is shared across every instance and thread. The remote build sets it only
	 * while it is still null. The simple-service build always overwrites it with a local
	 * WorkflowManager, and that changes the client for every other instance too.
	 */
	private static IWorkflowManager workflowManager = null;

	/**
	 * Stays null for the simple-service build and for callers that pass no session;
	 * initializeWorkflow writes session attributes only when this is non-null.
	 */
	private HttpSession session = null;
	/**
	 * Returned by getURL. The remote build also stores it in the session. Once the static client
	 * exists, this value no longer affects which client is used.
	 */
	private String workflowServiceUrl = null;
	
	/**
	 * Passed as the first argument of nearly every client call; final, so one instance always
	 * speaks for one login.
	 */
	private final WorkflowLoginAPI workflowLoginAPI;
	
	/**
	 * Session attribute key under which initializeWorkflow stores the shared client object.
	 */
	public static final String WORKFLOW_WEBSERVICE_OBJECT = "workflow-webservice-object";
	/**
	 * Session attribute key for the service URL, written by initializeWorkflow and read back by
	 * the session-only constructor.
	 */
	public static final String WORKFLOW_WEBSERVICE_URL = "workflow-webservice-url";
	public static final String WORKFLOW_MANAGER = "workflow-manager";
	public static final String WORKFLOW_WEBSERVICE_AUTH_USERNAME = "workflow-auth-username";
	public static final String WORKFLOW_WEBSERVICE_AUTH_PASSWORD = "workflow-auth-password";
	public static final String WORKFLOW_WEBSERVICE_AUTH_CLIENT = "workflow-auth-client";

	/**
	 * Convenience form with no session, so the remote build records nothing in any HTTP session.
	 */
	public static IWorkflowManagerWsMethods getInstance(WorkflowLoginAPI workflowLoginAPI, String workflowUrl) throws WebserviceMethodsException {
		return getInstance(workflowLoginAPI, null,workflowUrl);
	}

	/**
	 * The flag defaults to false, so if the public context can't be read the remote, proxied build
	 * is chosen. Any exception raised while building, including from the proxy factory, is wrapped
	 * in WebserviceMethodsException.
	 */
	public static IWorkflowManagerWsMethods getInstance(WorkflowLoginAPI workflowLoginAPI, HttpSession session, String workflowUrl) throws WebserviceMethodsException {

		boolean simpleService = false;
		try {
			PublicContextHelper pmPublicContextHelper = PublicContextHelpers.getPublicContextHelper();
			// The public context decides whether this server uses the local WorkflowManager
			// directly instead of a remote client behind a proxy.
			simpleService = pmPublicContextHelper.isWorkflowSimpleWebservice();
		} catch (ProcessorException e) {
			// The failure is logged but not rethrown; execution continues with the remote build
			// because simpleService is still false.
			logger.errorFull("Cannot read public context to find out is workflow should be simple service", e);
		}

		IWorkflowManagerWsMethods workflowManagerWsMethods;
		try {
			if (simpleService) {
				// The simple-service build ignores the session argument entirely and replaces the
				// shared static client with a new local WorkflowManager.
				workflowManagerWsMethods = new WorkflowManagerWsMethods(workflowLoginAPI, workflowUrl);
			} else {
				// The real object is built first, with the static client created if needed, and
				// then handed to AbstractProxy.newInstance. Callers receive the proxy cast to the
				// interface, not this class.
				workflowManagerWsMethods = (IWorkflowManagerWsMethods) AbstractProxy.newInstance(new WorkflowManagerWsMethods(workflowLoginAPI, session, workflowUrl), WorkflowWebserviceMethodsProxy.class);
			}
		} catch(Exception e) {
			// Checked and unchecked failures alike reach the caller as WebserviceMethodsException,
			// with the original as its cause.
			throw new WebserviceMethodsException(e);
		}
		return workflowManagerWsMethods;
	}
	
	/**
	 * Remote build: the login and session must be stored before createWorkflowManager runs,
	 * because initializeWorkflow reads the session field.
	 */
	private WorkflowManagerWsMethods(WorkflowLoginAPI workflowLoginAPI, HttpSession session, String workflowServiceUrl) {
		this.workflowLoginAPI = workflowLoginAPI;
		this.session = session;		
		// Also records the URL and, when a session exists, publishes the client and URL into it.
		createWorkflowManager(workflowServiceUrl);
	}

	/**
	 * Recovers the URL from the attribute that an earlier remote build stored in this session; a
	 * null session fails with NullPointerException before any lookup.
	 */
	private WorkflowManagerWsMethods(WorkflowLoginAPI workflowLoginAPI, HttpSession session) throws WorkflowUrlNotFoundException {
		this.workflowLoginAPI = workflowLoginAPI;
		this.session = session;
		// Reads the same key that initializeWorkflow writes, so it finds a value only after some
		// earlier remote build ran with this session.
		String workflowServiceUrl = (String) session.getAttribute(WORKFLOW_WEBSERVICE_URL);
		if (workflowServiceUrl != null) {
			createWorkflowManager(workflowServiceUrl);
			return;
		}
		// Reached only when the session holds no URL; no client is created in that case.
		throw new WorkflowUrlNotFoundException("Cannot find Workflow webservice url");

	}
	
	/**
	 * Simple-service build: only the URL is recorded, no session is touched and no remote client
	 * is requested.
	 */
	@Deprecated
	private WorkflowManagerWsMethods(WorkflowLoginAPI workflowLoginAPI, String workflowServiceUrl) {
		this.workflowLoginAPI = workflowLoginAPI;
		this.workflowServiceUrl = workflowServiceUrl;
		// Replaces the static client on every call, so a remote client created earlier is dropped
		// for all instances.
		workflowManager = new WorkflowManager();
	}
	
	/**
	 * The URL is set before initializeWorkflow runs, because that method reads this field both to
	 * obtain the client and to fill the session.
	 */
	private void createWorkflowManager(String workflowServiceUrl) {
		this.workflowServiceUrl = workflowServiceUrl;
		initializeWorkflow();
	}
	
	// Create and configure Workflow instance when connection to remote server is needed
	private synchronized IWorkflowManager initializeWorkflow() {
		// Synchronised on this instance only, so the null check below guards concurrent calls on
		// the same object, not calls from separately built instances.
		try {
			// Lazy creation: the first remote build fixes the client. Later builds keep it even if
			// their URL differs, although their own URL is still stored and reported.
			if (workflowManager == null) {
				workflowManager = WorkflowWsClientFactory.obtainWorkflowManager(workflowServiceUrl);				
			}

			// The session is updated only after the client is resolved; if creation throws, the
			// catch skips these writes and the session stays as it was.
			if (session!=null) {
				session.setAttribute(WORKFLOW_WEBSERVICE_OBJECT, workflowManager);
				session.setAttribute(WORKFLOW_WEBSERVICE_URL, workflowServiceUrl);
			}
		} catch (WebServiceException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw e;
		}
		// The constructor ignores this return value; all callers read the static field directly.
		return workflowManager;
	}
	
	@Override
	public List<Long> createOrUpdateWorkflowDefinitions(List<WorkflowDefinitionAPI> workflowDefinitions) {
		// Typical delegation: the stored login goes first and the caller's arguments follow
		// unchanged. The client's result, null included, is returned as is.
		List<Long> result = workflowManager.createOrUpdateWorkflowDefinitions(workflowLoginAPI, workflowDefinitions);
		return result;
	}
	
	@Override
	public List<WorkflowDefinitionDescriptorAPI> getDefinitions(String owner) {
		// A null search argument is what separates this overload from the one that takes a
		// WorkflowDefinitionSearchAPI.
		List<WorkflowDefinitionDescriptorAPI> result = workflowManager.getDefinitions(workflowLoginAPI, owner, null);
		return result;
	}
	
	@Override
	public List<WorkflowDefinitionDescriptorAPI> getDefinitions(String owner, WorkflowDefinitionSearchAPI search) {
		List<WorkflowDefinitionDescriptorAPI> result = workflowManager.getDefinitions(workflowLoginAPI, owner, search);
		return result;
	}
	
	@Override
	public Long createWorkflowInstance(Long workflowDefinitionId, String creator, String owner, WorkflowGroupIdsAPI groupIds) {
		// Returns only the new instance id. createWorkflowInstanceWithGangs and
		// createWorkflowInstance by definition object return the full WorkflowInstanceAPI instead.
		Long result = workflowManager.createWorkflowInstance(workflowLoginAPI, workflowDefinitionId, creator, owner, groupIds);
		return result;
	}

	@Override
	public WorkflowInstanceAPI createWorkflowInstanceWithGangs(Long workflowDefinitionId, String creator, String owner,
			WorkflowGroupIdsAPI groupIds, WorkflowDefinitionAttrsAPI definitionAttrsAPI) {
		WorkflowInstanceAPI result = workflowManager.createWorkflowInstanceWithGangs(workflowLoginAPI, workflowDefinitionId, creator, owner, groupIds, definitionAttrsAPI);
		return result;
	}
	
	@Override
	public WorkflowInstanceAPI createWorkflowInstance(WorkflowDefinitionAPI workflowDefinitionAPI, String creator, String owner, WorkflowGroupIdsAPI groupIds, WorkflowDefinitionAttrsAPI definitionAttributes) {
		// Builds the instance from a definition object passed in the call, not from a stored
		// definition id; it maps to the client's ByDefinitionAPI method.
		WorkflowInstanceAPI result = workflowManager.createWorkflowInstanceByDefinitionAPI(workflowLoginAPI, workflowDefinitionAPI, creator, owner, groupIds, definitionAttributes);
		return result;
	}

	@Override
	public WorkflowInstanceAPI getWorkflowInstanceById(Long workflowInstanceId) {
		WorkflowInstanceAPI result = workflowManager.getWorkflowInstanceById(workflowLoginAPI, workflowInstanceId);
		return result;
	}
	
	@Override
	public List<WorkflowInstanceAPI> getWorkflowInstanceByIds(List<Long> workflowInstanceIds) {
		// The client's result is returned as it is, so the method can still return null if the
		// client does.
		List<WorkflowInstanceAPI> workflowInstanceAPIs = workflowManager.getWorkflowInstanceByIds(workflowLoginAPI, workflowInstanceIds);
		
		// The check runs after the remote call, so an empty or null id list is still sent. The
		// warning only records the calling thread's stack for diagnosis.
		if (ArrayUtils.isEmpty(workflowInstanceIds)) {
			logger.warn(ExceptionUtil.getCurrentThreadStack("Workflow instances are not defined"));
		}
		return workflowInstanceAPIs;
	}

	@Override
	public Map<Long, WorkflowInstanceAPI> getWorkflowInstanceMapByIds(List<Long> workflowInstanceIds) {
		Map<Long, WorkflowInstanceAPI> workflowInstanceMap = null;
		// Reuses the list lookup above, so the empty-ids warning also fires here;
		// WorkflowManagerUtils then turns the list into a map keyed by instance id.
		List<WorkflowInstanceAPI> workflowInstanceAPIs = getWorkflowInstanceByIds(workflowInstanceIds);
		workflowInstanceMap = WorkflowManagerUtils.getWorkflowInstanceMap(workflowInstanceAPIs);
		return workflowInstanceMap;
	}

	@Override
	public WorkflowStateResponseAPI updateWorkflowInstance(WorkflowInstanceAPI workflowInstanceAPI) {
		WorkflowStateResponseAPI result = workflowManager.updateWorkflowInstance(workflowLoginAPI, workflowInstanceAPI);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowInstances(List<WorkflowInstanceAPI> workflowInstancesAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateWorkflowInstances(workflowLoginAPI, workflowInstancesAPI);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI start(Long workflowInstanceId) {
		// Wraps the single id in a one-element list because the client's start only takes lists.
		List<WorkflowStateResponseAPI> result = workflowManager.start(workflowLoginAPI, Arrays.asList(workflowInstanceId));
		// Assumes the client returns at least one response: a null result throws
		// NullPointerException and an empty one throws IndexOutOfBoundsException.
		// resetInstanceById, by contrast, returns null.
		return result.get(0);
	}
	
	@Override
	public List<WorkflowStateResponseAPI> start(List<Long> workflowInstanceIds) {
		List<WorkflowStateResponseAPI> result = workflowManager.start(workflowLoginAPI, workflowInstanceIds);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> startWorkflow(List<WorkflowGroupAPI> workflowGroups, boolean startWithoutAssignments) {
		// When startWithoutAssignments is true it is passed on to the client unchanged; this class
		// does no assignment checks of its own.
		List<WorkflowStateResponseAPI> result = workflowManager.startWorkflow(workflowLoginAPI, workflowGroups, startWithoutAssignments);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI finishInstanceById(Long workflowInstanceId) {
		WorkflowStateResponseAPI result = workflowManager.finishInstanceById(workflowLoginAPI, workflowInstanceId);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> finishInstanceById(List<Long> workflowInstanceIds) {
		// Unlike the other list methods, this one makes one remote call per id, in order. The
		// results follow the input order, and an exception part-way leaves the earlier instances
		// already finished on the server.
		List<WorkflowStateResponseAPI> result = Lists.newArrayList();
		for (Long id : workflowInstanceIds) {
			result.add(workflowManager.finishInstanceById(workflowLoginAPI, id));
		}
		return result;
		
	}
	
	@Override
	public WorkflowStateResponseAPI resetInstanceById(Long workflowInstanceId, WorkflowInstanceResetOptionsAPI workflowInstanceResetOptionsAPI) {
		WorkflowStateResponseAPI result = null;
		// ImmutableList.of rejects null elements, so a null instance id throws
		// NullPointerException here before any remote call.
		List<WorkflowStateResponseAPI> responses = workflowManager.resetInstanceById(workflowLoginAPI, ImmutableList.of(workflowInstanceId), workflowInstanceResetOptionsAPI);
		// A null or empty response list yields null rather than an exception. For example, if the
		// client returns [r1], the method returns r1.
		if (!ArrayUtils.isEmpty(responses)) {
			result = responses.get(0);
		}
		return result;
	}
	
	@Override
	public WorkflowStateResponseAPI cancelInstanceById(Long workflowInstanceId, WorkflowConditionAPI conditionAPI) {
		WorkflowStateResponseAPI result = null;
		// Same single-id wrapping as resetInstanceById, with the same NullPointerException for a
		// null id and the same null result for an empty response.
		List<WorkflowStateResponseAPI> responses = workflowManager.cancelInstanceById(workflowLoginAPI, ImmutableList.of(workflowInstanceId), conditionAPI);
		if (!ArrayUtils.isEmpty(responses)) {
			result = responses.get(0);
		}
		return result;
	}	
	
	@Override
	public List<WorkflowStateResponseAPI> cancelInstanceById(List<Long> workflowInstanceId, WorkflowConditionAPI conditionAPI) {
		List<WorkflowStateResponseAPI> responses = workflowManager.cancelInstanceById(workflowLoginAPI, workflowInstanceId, conditionAPI);
		return responses;
	}

	@Override
	public List<WorkflowStateResponseAPI> resetInstancesById(List<Long> workflowInstanceIds, WorkflowInstanceResetOptionsAPI workflowInstanceResetOptionsAPI) {
		// The plural method calls the same client method as the single-id form above but returns
		// the whole response list without picking an element.
		List<WorkflowStateResponseAPI> responses = workflowManager.resetInstanceById(workflowLoginAPI, workflowInstanceIds, workflowInstanceResetOptionsAPI);
		return responses;

	}

	@Override
	public WorkflowStateResponseAPI setStartPermission(Long workflowInstanceId, WorkflowPermission workflowPermission) {
		WorkflowStateResponseAPI result = workflowManager.setStartPermission(workflowLoginAPI, workflowInstanceId, workflowPermission);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI startInstance(WorkflowInstanceAPI workflowInstanceAPI) {
		WorkflowStateResponseAPI result = workflowManager.startInstance(workflowLoginAPI, workflowInstanceAPI);
		return result;
	}

	@Override
	public List<WorkflowStateResponseForGangsAPI> finish(List<Long> gangsIds, String actorId) {
		// The gangs are finished on behalf of the given actor id; the overload with only gang ids
		// calls the client's actor-less finish instead.
		List<WorkflowStateResponseForGangsAPI> result = workflowManager.finish(workflowLoginAPI, gangsIds, actorId);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseForGangsAPI> finish(List<Long> gangsIds, Long actorId) {
		// A null Long stays null rather than becoming text, so finish(ids, (Long) null) behaves
		// like finish(ids, (String) null); for example 42L becomes "42".
		String strActorId = actorId == null ? null : String.valueOf(actorId);
		List<WorkflowStateResponseForGangsAPI> result = finish(gangsIds, strActorId);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseForGangsAPI> finish(List<Long> gangsIds) {
		List<WorkflowStateResponseForGangsAPI> result = workflowManager.finish(workflowLoginAPI, gangsIds);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI reject(List<Long> gangsIds, String actorId) {
		WorkflowStateResponseAPI result = workflowManager.reject(workflowLoginAPI, gangsIds, actorId);
		return result;
	}
	
	@Override
	public WorkflowStateResponseAPI reject(List<Long> gangsIds, Long actorId) {
		// Same conversion as in finish: null stays null, and 7L is sent as "7".
		String strActorId = actorId == null ? null : String.valueOf(actorId);
		WorkflowStateResponseAPI result = reject(gangsIds, strActorId);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI reject(List<Long> gangsIds) {
		// The actor-less client overload; no actor id is passed at all, not even a null one.
		WorkflowStateResponseAPI result = workflowManager.reject(workflowLoginAPI, gangsIds);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> rejectWorkflowGroups(List<WorkflowGroupAPI> workflowGroupsAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.rejectWorkflowGroups(workflowLoginAPI, workflowGroupsAPI);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> decline(WorkflowDeclineTaskAPI declineTask) {
		// Passes the complete decline request through; the gang-and-actor overload below builds
		// one of these and calls this method.
		List<WorkflowStateResponseAPI> result = workflowManager.decline(workflowLoginAPI, declineTask);
		return result;		
	}
	
	@Override
	public WorkflowStateResponseAPI decline(List<Long> gangsIds, Long actorId) {
		WorkflowStateResponseAPI result = null;
		// As in finish and reject, a null actorId stays null. The three trailing arguments of the
		// factory are left null.
		WorkflowDeclineTaskAPI declineTask = WorkflowDeclineTaskAPI.newDeclineTaskByLinguist(gangsIds, actorId == null ? null : String.valueOf(actorId), null, null, null);
		List<WorkflowStateResponseAPI> responses = decline(declineTask);
		// Only the first response is kept; an empty or null list gives null.
		if (!ArrayUtils.isEmpty(responses)) {
			result = responses.get(0);			
		} 
		return result;
	}

	@Override
	public List<WorkflowTaskDescriptorAPI> getWorkflowTasks(String owner, WorkflowTaskSearchAPI taskSearch) {
		List<WorkflowTaskDescriptorAPI> result = workflowManager.getWorkflowTasks(workflowLoginAPI, owner, taskSearch);
		return result;
	}
	
	@Override
	public Map<Long, Map<String, WorkflowTaskDescriptorAPI>> getWorkflowTasksMap(String owner, WorkflowTaskSearchAPI taskSearch) {				
		// Two-level map: workflow instance id, then step reference name, then the task descriptor.
		// For example, tasks (5,"translate"), (5,"review") and (7,"translate") give
		// {5:{translate,review}, 7:{translate}}.
		DoubleMap<Long, String, WorkflowTaskDescriptorAPI> workflowInstanceIdToTaskDescriptorMap = DoubleMaps.newDoubleMap();		
	    List<WorkflowTaskDescriptorAPI> workflowTasksList = getWorkflowTasks(owner, taskSearch);
		// A null task list skips filling, so the caller receives an empty map rather than null.
		if (workflowTasksList != null) {
			for (WorkflowTaskDescriptorAPI workflowTaskDescriptorAPI : workflowTasksList) {
				workflowInstanceIdToTaskDescriptorMap.put(
						workflowTaskDescriptorAPI.getWorkflowInstanceId(),
						workflowTaskDescriptorAPI.getReferenceName(),
						workflowTaskDescriptorAPI
				);
			}
		}

		// Converts the DoubleMap into the nested Map form the interface declares.
		return workflowInstanceIdToTaskDescriptorMap.asMap();
	}
	
	@Override
	public List<WorkflowTaskDescriptorAPI> getActorPendingTasks(WorkflowActorSearchAPI actor, String owner) {
		List<WorkflowTaskDescriptorAPI> result = null;
		// The three actor task helpers build the same search and differ only in task type: PENDING
		// here, ACTIVE and FINISHED below. Other search fields keep their defaults.
		WorkflowTaskSearchAPI taskSearch = new WorkflowTaskSearchAPI();
		taskSearch.setActorSearch(actor);
		taskSearch.setTaskType(WorkflowTaskType.PENDING);
		result = workflowManager.getWorkflowTasks(workflowLoginAPI, owner, taskSearch);
		return result;
	}
	
	@Override
	public List<WorkflowTaskDescriptorAPI> getActorActiveTasks(WorkflowActorSearchAPI actor, String owner) {
		List<WorkflowTaskDescriptorAPI> result = null;
		WorkflowTaskSearchAPI taskSearch = new WorkflowTaskSearchAPI();
		taskSearch.setActorSearch(actor);
		// Active tasks of this actor, in contrast to getActiveTasks further down, which queries by
		// instance ids and takes no actor.
		taskSearch.setTaskType(WorkflowTaskType.ACTIVE);
		result = workflowManager.getWorkflowTasks(workflowLoginAPI, owner, taskSearch);
		return result;
	}

	@Override
	public List<WorkflowTaskDescriptorAPI> getActorFinishedTasks(WorkflowActorSearchAPI actor, String owner) {
		List<WorkflowTaskDescriptorAPI> result = null;
		WorkflowTaskSearchAPI taskSearch = new WorkflowTaskSearchAPI();
		taskSearch.setActorSearch(actor);
		// Finished tasks, with the actor search and owner passed exactly as in the pending and
		// active variants.
		taskSearch.setTaskType(WorkflowTaskType.FINISHED);
		result = workflowManager.getWorkflowTasks(workflowLoginAPI, owner, taskSearch);
		return result;
	}
	
	@Override
	public List<WorkflowActiveTasksDescriptorAPI> getActiveTasks(List<Long> workflowInstancesIds) {
		// Null group search and null step name mean only the instance id list restricts the query;
		// the four-argument overload below fills them in.
		List<WorkflowActiveTasksDescriptorAPI> results = workflowManager.getActiveTasks(workflowLoginAPI, null ,null, workflowInstancesIds);		
		return results;
	}

	@Override
	public Map<Long, WorkflowActiveTasksDescriptorAPI> getActiveTasksAsMap(List<Long> workflowInstancesIds) {
		Map<Long, WorkflowActiveTasksDescriptorAPI> results = null;
		// Same query as getActiveTasks(List), re-keyed by workflow instance id.
		List<WorkflowActiveTasksDescriptorAPI> taskDescriptors = workflowManager.getActiveTasks(workflowLoginAPI, null, null, workflowInstancesIds);
		
		// Both branches produce a non-null map, so callers never get null here even when the
		// client returns null.
		if (taskDescriptors != null) {
			results = new HashMap<>();
			for (WorkflowActiveTasksDescriptorAPI workflowActiveTasksDescriptorAPI : taskDescriptors) {
				// HashMap.put keeps the last descriptor when two share an instance id.
				results.put(workflowActiveTasksDescriptorAPI.getWorkflowInstanceId(), workflowActiveTasksDescriptorAPI);
			}
		} else {
			// Equivalent to the HashMap created in the other branch; it only covers the case where
			// the client returns null.
			results = Maps.newHashMap();
		}
		return results;
	}

	@Override
	public WorkflowActiveTasksDescriptorAPI getActiveTasks(Long workflowInstanceId) {
		WorkflowActiveTasksDescriptorAPI result = null;
		// A mutable one-element list built by hand; a null instance id is accepted here, unlike
		// the ImmutableList wrappers used by reset and cancel.
		List<Long> workflowInstancesIds = new ArrayList<>();
		workflowInstancesIds.add(workflowInstanceId);
		List<WorkflowActiveTasksDescriptorAPI> list = workflowManager.getActiveTasks(workflowLoginAPI, null, null, workflowInstancesIds);
		// Null or empty results give null; otherwise only the first descriptor is returned even if
		// more come back.
		if (list != null && !list.isEmpty()) {
			result =  list.get(0);
		}
		return result;
	}
	
	@Override
	public List<WorkflowActiveTasksDescriptorAPI> getActiveTasks(List<Long> workflowInstancesIds, WorkflowGroupSearchAPI groups, String stepName) {
		List<WorkflowActiveTasksDescriptorAPI> results = workflowManager.getActiveTasks(workflowLoginAPI, groups, stepName, workflowInstancesIds);		
		return results;
		
	}

	@Override
	public List<WorkflowStateResponseAPI> reopen(List<Long> workflowInstanceIds) {
		List<WorkflowStateResponseAPI> result = workflowManager.reopen(workflowLoginAPI, workflowInstanceIds);
		return result;
	}

	@Override
	public List<WorkflowBaseIdsAPI> getWorkflowIds(WorkflowSearchAPI searchAPI) {
		List<WorkflowBaseIdsAPI> results = workflowManager.getWorkflowIds(workflowLoginAPI, searchAPI);		
		return results;
	}
	
	@Override
	public boolean declineByStepReference(WorkflowStepReferenceIdsSearchAPI stepIds, String actorId) {
		// Returns the client's boolean as is; this class attaches no further meaning to it.
		boolean result = workflowManager.declineByStepReference(workflowLoginAPI, stepIds, actorId);
		return result;
	}

	@Override
	public boolean declineByStepReference(WorkflowStepReferenceIdsSearchAPI stepIds, Long actorId) {
		// As in finish and reject, a null actorId stays null before delegating.
		String actorIdStr = actorId == null ? null : String.valueOf(actorId);		
		boolean result = workflowManager.declineByStepReference(workflowLoginAPI, stepIds, actorIdStr);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> changeWorkflowInstance(WorkflowInstanceEditorAPI workflowInstanceEditorAPI, List<Long> workflowInstanceIds, WorkflowIdsSearchAPI groupSearch) {
		List<WorkflowStateResponseAPI> responses = workflowManager.changeWorkflowInstance(workflowLoginAPI, workflowInstanceEditorAPI, workflowInstanceIds, groupSearch);
		return responses;		
	}

	@Override
	public List<WorkflowDefinitionStepDescriptorAPI> getAvailableWorkflowSteps(List<Long> workflowInstanceIds) {
		List<WorkflowDefinitionStepDescriptorAPI> result = workflowManager.getAvailableWorkflowSteps(workflowLoginAPI, workflowInstanceIds);
		return result;
	}
	
	@Override
	public List<WorkflowStepsDescriptorAPI> getStepsDescriptorsList(List<Long> workflowInstanceIds) {
		List<WorkflowStepsDescriptorAPI> workflowStepsDescriptors = null;
		// Instance ids are wrapped in a WorkflowIdsSearchAPI so that all step descriptor lookups
		// go through the single getStepsDescriptorsList(idsSearch) method.
		WorkflowIdsSearchAPI idsSearch = WorkflowIdsSearchAPI.newIdsSearchForInstanceIds(workflowInstanceIds);
		workflowStepsDescriptors = getStepsDescriptorsList(idsSearch);
		return workflowStepsDescriptors;
	}
	
	@Override
	public Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> getStepsDescriptors(List<Long> workflowInstanceIds) {
		Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> stepsMap = null;
		WorkflowIdsSearchAPI idsSearch = WorkflowIdsSearchAPI.newIdsSearchForInstanceIds(workflowInstanceIds);
		List<WorkflowStepsDescriptorAPI> workflowStepsDescriptors = getStepsDescriptorsList(idsSearch);
		// WorkflowStepsDescriptorsConverter reshapes the flat descriptor list into a map of step
		// descriptors keyed by a Long.
		stepsMap = WorkflowStepsDescriptorsConverter.convert(workflowStepsDescriptors);
		return stepsMap;
	}
	
	@Override
	public List<WorkflowStepsDescriptorAPI> getStepsDescriptorsList(WorkflowIdsSearchAPI idsSearch) {		
		// The client returns a wrapper object; this method needs it to be non-null, since getSteps
		// is called on it directly.
		WorkflowStepsDescriptorResponseAPI result = workflowManager.getStepsDescriptors(workflowLoginAPI, idsSearch);
		List<WorkflowStepsDescriptorAPI> workflowStepsDescriptors = result.getSteps();				
		return workflowStepsDescriptors;
	}
	
	@Override
	public Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> getStepsDescriptorsMap(WorkflowIdsSearchAPI idsSearch) {
		Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> stepsMap = null;		
		List<WorkflowStepsDescriptorAPI> workflowStepsDescriptors = getStepsDescriptorsList(idsSearch);
		// Same conversion as getStepsDescriptors, but for callers that already built their own ids
		// search.
		stepsMap = WorkflowStepsDescriptorsConverter.convert(workflowStepsDescriptors);
		return stepsMap;
	}
	
	@Override
	public Map<Long, List<String>> getOnlineTranslationStepReferences(List<Long> workflowInstanceIds) {
		// Always non-null; an instance appears only if the converted step map has a non-null list
		// for it.
		Map<Long, List<String>> stepNamesMap = new HashMap<>();
		Map<Long, List<WorkflowDefinitionStepDescriptorAPI>> stepsMap = getStepsDescriptors(workflowInstanceIds);
		
		if (stepsMap != null) {
			for (Long workflowInstanceId : stepsMap.keySet()) {
				List<WorkflowDefinitionStepDescriptorAPI> stepDescriptorsList = stepsMap.get(workflowInstanceId);
				
				// Instances with a null descriptor list are left out of the result entirely, while
				// instances with no online translation steps get an empty list.
				if (stepDescriptorsList != null) {
					List<String> stepNamesList = new ArrayList<>();
					for(WorkflowDefinitionStepDescriptorAPI stepDescriptor: stepDescriptorsList) {
						// Only steps whose reference type is ONLINE_TRANSLATION count. For
						// example, steps [translate: ONLINE_TRANSLATION, review: another type] for
						// instance 5 give {5:["translate"]}, using each step's reference name.
						if (stepDescriptor.getStepReference().getType() == WorkflowStepType.ONLINE_TRANSLATION) {
							stepNamesList.add(stepDescriptor.getReferenceName());
						}
					}
					stepNamesMap.put(workflowInstanceId,  stepNamesList);
				}
			}
		}
		return stepNamesMap;
	}

	@Override
	public WorkflowDefinitionDescriptorAPI createWorkflowDefinitionByWorkfowInstanceId(Long workflowInstanceId, String creator, String owner) {
		WorkflowDefinitionDescriptorAPI result = workflowManager.createWorkflowDefinitionByWorkfowInstanceId(workflowLoginAPI, workflowInstanceId, creator, owner);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI setWorkflowStepsActivity(Long workflowInstanceId, List<WorkflowStepActivityAPI> workflowStepsActivity) {
		WorkflowStateResponseAPI result = workflowManager.setWorkflowStepsActivity(workflowLoginAPI, workflowInstanceId, workflowStepsActivity);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> unassignActor(Set<Long> workflowInstanceIds, WorkflowActorAPI actorAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.unassignActor(workflowLoginAPI, workflowInstanceIds, actorAPI);
		
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> closeWorkflowByGroupIds(Set<Long> groupIds) {
		List<WorkflowStateResponseAPI> result = workflowManager.closeWorkflowByGroupIds(workflowLoginAPI, groupIds);
		return result;
	}

	@Override
	public List<Long> getStrickenWorkflowIds(Collection<Long> workflowInstanceIds) {
		List<Long> result = null;
		WorkflowSearchAPI workflowSearchAPI = new WorkflowSearchAPI();
		// Asks the client only for stricken workflows among the given instance ids.
		workflowSearchAPI.setStricken(true);
		// WorkflowSearchUtils turns the plain id collection into the base-ids structure the search
		// object expects.
		workflowSearchAPI.setWorkflowBaseIds(WorkflowSearchUtils.prepareWorkflowBaseIds(workflowInstanceIds));
		
		List<WorkflowBaseIdsAPI> workflowBaseIds = workflowManager.getWorkflowIds(workflowLoginAPI, workflowSearchAPI);
		// A list is returned only when ArrayUtils.isSize1 accepts the response and its entry has
		// non-null base ids. Every other outcome, including a null response, returns null, not an
		// empty list.
		if (ArrayUtils.isSize1(workflowBaseIds) && workflowBaseIds.get(0).getBaseIds() != null) {
			result = new ArrayList<>();
			// The ids are copied into a new ArrayList, so the caller gets a list separate from the
			// response object.
			result.addAll(workflowBaseIds.get(0).getBaseIds());
		}
		
		return result;
	}

	@Override
	public List<WorkflowGroupAPI> getWorkflowGroups(WorkflowGroupSearchAPI searchAPI) {
		// Default options: WorkflowGroupSearchOptionsAPI.empty() is used, so all three overloads
		// end in the same client call.
		WorkflowGroupSearchOptionsAPI searchOptions = WorkflowGroupSearchOptionsAPI.empty();
		List<WorkflowGroupAPI> result = getWorkflowGroups(searchAPI, searchOptions);
		return result;
	}
	
	@Override
	public List<WorkflowGroupAPI> getWorkflowGroups(WorkflowGroupSearchAPI searchAPI, WorkflowGroupMatchType groupMatchType) {
		// The caller's match type is used, with the second option fixed to false.
		WorkflowGroupSearchOptionsAPI searchOptions = WorkflowGroupSearchOptionsAPI.of(groupMatchType, false);
		List<WorkflowGroupAPI> result = getWorkflowGroups(searchAPI, searchOptions);
		return result;
	}

	@Override
	public List<WorkflowGroupAPI> getWorkflowGroups(WorkflowGroupSearchAPI searchAPI, WorkflowGroupSearchOptionsAPI searchOptionsAPI) {
		WorkflowGroupsResponseAPI response = workflowManager.getWorkflowGroups(workflowLoginAPI, searchAPI, searchOptionsAPI);
		// A null response gives null, so callers must handle null as well as an empty list.
		List<WorkflowGroupAPI> workflowGroups = response != null ? response.getWorkflowGroups() : null;
		return workflowGroups;
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowGroups(List<WorkflowGroupAPI> workflowGroupsAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateWorkflowGroups(workflowLoginAPI, workflowGroupsAPI);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> finishWorkflowGroups(List<WorkflowGroupAPI> workflowGroupsAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.finishWorkflowGroups(workflowLoginAPI, workflowGroupsAPI);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowGangs(List<Long> gangIds, WorkflowUpdateGangAPI updateGang) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateWorkflowGangs(workflowLoginAPI, gangIds, updateGang);		
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowSteps(WorkflowUpdateStepAPI updateStep) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateWorkflowSteps(workflowLoginAPI, updateStep);		
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowInstanceById(List<Long> instanceIds, WorkflowUpdateInstanceAPI updateInstance) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateWorkflowInstanceById(workflowLoginAPI, instanceIds, updateInstance);		
		return result;
	}

	@Override
	public boolean updateActivity(WorkflowActivityUpdateAPI workflowActivityUpdate) {
		boolean result = workflowManager.updateActivity(workflowLoginAPI, workflowActivityUpdate);		
		return result;
	}

	@Override
	public WorkflowActorsResponseAPI getActors(WorkflowIdsSearchAPI idsSearcgAPI, WorkflowActorTaskSearchAPI actorSearchAPI) {
		// Both search objects are passed as received, so either may be null if the client accepts
		// that.
		WorkflowActorsResponseAPI workflowActorsResponseAPI = workflowManager.getActors(workflowLoginAPI, idsSearcgAPI, actorSearchAPI);
		return workflowActorsResponseAPI;
	}

	@Override
	public List<WorkflowStepReferenceAPI> getWorkflowStepsReferences(WorkflowStepReferenceSearchAPI searchAPI) {
		List<WorkflowStepReferenceAPI> result = workflowManager.getWorkflowStepsReferences(workflowLoginAPI, searchAPI);
		return result;
	}

	@Override
	public Long createOrUpdateWorkflowStepReference(WorkflowStepReferenceAPI workflowStepReference) {
		Long result = workflowManager.createOrUpdateWorkflowStepReference(workflowLoginAPI, workflowStepReference);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> setWorkflowState(WorkflowStateAPI state) {
		List<WorkflowStateResponseAPI> result = workflowManager.setWorkflowState(workflowLoginAPI, state);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> finishWorkflow(WorkflowIdsSearchAPI groupSearchAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.finishWorkflow(workflowLoginAPI, groupSearchAPI);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> acceptTask(WorkflowAcceptTaskAPI acceptTask) {
		List<WorkflowStateResponseAPI> result = workflowManager.acceptTask(workflowLoginAPI, acceptTask);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> moveForward(WorkflowIdsSearchAPI searchAPI, WorkflowMoveForwardAPI moveForward) {
		List<WorkflowStateResponseAPI> result = workflowManager.moveForward(workflowLoginAPI, searchAPI, moveForward);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> moveBackward(WorkflowIdsSearchAPI searchAPI, boolean concurrentEnabled) {
		List<WorkflowStateResponseAPI> result = workflowManager.moveBackward(workflowLoginAPI, searchAPI, concurrentEnabled);
		return result;
	}
	
	@Override
	public List<WorkflowInstanceBaseAPI> searchWorkflowInstances(WorkflowSearchAPI searchAPI) {
		List<WorkflowInstanceBaseAPI> result = workflowManager.searchWorkflowInstances(workflowLoginAPI, searchAPI);
		// Unlike most methods here, a null client result is turned into an empty mutable list, so
		// callers can iterate without a null check.
		if(result == null) {
			result = Lists.newArrayList();
		}
		return result;
	}
	
	@Override
	public WorkflowInstancesResponseAPI getWorkflowInstancesByGroupIds(WorkflowIdsSearchAPI idsSearch, WorkflowInstanceSearchOptionsAPI options) {
		WorkflowInstancesResponseAPI result = workflowManager.getWorkflowInstancesByGroupIds(workflowLoginAPI, idsSearch, options);
		return result;
	}
	
	@Override
	public List<WorkflowGangStatisticsAPI> getWorkflowGangStatistics(WorkflowGroupSearchAPI searchAPI) {
		List<WorkflowGangStatisticsAPI> result = workflowManager.getWorkflowGangStatistics(workflowLoginAPI, searchAPI);
		return result;
	}

	@Override
	public DoubleMapWithMap<WorkflowActorAPI, WorkflowGangStatisticsLanguageStepKey, WorkflowGangStatisticsStateKey, Long> getWorkflowGangStatisticsPerUserAndLanguageMap(WorkflowGroupSearchAPI searchAPI) {
		// Three-level structure: actor, then (sub-language id, step name), then (active flag,
		// status), mapping to the instance count.
		DoubleMapWithMap<WorkflowActorAPI, WorkflowGangStatisticsLanguageStepKey, WorkflowGangStatisticsStateKey, Long> statisticsPerUserAndLanguageDoubleMap = DoubleMaps.newDoubleMapWithMap();
		List<WorkflowGangStatisticsAPI> result = workflowManager.getWorkflowGangStatistics(workflowLoginAPI, searchAPI);
		
		// A null or empty statistics list makes the method return null, not the empty structure
		// created above.
		if (ArrayUtils.isNotEmpty(result)) {
			for (WorkflowGangStatisticsAPI workflowGangStatisticsAPI : result) {
				
				WorkflowActorAPI actorAPI = workflowGangStatisticsAPI.getActorAPI();
				String langaugeIdStr = workflowGangStatisticsAPI.getSubLanguageId();
				// The sub-language id arrives as text and is parsed as a Long. A non-numeric or
				// null value throws NumberFormatException and stops the whole build; for example
				// "12" becomes 12L.
				Long languageId = Long.parseLong(langaugeIdStr);
				String stepName = workflowGangStatisticsAPI.getStepName();
				WorkflowGangStatisticsLanguageStepKey langAndStepKey = new WorkflowGangStatisticsLanguageStepKey(languageId, stepName);
				WorkflowStatus status = workflowGangStatisticsAPI.getStatus();
				Boolean active = workflowGangStatisticsAPI.getActive();
				// The state key pairs the active flag with the status, so active and inactive
				// entries with the same status are kept apart.
				WorkflowGangStatisticsStateKey stateKey = new WorkflowGangStatisticsStateKey(active, status);
				
				// For example, actor A, sub-language "12", step "translate", active true, status S
				// and count 3 give A → (12,"translate") → (true,S) → 3.
				statisticsPerUserAndLanguageDoubleMap.put(actorAPI, langAndStepKey, stateKey, workflowGangStatisticsAPI.getInstancesNumber());
			}
		} else {
			// Empty results are signalled with null, so callers must check for null before reading
			// the structure.
			statisticsPerUserAndLanguageDoubleMap = null;
		}
		
		return statisticsPerUserAndLanguageDoubleMap;
	}

	@Override
	public List<WorkflowStateResponseAPI> deleteActor(WorkflowDeleteActorAPI deleteActor) {
		List<WorkflowStateResponseAPI> result = workflowManager.deleteActor(workflowLoginAPI, deleteActor);
		return result;
	}

	@Override
	public List<WorkflowStateResponseAPI> updateGroupTaskPriorities(WorkflowUpdateGroupTaskAPI updateGroupTaskAPI) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateGroupTaskPriorities(workflowLoginAPI, updateGroupTaskAPI);
		return result;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> updateGangsTimeTracking(List<WorkflowGangTimeTrackingAPI> timeTrackingUpdates) {
		List<WorkflowStateResponseAPI> result = workflowManager.updateGangsTimeTracking(workflowLoginAPI, timeTrackingUpdates);
		return result;
	}

	@Override
	public WorkflowAssigneeSearchResultAPI getWorkflowAssignee(WorkflowAssigneeSearchAPI searchAPI) {
		WorkflowAssigneeSearchResultAPI result = workflowManager.getWorkflowAssignee(workflowLoginAPI, searchAPI);
		return result;
	}

	@Override
	public List<WorkflowStepTemplateResultAPI> getDistinctWorkflowStep(WorkflowStepTemplateAPI searchAPI) {
		// The interface method has a singular name, while the client method it calls is the plural
		// getDistinctWorkflowSteps.
		List<WorkflowStepTemplateResultAPI> result = workflowManager.getDistinctWorkflowSteps(workflowLoginAPI, searchAPI);
		return result;
	}

	@Override
	public WorkflowStateResponseAPI setAssignment(WorkflowAssignmentAPI workflowAssignment) {
		WorkflowStateResponseAPI result = workflowManager.setAssignment(workflowLoginAPI, workflowAssignment);
		return result;
	}

	@Override
	public List<WorkflowUserResponseAPI> getWorkflowAllUserAssignee(WorkflowAssigmentActorAPI searchAPI) {
		List<WorkflowUserResponseAPI> workflowAllUserAssignee = workflowManager.getWorkflowAllUserAssignee(workflowLoginAPI,
				searchAPI);
		return workflowAllUserAssignee;
	}

	@Override
	public List<WorkflowStepBaseAPI> getLastWorkflowSteps(WorkflowSearchAPI searchAPI) {
		List<WorkflowStepBaseAPI> result = workflowManager.getLastWorkflowSteps(workflowLoginAPI, searchAPI);
		return result;
	}

	@Override
	public WorkflowMessageResponseAPI getWorkflowMessageTasks(WorkflowMessageRequestAPI requestAPI) {
		
		WorkflowMessageResponseAPI result = workflowManager.getWorkflowMessageTasks(workflowLoginAPI, requestAPI);
		return result;
	}

	@Override
	public String getURL() {
		// The URL this instance was built with. It can differ from the one the shared client was
		// created from, because that client is made only once.
		return workflowServiceUrl;
	}
	
	@Override
	public WorkflowLoginAPI getWorkflowLoginAPI() {
		// The same login object sent with every client call from this instance.
		return workflowLoginAPI;
	}

	@Override
	public WorkflowGroupLspPathsAPI getLspPathIds(WorkflowActorAPI actorAPI, List<WorkflowTaskType> taskTypes) {
		// The task types list is passed on unchanged; this class does not filter or check it.
		WorkflowGroupLspPathsAPI result = workflowManager.getLspPathIds(workflowLoginAPI, actorAPI, taskTypes);
		return result;
	}

	@Override
	public WorkflowLinguistAccessResponseAPI checkLinguistAccess(WorkflowLinguistAccessAPI requestAPI) {

		WorkflowLinguistAccessResponseAPI linguistAccess = workflowManager.checkLinguistAccess(workflowLoginAPI,
				requestAPI);

		return linguistAccess;
	}

	@Override
	public boolean recalculateAutoDueDate(List<Long> workflowInstanceIds,
			WorkflowDefinitionAttrsAPI workflowDefinitionnAttrsAPI) {

		// The client's boolean result is passed straight back; this class does not interpret it.
		boolean autoDueDateResponse = workflowManager.recalculateAutoDueDate(workflowLoginAPI, workflowInstanceIds,
				workflowDefinitionnAttrsAPI);

		return autoDueDateResponse;
	}
	
	@Override
	public List<WorkflowStateResponseAPI> restartWorkflow(List<Long> workflowInstanceIds, WorkflowInstanceRestartOptionsAPI workflowRestartOptionAPI) {

		// Restart options go to the client together with the instance ids, and the per-instance
		// responses come back unchanged.
		List<WorkflowStateResponseAPI> restartResponse = workflowManager.restartWorkflow(workflowLoginAPI, workflowInstanceIds,
				workflowRestartOptionAPI);

		return restartResponse;
	}

	@Override
	public List<WorkflowStepDueDateAPI> getWorkflowStepsToDueDateUpdate(Set<Long> workflowInstanceIds) {
		// Takes a Set, so duplicate instance ids have already been removed before the request is
		// made.
		List<WorkflowStepDueDateAPI> workflowStepsDueDateAPI = workflowManager.getWorkflowStepsToDueDateUpdate(workflowLoginAPI, workflowInstanceIds);
		return workflowStepsDueDateAPI;
	}

	@Override
	public List<WorkflowStateResponseAPI> updateWorkflowStepsDueDate(List<WorkflowStepUpdateDueDateAPI> workflowStepsUpdateDueDateAPI,
			List<Long> workflowInstanceIds) {
		List<WorkflowStateResponseAPI> workflowStateResponseAPI = workflowManager.updateWorkflowStepsDueDate(workflowLoginAPI, workflowStepsUpdateDueDateAPI, workflowInstanceIds);
		return workflowStateResponseAPI;
	}

	@Override
	public List<WorkflowGangAPI> getWorkflowGangsForJob(String projectId, Long jobId, String actorId, ActorType actorType) {
		// The job, target-language and project variants below differ only in which scope value
		// they forward alongside actor id and type.
		List<WorkflowGangAPI> workflowGangsAPI = workflowManager.getWorkflowGangsForJob(workflowLoginAPI, projectId, jobId, actorId, actorType);
		return workflowGangsAPI;
	}
	
	@Override
	public List<WorkflowGangAPI> getWorkflowGangsForTargetLanguage(String projectId, String targetLanguage, String actorId, ActorType actorType) {
		List<WorkflowGangAPI> workflowGangsAPI = workflowManager.getWorkflowGangsForTargetLanguage(workflowLoginAPI, projectId, targetLanguage, actorId, actorType);
		return workflowGangsAPI;
	}
	
	@Override
	public List<WorkflowGangAPI> getWorkflowGangsForProject(String projectId, String actorId, ActorType actorType) {
		List<WorkflowGangAPI> workflowGangsAPI = workflowManager.getWorkflowGangsForProject(workflowLoginAPI, projectId, actorId, actorType);
		return workflowGangsAPI;
	}
	
	@Override
	public boolean updateWorkflowInstancesActivity(WorkflowInstanceUpdateActivityAPI workflowInstanceUpdateActivityAPI) {
		boolean result = workflowManager.updateWorkflowInstancesActivity(workflowLoginAPI, workflowInstanceUpdateActivityAPI);
		return result;
	}

	@Override
	public boolean hasWorkflowsByWorkflowIds(List<Long> workflowIds) {
		// The interface method forwards to the client's hasWorkflowsByIds; the boolean is returned
		// as is.
		boolean result = workflowManager.hasWorkflowsByIds(workflowLoginAPI, workflowIds);
		return result;
	}
}
