/*
 * Three sort keys for assignee lists: the actor itself, the project count or the word count.
 */
package com.calrario.xtmcommon.workflow;

/**
 * Defines fields used for sorting assignees for average workload feature.
 */
public enum WorkflowAssigneeSortBy {
    ACTOR,
    NUMBER_OF_PROJECTS,
    NUMBER_OF_WORDS
}
