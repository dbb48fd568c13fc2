/*
 * Holds the workflow's implicit variable names as string constants.
 */
package com.calrario.xtmcommon.workflow;

/**
 * This class contains implicit variables to the workflow.
 *
 */
public class WorkflowVariables {

	public static final String MULTIPLE_LINGUISTS = "MULT";

}
