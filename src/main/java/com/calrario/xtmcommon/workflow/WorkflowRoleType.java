/*
 * Predefined workflow roles, each paired with the lowercase role name that getRole returns.
 */
package com.calrario.xtmcommon.workflow;

/**
 * This enumeration is a list of workflow roles (predefined).
 *
 */
public enum WorkflowRoleType
{
	TRANSLATE("translator"), 
	CORRECT("corrector"), 
	REVIEW("reviewer"), 
	LQA("lqa");

	/**
	 * For example, REVIEW holds "reviewer".
	 */
	private String role;

	private WorkflowRoleType(String role)
	{
		this.role = role;
	}

	public String getRole()
	{
		return role;
	}
}
