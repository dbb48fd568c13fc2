/*
 * Extends the PMLoginTO login fields with one PMTemplateEditorExtendedOptions object for the
 * template editor; the field stays null until set, and the getter returns the stored reference
 * without any check or default.
 */
package com.calrario.webapps.preparators.projectmanager.templateeditor;

import com.calrario.webapps.preparators.pm.PMLoginTO;

import java.io.Serializable;

public class PMTemplateEditorTO extends PMLoginTO implements Serializable {

    private PMTemplateEditorExtendedOptions templateEditorExtendedOptions;

    public PMTemplateEditorExtendedOptions getTemplateEditorExtendedOptions() {
        return templateEditorExtendedOptions;
    }

    public void setTemplateEditorExtendedOptions(PMTemplateEditorExtendedOptions templateEditorExtendedOptions) {
        this.templateEditorExtendedOptions = templateEditorExtendedOptions;
    }

}
