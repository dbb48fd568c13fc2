/*
 * Kinds of automatic action, stored in WorkflowStepAutoAction's type field.
 */
package com.calrario.xtmcommon.workflow.json;

public enum WorkflowStepAutoActionType {
    TM_APPROVING,
    XLIFF_DOC_STATUS_UPDATER,
    TARGET_CONTEXT_UPDATER,
    XTM_STATUS_UPDATER
}
