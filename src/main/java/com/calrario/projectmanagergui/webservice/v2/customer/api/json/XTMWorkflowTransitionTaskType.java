package com.calrario.projectmanagergui.webservice.v2.customer.api.json;

/**
 * <p>
 * Stores the type of workflow transition which has occurred for a task.
 * </p>
 * 
 *
 */
public enum XTMWorkflowTransitionTaskType
{
	/**
	 * The task is active.
	 */
	ACTIVE,
	
	/**
	 * The task was finished.
	 */
	FINISHED,
	
	/**
	 * The task was reopened.
	 */
	REOPENED,
	
	/**
	 * The task was deactivated.
	 */
	DEACTIVATED,
	
	/**
	 * The task was reassigned to another user.
	 */
	REASSIGNED,
	
	/**
	 * The task was opened.
	 */
	OPENED,
	
	/**
	 * The task was opened but is waiting.
	 */
	OPENED_BUT_WAITING,
	
	/**
	 * The task was removed.
	 */
	REMOVED,
	
	/**
	 * The due date of the task was changed.
	 */
	DUE_DATE_CHANGED
}
