/*
 * Chooses whether all comments or only the current user's corrections are shown.
 */
package com.calrario.xtmcommon.editorapi;

public enum CommentVisibilityEnum {
    ALL_COMMENTS,
    ONLY_CURRENT_USER_CORRECTIONS,
}
