/*
 * Classifies workflow steps by how the work in them is done and who may be assigned to them. Each
 * constant carries a distinct order number from 1 to 6, plus an internal flag and an automatic
 * flag. Three static lists name the types that are uploadable, assignable or offline. The static
 * checks test list membership, not the flags, so a new constant must be added to each list it
 * belongs to. Only OUTER_AUTOMATIC and OUTER_MANUAL are external, and only AUTOMATIC_ACTIONS and
 * OUTER_AUTOMATIC are automatic.
 */
package com.calrario.xtmcommon.workflow;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * This enumeration defines types of workflow steps. Workflow step type has an impact on an assignment of a user to the step and system deleting the user from the
 * step.
 * 
 */
public enum WorkflowStepType
{
    // This step type is only for workflow steps where users are assigned and where the translation is performed in tasks of online GUI.
    ONLINE_TRANSLATION(1, true, false),
    // This step type is only for workflow steps where users are assigned and where the translation is performed in tasks of offline GUI. Only reading of tasks is
    // allowed.
    OFFLINE_PROCESSING_READ_ONLY(2, true, false),
    // This step type is only for workflow steps where users are assigned and where the translation is performed in tasks of offline GUI. Both reading and writing
    // of tasks is allowed.
    OFFLINE_PROCESSING(3, true, false),
    // This step type is only for workflow steps that are performed automatically by the application (manual assignment is not allowed). Current examples include
    // a preview and
    // a machine translation.
    AUTOMATIC_ACTIONS(4, true, true),
    // This step type is only for workflow steps of linked LSPs that are performed automatically by WebAPI2 application (manual assignment is not allowed). The
    // only request
    // sent to an External partner is the request to finish the project. The reply that signalizes workflow without more steps is then received from an
    // External partner.
    OUTER_AUTOMATIC(5, false, true),
    // This step type is only for workflow steps that are performed between two linked LSPs - the LSP from which the step comes into the second LSP project
    // and the LSP on which an automatic reporting via external tool is performed (manual assignment is not allowed). The only request sent to an External
    // partner is the request to declare task available to the later LSP. No reply is sent back from an External partner.
    OUTER_MANUAL(6, false, false),;

    // ----- Constants for methods for easier logic.
    // This list contains step types that could be uploaded to task.
    private static final List<WorkflowStepType> UPLOADABLE = ImmutableList.of( ONLINE_TRANSLATION );
    // List of assignable step types.
    private static final List<WorkflowStepType> ASSIGNABLE = ImmutableList.of( ONLINE_TRANSLATION, OFFLINE_PROCESSING, OFFLINE_PROCESSING_READ_ONLY );
    // List of offline step types.
    private static final List<WorkflowStepType> OFFLINE = ImmutableList.of( OFFLINE_PROCESSING, OFFLINE_PROCESSING_READ_ONLY );

    // ----- End of constants for methods.

    // This is a number which defines a regular order of enum values in a list. Two enum values with the same order can never be a part of one
    // workflow definition.
    private final Integer orderNum;
    // This flag says an information if workflow step type is internal or external. Internal types are the types that are not defined by an External partner.
    private final boolean internal;
    // This flag says an information if workflow step type is automatic. This flag has an impact on using a workflow step with the type in database logic and
    // system performance.
    private final boolean automatic;

    /**
     * Private constructor of class defines remaining properties of workflow step type.
     * 
     * @param orderNum Non-null positive order number of workflow step type.
     * @param internal Internal or external information.
     * @param automatic Automatic or manual information.
     */
    private WorkflowStepType( Integer orderNum, boolean internal, boolean automatic )
    {
        // The constructor runs while the constants are being created, before UPLOADABLE,
        // ASSIGNABLE and OFFLINE are initialized, so it must not read those lists.
        this.orderNum = orderNum;
        this.internal = internal;
        this.automatic = automatic;

    }

    /**
     * Gets order number of workflow step type.
     * 
     * @return Order number of workflow step type.
     */
    public Integer getOrderNum()
    {
        // The number is a boxed Integer, so compare values with equals rather than ==; the
        // constants use 1 to 6 in declaration order.
        return orderNum;
    }

    /**
     * Gets info about internal nature of workflow step.
     * 
     * @return If workflow step type is internal (defined by us).
     */
    public boolean isInternal()
    {
        return internal;
    }

    /**
     * Gets info about external nature of workflow step.
     * 
     * @return If workflow step type is external (defined by and External partner).
     */
    public boolean isExternal()
    {
        // Derived from the same field, so it is always the opposite of isInternal: true only for
        // OUTER_AUTOMATIC and OUTER_MANUAL.
        return !internal;
    }

    /**
     * Gets info about automatic nature of workflow step.
     * 
     * @return If workflow step type is automatic (no manual allowed).
     */
    public boolean isAutomatic()
    {
        // True for AUTOMATIC_ACTIONS and OUTER_AUTOMATIC; OUTER_MANUAL is external but not
        // automatic.
        return automatic;
    }
    
    
    // ----- *** Logic methods for most important enum values. *** -----
    
    /**
     * Tells that step type is uploadable.
     * 
     * @param type Step type to check
     * @return If step type is uploadable.
     */
    public static boolean isUploadable( WorkflowStepType type )
    {
        // Only ONLINE_TRANSLATION passes; both offline types fail this check even though they are
        // assignable.
        return UPLOADABLE.contains( type );
    }
    
    /**
     * Tells that this values is considered being assignable.
     * 
     * @param type Step type to check
     * @return If this step type is assignable.
     */
    public static boolean isAssignable( WorkflowStepType type )
    {
        // The list holds exactly the internal, non-automatic types, so
        // OFFLINE_PROCESSING_READ_ONLY is assignable while AUTOMATIC_ACTIONS and OUTER_MANUAL are
        // not.
        return ASSIGNABLE.contains( type );
    }

    /**
     * Tells that this type is somehow offline.
     * 
     * @param type Step type to check if it is a part of OFFLINE constant.
     * @return If this step type is offline.
     */
    public static boolean isOffline( WorkflowStepType type )
    {
        // OFFLINE is a subset of ASSIGNABLE, so every type that passes this check is also
        // assignable; ONLINE_TRANSLATION returns false here.
        return OFFLINE.contains( type );
    }
}
