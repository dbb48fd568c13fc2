/*
 * Email sending modes, from fully enabled, through disabling for project management or workflow
 * changes, to fully disabled.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Email sending options
 */
public enum SendEmailOption {

	ENABLED,

	DISABLED_FOR_PROJET_MANAGEMENT,

	DISABLED_FOR_WORKFLOW_CHANGES,

	DISABLED_FULLY;

}
