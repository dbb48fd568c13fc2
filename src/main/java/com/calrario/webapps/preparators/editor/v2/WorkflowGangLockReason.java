/*
 * Five fixed lock reasons; WorkflowGangStatusInfo pairs each with an IntegerRange, and declaration
 * order fixes their ordinals.
 */
package com.calrario.webapps.preparators.editor.v2;

/**
 * Summarizes reasons of a gang being locked or (partially) unlocked.
 * 
 * Used in combination with {@link com.calrario.common.ranges.impl.IntegerRange} which represents actual list of XLIFF units.
 */
public enum WorkflowGangLockReason {
    NOT_STARTED,
    FINISHED,
    DELETED,
    CANCELLED,
    VIEWER;
}
