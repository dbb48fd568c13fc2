/*
 * Editor setting for finishing or rejecting workflow steps, checked by
 * WorkflowChangeTaskTypeEnum.canExecuteTask.
 */
package com.calrario.xtmcommon.editorapi;

public enum WorkflowRejectFinishOptionsEnum {
    DISABLED,
    FINISH_ONLY,
    FINISH_REJECT,
    AUTO
}
