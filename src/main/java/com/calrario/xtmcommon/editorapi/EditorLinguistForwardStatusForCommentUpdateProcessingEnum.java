/*
 * Two states: NOTHING, or work still to be done for further steps when a comment changes.
 */
package com.calrario.xtmcommon.editorapi;

public enum EditorLinguistForwardStatusForCommentUpdateProcessingEnum {
    NOTHING,
    TO_BE_DONE_FOR_FUTHER_STEPS_WHEN_COMMENT_CHANGED;
}
