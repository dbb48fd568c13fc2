/*
 * Two-state switch for an assignee definition's automatic workflow restart, with a single query
 * method.
 */
package com.calrario.xtmcommon.workflow;

/**
 * <p>
 * Assignee auto restart activity enum. This is usually bound to some assignee definition and defines the the definition is
 * active -new assignment is allowed- or is disabled.
 * </p><p>
 * If default assignee restart activity is enabled we can react on otherwise failing steps auto restart workflow with new
 * definition. 
 * </p>
 *
 */
public enum WorkflowAutoRestartActivity
{
    ACTIVE,
    DISABLED;
    
    /** 
     * Returns if automatic workflow restart is active.
     * @return If current activity means that auto restart is enabled.
     */
    public boolean isAutoRestartActive()
    {
        // Enum constants are singletons, so an identity comparison is enough; DISABLED is the only
        // other value and yields false.
        return this == ACTIVE;
    }
}
