/*
 * Yes-or-no setting for hiding repetitions by threshold, with no further behaviour.
 */
package com.calrario.xtmcommon.editorapi;

public enum HideRepetitionsThresholdEnum {
    YES,
    NO,
}
