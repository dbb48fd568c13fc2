/*
 * Extends the PMLoginTO login fields with one PMProjectEditorExtendedOptions, which carries the
 * project id and editor options; it stays null until the setter is called.
 */
package com.calrario.webapps.preparators.projectmanager.projectEditor;

import com.calrario.webapps.preparators.pm.PMLoginTO;

import java.io.Serializable;

public class PMProjectEditorTO extends PMLoginTO implements Serializable {

	private PMProjectEditorExtendedOptions projectEditorExtendedOptions;

	public PMProjectEditorExtendedOptions getProjectEditorExtendedOptions() {
		return projectEditorExtendedOptions;
	}

	public void setProjectEditorExtendedOptions(PMProjectEditorExtendedOptions projectEditorExtendedOptions) {
		this.projectEditorExtendedOptions = projectEditorExtendedOptions;
	}
}
