/*
 * Lists the ways a grid assignment can be applied to tasks, flags each as covering a group of
 * tasks or a single selection, and parses names that may be null.
 */
package com.calrario.xtmcommon.workflow;

/**
 * This enumeration is used for LSP users to simulate assignment on grid.
 * Such simulation provide both kind of assignments - for one step and for all steps.
 * So some consistent logic is complicated and so we are collecting such options in this enum.
 * 
 * We mostly want to assign roughly the same number of tasks for all users assigned on given step.
 * 
 * 
 */
public enum WorkflowGroupTasksAssignmentEnum
{
    // Different possible ways of assignments.
    SELECTED_TASK(false),
    SELECTED_TASK_IN_ALL_STEPS(false),
    ALL_TASKS_IN_SELECTED_STEP(true),
    ALL_TASKS(true),
    ALL_TASKS_IN_GROUP_IN_SELECTED_STEP(true),
    ALL_TASKS_IN_GROUP(true),
    
    // This is used if you want to have it checkbox mode. So please do not save this value as it is current IU behaviors.
    SELECT(false),
    
    ;

    /**
     * True for the four ALL_TASKS variants, false for SELECTED_TASK, SELECTED_TASK_IN_ALL_STEPS
     * and SELECT.
     */
    private boolean isGroup;
    
    /**
     * Returns value of this enumeration type or null if the name is null.
     * 
     * @param name The String representation of the value - name of enumeration item. If null, null is returned.
     */
    public static WorkflowGroupTasksAssignmentEnum valueOfNullable( String name )
    {
        // Name matching is exact and case-sensitive: "ALL_TASKS" gives ALL_TASKS, while
        // "all_tasks" or an unknown name makes valueOf throw IllegalArgumentException.
        WorkflowGroupTasksAssignmentEnum type = name == null ? null : WorkflowGroupTasksAssignmentEnum.valueOf( name );
        return type;
    }
    
    WorkflowGroupTasksAssignmentEnum( boolean isGroup )
    {
            this.isGroup = isGroup; 
    }

    public boolean isGroup()
    {
        return isGroup;
    }

    public void setGroup( boolean isGroup )
    {
        // The flag lives on the shared constant, so a change made here is seen by every user of
        // that constant for the rest of the JVM's life.
        this.isGroup = isGroup;
    }

}
