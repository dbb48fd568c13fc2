/*
 * Scope of segment comments: all users, the creator only, or the current step only.
 */
package com.calrario.xtmcommon.editorapi;

public enum SegmentCommentsEnum {
    ALL_USERS,
    CREATOR_ONLY,
    CURRENT_STEP_ONLY,
}
