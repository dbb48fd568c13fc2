/*
 * Lists the events the workflow mediator can raise, each flagged by whether it counts as step
 * activity, and groups some of them into fixed lists. obtainWorkflowEvent maps a WorkflowStatus
 * onto the matching fetch-time event, so a status can be reported with the same enum as live
 * transitions.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.google.common.collect.Lists;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;

import java.util.List;

public enum WorkflowEvent  {
    // common events (when entire workflow changes)
    WORKFLOW_INSTANCE_STARTED(false),
    WORKFLOW_INSTANCE_FINISHED(false),
    WORKFLOW_INSTANCE_CANCELLED(false),
    WORKFLOW_INSTANCE_REOPENED(false),
    // common events (when step or tasks changes)
    TASK_NEW_ACTOR(false),
    TASK_DECLINED(false),
    TASK_NOT_ACTIVE_TO_ACTIVE(true),
    TASK_ACTIVE_TO_NOT_ACTIVE(true),
    TASK_NOT_ACTIVE_TO_FINISHED(true),
    TASK_ACTIVE_TO_FINISH(true),
    TASK_FINISH_TO_NOT_ACTIVE(true),
    TASK_FINISH_TO_ACTIVE(true),
    TASK_ADDED(false),
    TASK_REMOVED(false),
    TASK_ASSIGNMENT(false),
    TASK_DUE_DATE_CHANGED(false),
    TASK_DUE_DATE_SET(false),
    TASK_DUE_DATE_REMOVED(false),
    TASK_START_DATE_SET(true),
    TASK_START_DATE_CHANGED(true),
    TASK_START_DATE_REMOVED(true),
    TASK_SCHEDULED(false),
    TASK_FETCHED_PLANNED(false),
    TASK_FETCHED_ACTIVE(true),
    TASK_FETCHED_FINISHED(false),
    TASK_SCHEDULED_ACTIVE(true),
    TASK_ASSIGNMENT_ACTIVE(true),
    TASK_DECLINED_ACTIVE(true),
    TASK_CANCELLED(true);

    /**
     * These are ordinary mutable ArrayLists built by Guava, so any holder can change them for
     * every caller.
     */
    public static final List<WorkflowEvent> FETCHED_EVENTS = Lists.newArrayList(
        TASK_FETCHED_ACTIVE,
        TASK_FETCHED_FINISHED,
        TASK_FETCHED_PLANNED
    );

    public static final List<WorkflowEvent> START_DATE_EVENTS = Lists.newArrayList(
        TASK_START_DATE_SET,
        TASK_START_DATE_CHANGED,
        TASK_START_DATE_REMOVED
    );

    public static final List<WorkflowEvent> FINISHED_EVENTS = Lists.newArrayList(
        TASK_NOT_ACTIVE_TO_FINISHED,
        TASK_FETCHED_FINISHED
    );

    /**
     * Fixed per constant and read through isStepActivity; for example TASK_ACTIVE_TO_FINISH is
     * true and TASK_NEW_ACTOR is false.
     */
    private boolean stepActivity;

    private WorkflowEvent(boolean stepActivity) {
        this.stepActivity = stepActivity;
    }

    public boolean isStepActivity() {

        return stepActivity;
    }

    public static WorkflowEvent obtainWorkflowEvent(WorkflowStatus status) {
        WorkflowEvent result = null;
        // Switching on a null status throws NullPointerException. Statuses not listed fall to
        // default and yield null, while DELETED and CANCELLED both become TASK_REMOVED.
        switch (status) {
            case FINISHED:
                result = WorkflowEvent.TASK_FETCHED_FINISHED;
                break;
            case NOT_STARTED:
                result = WorkflowEvent.TASK_FETCHED_PLANNED;
                break;
            case STARTED:
                result = WorkflowEvent.TASK_FETCHED_ACTIVE;
                break;
            case DELETED:
            case CANCELLED:
                result = WorkflowEvent.TASK_REMOVED;
                break;
            default:
                break;
        }
        return result;
    }
}
