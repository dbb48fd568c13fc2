/*
 * Workflow details of an editor session. Only the kinds of activity a user performs in a workflow
 * step are used by this tree.
 */
package com.calrario.tm2.editor;

public class XTMWorkflowDetails {

  public static enum WorkflowActivity {
    EDITING,
    TRANSLATING,
    CORRECTING,
    REVIEWING,
    VIEWING
  }
}
