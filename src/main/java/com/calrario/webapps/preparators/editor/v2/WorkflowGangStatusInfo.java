/*
 * Pairs an IntegerRange of units with the WorkflowGangLockReason that applies to it, as a
 * serializable holder.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.ranges.impl.IntegerRange;

import java.io.Serializable;

public class WorkflowGangStatusInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private IntegerRange range;
	private WorkflowGangLockReason status;

	/**
	 * Leaves range and status null until the setters fill them.
	 */
	public WorkflowGangStatusInfo() {
		super();
	}

	/**
	 * Stores both arguments as given, by reference; either may be null.
	 */
	public WorkflowGangStatusInfo(IntegerRange range, WorkflowGangLockReason status) {
		super();
		this.range = range;
		this.status = status;
	}

	public IntegerRange getRange() {
		return range;
	}

	public void setRange(IntegerRange range) {
		this.range = range;
	}

	public WorkflowGangLockReason getStatus() {
		return status;
	}

	public void setStatus(WorkflowGangLockReason status) {
		this.status = status;
	}
}
