/*
 * Where a workflow was created: internally, by an LSP, through the API or by a subcontractor.
 */
package com.calrario.xtmcommon.workflow;

/**
 * Identify origin of the creation of the workflow.
 * 
 *
 */
public enum WorkflowCreatorOrigin {
    INTERNAL, LSP, API, SUBCONTRACTOR
}
