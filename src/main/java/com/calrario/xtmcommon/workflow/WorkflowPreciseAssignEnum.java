/*
 * Two-valued flag, kept as an enum, for precise assignment of a workflow to a customer.
 */
package com.calrario.xtmcommon.workflow;

/**
 * Specify possible states of precise assignment of workflow definition to
 * customer.
 */
public enum WorkflowPreciseAssignEnum {
	TRUE, FALSE;
}
