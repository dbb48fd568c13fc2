/*
 * Names workflow actions and, for some, the set of WorkflowEvent values that count as that
 * action's user events. isOneOfUserEvent tests membership and returns false for every PM_ action,
 * whose set is null.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public enum WorkflowActionType {
    FINISH(ImmutableSet.of(WorkflowEvent.TASK_ACTIVE_TO_FINISH)),
    /**
     * DECLINE and ACCEPT_TASK hold the same two events, so either one answers true for both.
     */
    DECLINE(ImmutableSet.of(WorkflowEvent.TASK_DECLINED, WorkflowEvent.TASK_NEW_ACTOR)),
    REJECT(ImmutableSet.of(WorkflowEvent.TASK_ACTIVE_TO_NOT_ACTIVE)),
    ACCEPT_TASK(ImmutableSet.of(WorkflowEvent.TASK_NEW_ACTOR, WorkflowEvent.TASK_DECLINED)),
    PM_CHANGE(null),
    PM_UPDATE(null),
    PM_USER_DELETED(null),
    PM_ROLLBACK(null),
    PM_MOVE_FORWARD(null);

    private Set<WorkflowEvent> userEvents;

    private WorkflowActionType(Set<WorkflowEvent> userEvents) {
        this.userEvents = userEvents;
    }

    public boolean isOneOfUserEvent(WorkflowEvent userEvent) {
        boolean result = userEvents != null && userEvents.contains(userEvent);
        return result;
    }
}
