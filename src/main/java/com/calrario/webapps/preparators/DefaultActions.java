/*
 * Action and servlet path names used to start the various web applications. As interface fields
 * they are implicitly public static final.
 */
package com.calrario.webapps.preparators;

public interface DefaultActions {
    String TERMINILOGY_GUI_START_ACTION = "start-standard-terminology.action";
    /**
     * Same value as WORKFLOW_START_ACTION, so the two cannot be told apart by value alone.
     */
    String TM_MANAGER_START_ACTION ="start.action";
    String EDITOR_START_ACTION = "startStandardEditor.do";
    String EDITOR_START_V2_ACTION = "startStandardEditorV2.do";
    String WORKFLOW_START_ACTION= "start.action";
    String PM_PROJECT_EDITOR_ACTION="apistartProjectEditor.action";
    String PM_TRANSLATION_PROPS_ACTION="apistartTranslationProps.action";
    String RELASE_DOCUMENT_MANAGERSERVLET_URL="releaseDocumentManager";
    String PM_TEMPLATE_EDITOR_ACTION="apistartTemplateEditor.action";
    String PM_CONCORDANCE_START_ACTION ="apiStartConcordance.action";
    String WORKBENCH_START_ACTION="startWorkbench";
}
