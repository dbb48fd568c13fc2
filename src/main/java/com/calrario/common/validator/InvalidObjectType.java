/*
 * Failure kinds carried by InvalidObject and printed after " is " in field summaries; general
 * kinds come first, then kinds grouped by module.
 */
package com.calrario.common.validator;

public enum InvalidObjectType {
	INVALID, EMPTY, NULL, TOO_LONG, NOT_MATCHED, TRAILING_SPACES, ALREADY_EXIST, INCOMPATIBLE, NOT_NUMERIC, NOT_EXIST, NOT_CHECKED,
	// Company Module
	ALREADY_EXIST_COMPANY,
	// User Module
	PASSWORD_TOO_SHORT, PASSWORD_TOO_WEAK, PASSWORD_TOO_SIMPLE, PASSWORD_IN_HISTORY, ROLE_INVALID,
	// Workflow module
	WORKFLOW_STEPS_INVALID,
	// Glossary module
	TM_TERM_ONLY
}
