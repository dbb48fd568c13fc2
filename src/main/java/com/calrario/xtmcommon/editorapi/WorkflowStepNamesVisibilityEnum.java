/*
 * Whether workflow step names are shown: none, or all steps.
 */
package com.calrario.xtmcommon.editorapi;

public enum WorkflowStepNamesVisibilityEnum {
    NO_STEP_NAMES,
    ALL_STEPS,
}
