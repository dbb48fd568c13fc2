package com.calrario.webservices.mediators.workflowmanager.events;

import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

/**
 * Callbacks for events of a workflow instance and its tasks.
 */
public interface IWorkflowTaskEvents {

    /** Workflow instance finished. */
    void workflowInstanceFinished(Long userId);

    /** Workflow instance cancelled. */
    void workflowInstanceCancelled(Long userId);

    /** Workflow instance started. */
    void workflowInstanceStarted(Long userId);

    /** Workflow instance reopened. */
    void workflowInstanceReopened(Long userId);

    /** Workflow instance not started. */
    void workflowInstanceNotStarted(Long userId);

    /**
     * Task declined event.
     */
    void taskDeclinedEvent(WorkflowTaskEvent event, String declinedActor);

    /**
     * New actor (other than in the task initially) has been added to the task.
     */
    void taskNewActorEvent(WorkflowTaskEvent event, String otherActor);

    /**
     * Task is switched from not active to active.
     */
    void taskFromNotActiveToActive(WorkflowTaskEvent event, String actor, String prevOwner);

    /**
     * Task is passed from not active to finish.
     */
    void taskFromNotActiveToFinish(WorkflowTaskEvent event, String actor);

    /**
     * Task is passed from active to not active.
     */
    void taskFromActiveToNotActive(WorkflowTaskEvent event, String actor);

    /**
     * Task is passed from active to finish.
     */
    void taskFromActiveToFinish(WorkflowTaskEvent event, String actor);

    /**
     * Task is passed from finish to not active.
     */
    void taskFromFinishToNotActive(WorkflowTaskEvent event, String actor);

    /**
     * Task is passed from finish to active.
     */
    void taskFromFinishToActive(WorkflowTaskEvent event, String actor);

    /** Task is added. */
    void taskAdded(WorkflowTaskEvent event);

    /** Task is removed. */
    void taskRemoved(WorkflowTaskEvent event, String removedFromActorId);

    /**
     * Automatic actions step is activated.
     */
    void autoActionStepActivated(WorkflowStepAPI step);

    /**
     * Offline step is activated.
     */
    void offlineStepActivated(WorkflowStepAPI step);

    /** Assignment. */
    void taskAssignment(WorkflowTaskEvent event);
    
    /** Step deleted. */
    void stepDeleted(WorkflowStepAPI step);

    /** Due date changed. */
    void dueDateChanged(WorkflowTaskEvent event);

    /** Start date changed. */
    void startDateChanged(WorkflowTaskEvent event);

    /** Task cancelled. */
    void taskCancelled(WorkflowTaskEvent event, String cancellingActorId);

}
