/*
 * Collects workflow task notifications into in-memory collections instead of acting on them, so
 * callers can inspect afterwards which events were raised. Each task callback stamps the incoming
 * WorkflowTaskEvent with its WorkflowEvent constant. It then appends the event to a per-actor list
 * obtained through obtainEvents, which keys the shared taskEvents map by actor id and adds a
 * suffix for LSP actors. Step callbacks add the step to one of three sets, and every recording
 * callback also prints a label to standard output. Nothing is ever cleared, so one instance
 * accumulates everything called on it.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calrario.common.text.TextCompareUtils;
import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TestWorkflowOrginBuilder implements IWorkflowTaskEvents {
    /**
     * When true, declined and new-actor notifications are recorded even for inactive tasks;
     * removals ignore this flag and always require an active task.
     */
    private boolean sendEmailsAlsoWhenNotActive;

    /**
     * Maps an actor key to the events recorded for it, in arrival order; the key is null for
     * assignment and added-task events, which HashMap permits, and ends in "_L" for LSP actors.
     */
    private final Map<String, List<WorkflowTaskEvent>> taskEvents = Maps.newHashMap();
    private final List<WorkflowTaskEvent> workflowEvents = Lists.newArrayList();
    private final Set<WorkflowStepAPI> autoActionSteps = Sets.newHashSet();
    private final Set<WorkflowStepAPI> offlineSteps = Sets.newHashSet();
    private final Set<WorkflowStepAPI> deletedSteps = Sets.newHashSet();

    public TestWorkflowOrginBuilder(boolean sendEmailsAlsoWhenNotActive) {
        this.sendEmailsAlsoWhenNotActive = sendEmailsAlsoWhenNotActive;
    }

    /**
     * Returns the live map rather than a copy, so callers see later additions and can alter the
     * recorded state; the set getters below behave the same way.
     */
    public Map<String, List<WorkflowTaskEvent>> getTaskEvents() {
        return taskEvents;
    }

    public Set<WorkflowStepAPI> getAutoActionSteps() {
        return autoActionSteps;
    }

    public Set<WorkflowStepAPI> getOfflineSteps() {
        return offlineSteps;
    }

    @Override
    public void autoActionStepActivated(WorkflowStepAPI step) {
        autoActionSteps.add(step);
        System.out.println("autoActionStepActivated");
    }

    @Override
    public void offlineStepActivated(WorkflowStepAPI step) {
        offlineSteps.add(step);
        System.out.println("offlineStepActivated");
    }

    @Override
    public void taskAssignment(WorkflowTaskEvent task) {
        // Assignments carry no actor, so they share the null key with added tasks.
        List<WorkflowTaskEvent> events = obtainEvents(null, null);
        task.setWorkflowEvent(WorkflowEvent.TASK_ASSIGNMENT);
        events.add(task);
        System.out.println("taskAssignment");
    }

    @Override
    public void taskFromNotActiveToActive(WorkflowTaskEvent task, String actorIdBefore, String actorIdAfter) {
        // Recorded only when TextCompareUtils.equals reports the actor ids before and after as
        // equal; if they differ, nothing is stored.
        if (TextCompareUtils.equals(actorIdBefore, actorIdAfter)) {
            System.out.println("taskFromNotActiveToActive");
            // Keyed by the new actor type; for example actor "7" of type LSP lands under "7_L".
            List<WorkflowTaskEvent> events = obtainEvents(actorIdAfter, task.getNewActorType());
            task.setWorkflowEvent(WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE);
            events.add(task);
        }
    }

    @Override
    public void taskFromActiveToNotActive(WorkflowTaskEvent task, String actorId) {
        List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getNewActorType());
        task.setWorkflowEvent(WorkflowEvent.TASK_ACTIVE_TO_NOT_ACTIVE);
        events.add(task);
        System.out.println("taskFromActiveToNotActive");
    }

    @Override
    public void taskFromActiveToFinish(WorkflowTaskEvent task, String actorId) {
        List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getNewActorType());
        task.setWorkflowEvent(WorkflowEvent.TASK_ACTIVE_TO_FINISH);
        events.add(task);
        System.out.println("taskFromActiveToFinish");
    }

    @Override
    public void taskFromFinishToNotActive(WorkflowTaskEvent task, String actorId) {
        List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getNewActorType());
        task.setWorkflowEvent(WorkflowEvent.TASK_FINISH_TO_NOT_ACTIVE);
        events.add(task);
        System.out.println("taskFromFinishToNotActive");
    }

    @Override
    public void taskFromFinishToActive(WorkflowTaskEvent task, String actorId) {
        List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getNewActorType());
        task.setWorkflowEvent(WorkflowEvent.TASK_FINISH_TO_ACTIVE);
        events.add(task);
        System.out.println("taskFromFinishToActive");
    }

    @Override
    public void taskDeclinedEvent(WorkflowTaskEvent task, String actorId) {
        // With the flag off, a decline on an inactive task is skipped; the list is chosen by the
        // old actor type, whereas most other callbacks use the new one.
        if (sendEmailsAlsoWhenNotActive || task.isActive()) {
            List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getOldActorType());
            task.setWorkflowEvent(WorkflowEvent.TASK_DECLINED);
            events.add(task);
            System.out.println("taskDeclinedEvent");
        }
    }

    @Override
    public void taskNewActorEvent(WorkflowTaskEvent task, String actorId) {
        // Same gate as declines, but keyed by the new actor type.
        if (sendEmailsAlsoWhenNotActive || task.isActive()) {
            List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getNewActorType());
            task.setWorkflowEvent(WorkflowEvent.TASK_NEW_ACTOR);
            events.add(task);
            System.out.println("taskNewActorEvent");
        }
    }

    /**
     * Date changes, whole-instance transitions and cancellations are accepted but record nothing,
     * so they never show up in taskEvents.
     */
    @Override
    public void dueDateChanged(WorkflowTaskEvent taskDueDate) {
    }

    @Override
    public void startDateChanged(WorkflowTaskEvent taskDueDate) {
    }

    @Override
    public void workflowInstanceFinished(Long instanceId) {
    }

    @Override
    public void workflowInstanceCancelled(Long instanceId) {
    }


    @Override
    public void workflowInstanceStarted(Long instanceId) {
    }

    @Override
    public void workflowInstanceNotStarted(Long instanceId) {
    }

    @Override
    public void workflowInstanceReopened(Long instanceId) {
    }

    @Override
    public void taskAdded(WorkflowTaskEvent task) {
        List<WorkflowTaskEvent> events = obtainEvents(null, null);
        task.setWorkflowEvent(WorkflowEvent.TASK_ADDED);
        events.add(task);
        System.out.println("taskAdded");
    }

    @Override
    public void taskRemoved(WorkflowTaskEvent task, String actorId) {
        // Recorded only for active tasks, regardless of sendEmailsAlsoWhenNotActive, and keyed by
        // the old actor type.
        if (task.isActive()) {
            List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getOldActorType());
            task.setWorkflowEvent(WorkflowEvent.TASK_REMOVED);
            events.add(task);
            System.out.println("taskRemoved");
        }
    }

    /**
     * Returns the mutable list for an actor, creating and registering an empty one on first use so
     * callers can append directly. A null actor id skips the suffix step and maps to the null key.
     * Example: ("12", LSP) gives key "12_L", while ("12", null) or any other type gives "12", so
     * one id can own two separate lists.
     */
    public List<WorkflowTaskEvent> obtainEvents(String actorId, ActorType actorType) {
        if (actorId != null) {
            actorId = (actorType != null && ActorType.LSP.equals(actorType)) ? actorId + "_L" : actorId;
        }
        List<WorkflowTaskEvent> events = taskEvents.get(actorId);
        if (events == null) {
            events = new ArrayList<WorkflowTaskEvent>();
            taskEvents.put(actorId, events);
        }
        return events;
    }

    public List<WorkflowTaskEvent> getWorkflowEvents() {
        return workflowEvents;
    }

    @Override
    public void stepDeleted(WorkflowStepAPI step) {
        deletedSteps.add(step);
        System.out.println("offlineStepActivated");
    }

    @Override
    public void taskFromNotActiveToFinish(WorkflowTaskEvent task, String actorId) {
        // Keyed by the new actor type, like the other state-transition callbacks.
        List<WorkflowTaskEvent> events = obtainEvents(actorId, task.getNewActorType());
        task.setWorkflowEvent(WorkflowEvent.TASK_NOT_ACTIVE_TO_FINISHED);
        events.add(task);
        System.out.println("taskFromNotActiveToNotFinish");
    }

    @Override
    public void taskCancelled(WorkflowTaskEvent task, String actorId) {
    }
}
