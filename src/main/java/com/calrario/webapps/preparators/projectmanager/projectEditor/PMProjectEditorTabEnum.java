/*
 * Choices for PMProjectEditorOptions.defaultTab, one for each tab flag in that class.
 */
package com.calrario.webapps.preparators.projectmanager.projectEditor;

public enum PMProjectEditorTabEnum {
	GENERAL, METRICS, STATISTICS, WORKFLOW, FILES, ESTIMATES, LQA
}
