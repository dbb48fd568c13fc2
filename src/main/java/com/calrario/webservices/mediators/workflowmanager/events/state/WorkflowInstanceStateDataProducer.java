/*
 * Tracks whether start permission has just been granted between two snapshots of a workflow
 * instance, and finds steps and gangs inside an instance. preparePermissions compares a before and
 * an after instance and stores the result, which getPermissionEnabled later returns, so it must
 * run first for the flag to reflect the current pair. Step lookups build an index from the
 * instance's step list on first use, either by id or by reference name. The index is stored under
 * the instance as key, so later lookups for the same instance skip the rebuild. Gang lookup scans
 * a single step's gangs and keeps no state.
 */
package com.calrario.webservices.mediators.workflowmanager.events.state;

import com.calrario.common.text.ArrayUtils;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

// caches step lookups per workflow instance and tracks whether start permission was granted
class WorkflowInstanceStateDataProducer {

  /**
   * True only when the last preparePermissions call saw permission go from not permitted to
   * permitted; false before any call.
   */
  private boolean permissionEnabled;
  private Map<WorkflowInstanceAPI, Map<Long, WorkflowStepAPI>> mapWorkflowStepByIdByWorkflowInstanceMap = new HashMap<>();
  private Map<WorkflowInstanceAPI, Map<String, WorkflowStepAPI>> mapWorkflowStepByReferenceNameByWorkflowInstanceMap = new HashMap<>();

  void preparePermissions(WorkflowInstanceAPI instanceAPIBefore, WorkflowInstanceAPI instanceAPI) {
    final boolean hasPermissionBefore = instanceAPIBefore.isStartPermitted();
    final boolean hasPermission = instanceAPI.isStartPermitted();
    // Reset first so a true from an earlier pair does not carry over: before=false, after=true
    // gives true; true/true and true/false give false.
    permissionEnabled = false;
    if (!hasPermissionBefore && hasPermission) {
      permissionEnabled = true;
    }
  }

  WorkflowStepAPI obtainStepById(Long stepId, WorkflowInstanceAPI instanceAPI) {
    Map<Long, WorkflowStepAPI> workflowStepByIdMap = mapWorkflowStepByIdByWorkflowInstanceMap.get(instanceAPI);
    // The index is built only when none is stored and the instance has steps; a null instance or
    // empty step list stores nothing, so each later call checks again and returns null.
    if (workflowStepByIdMap == null && (instanceAPI != null && ArrayUtils.isNotEmpty(instanceAPI.getWorkflowSteps()))) {
      // Collectors.toMap throws IllegalStateException if two steps share an id, and then nothing
      // is stored.
      workflowStepByIdMap = instanceAPI.getWorkflowSteps().stream()
          .collect(Collectors.toMap(WorkflowStepAPI::getId, Function.identity()));
      mapWorkflowStepByIdByWorkflowInstanceMap.put(instanceAPI, workflowStepByIdMap);
    }
    // Null when no index exists or the id is not in it.
    final WorkflowStepAPI workflowStepAPI = workflowStepByIdMap == null ? null : workflowStepByIdMap.get(stepId);
    return workflowStepAPI;
  }

  WorkflowStepAPI obtainStepByReferenceName(String referenceName, WorkflowInstanceAPI instanceAPI) {
    Map<String, WorkflowStepAPI> workflowStepByReferenceNameMap = mapWorkflowStepByReferenceNameByWorkflowInstanceMap.get(instanceAPI);
    if (workflowStepByReferenceNameMap == null && (instanceAPI != null && ArrayUtils.isNotEmpty(instanceAPI.getWorkflowSteps()))) {
      // Same build rule as the id index; two steps with the same reference name make toMap throw
      // IllegalStateException.
      workflowStepByReferenceNameMap = instanceAPI.getWorkflowSteps().stream()
          .collect(Collectors.toMap(WorkflowStepAPI::getReferenceName, Function.identity()));
      mapWorkflowStepByReferenceNameByWorkflowInstanceMap.put(instanceAPI, workflowStepByReferenceNameMap);
    }
    final WorkflowStepAPI workflowStepAPI = workflowStepByReferenceNameMap == null ? null : workflowStepByReferenceNameMap.get(referenceName);
    return workflowStepAPI;
  }

  WorkflowGangAPI obtainGangByIdFromStep(Long gangId, WorkflowStepAPI step) {
    WorkflowGangAPI workflowGangAPI = null;
    if (gangId != null && step != null) {
      // Linear scan that stops at the first gang whose id equals gangId by value; a null gangId or
      // step skips it and returns null.
      for (WorkflowGangAPI gangAPI : step.getWorkflowGangs()) {
        if (gangId.equals(gangAPI.getId())) {
          workflowGangAPI = gangAPI;
          break;
        }
      }
    }
    return workflowGangAPI;
  }

  boolean getPermissionEnabled() {
    return permissionEnabled;
  }

}
