/*
 * Groups the automatic actions of one workflow step with the failedType setting in one
 * Gson-exposed object. equals and hashCode both use exactly the two fields, actions and
 * failedType, so equal objects hash alike. toString shortens the action list through
 * SerializationUtils. canEqual lets a subclass refuse equality with this class and keep equals
 * symmetric.
 */
package com.calrario.xtmcommon.workflow.json;

import com.google.gson.annotations.Expose;
import com.calrario.common.text.SerializationUtils;

import java.util.List;

public class WorkflowStepAutoActions {

    @Expose
    private List<WorkflowStepAutoAction> actions;

    @Expose
    private WorkflowStepAutoActionFailedType failedType;

    /**
     * Always returns true, whatever actions and failedType hold.
     */
    public boolean canWorkWithoutOnlineStep() {
        boolean canWorkWithoutOnlineStep = true;

        return canWorkWithoutOnlineStep;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder()
                .append("WorkflowStepAutoActions [actions=")
                .append(SerializationUtils.serializeCollectionWithReducedSize(actions, 3))
                .append(", failedType=")
                .append(failedType)
                .append("]");
        return builder.toString();
    }

    public List<WorkflowStepAutoAction> getActions() {
        return this.actions;
    }

    public WorkflowStepAutoActionFailedType getFailedType() {
        return this.failedType;
    }

    public void setActions(List<WorkflowStepAutoAction> actions) {
        this.actions = actions;
    }

    public void setFailedType(WorkflowStepAutoActionFailedType failedType) {
        this.failedType = failedType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof WorkflowStepAutoActions))
            return false;
        WorkflowStepAutoActions other = (WorkflowStepAutoActions) o;
        // Asks the other object too, so a subclass that overrides canEqual can decline equality in
        // both directions.
        if (!other.canEqual(this))
            return false;
        Object this$actions = getActions(), other$actions = other.getActions();
        // Null-safe: two null lists count as equal, and a null list never equals a non-null one.
        if (this$actions == null ? other$actions != null : !this$actions.equals(other$actions))
            return false;
        Object this$failedType = getFailedType(), other$failedType = other.getFailedType();
        if (this$failedType == null ? other$failedType != null : !this$failedType.equals(other$failedType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WorkflowStepAutoActions;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $actions = getActions();
        // A null field adds 43, so with both fields null the result is (1*59+43)*59+43 = 6061.
        result = result * 59 + ($actions == null ? 43 : $actions.hashCode());
        Object $failedType = getFailedType();
        result = result * 59 + ($failedType == null ? 43 : $failedType.hashCode());
        return result;
    }
}
