/*
 * Maps role strings to editor roles. Each EditorRole constant holds three things: a flag saying
 * whether the role edits target text, a workflow activity and a user role. The user role defaults
 * to TRANSLATOR for the four editing roles and is given explicitly for REVIEWER and VIEWER.
 * getEnum parses a name without regard to case and maps "LQA" to CORRECTOR. The isX helpers
 * instead compare the string exactly with the lower-case constant name.
 */
package com.calrario.webapps.preparators.editor;

import com.google.common.base.Enums;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.tm2.editor.XTMWorkflowDetails;
import com.calrario.tm2.editor.XtmUser;

public class EditorRoleManager {
  private static XTMLogger logger = new XTMLogger(EditorRoleManager.class);

  public static enum EditorRole {
    EDITOR(true, XTMWorkflowDetails.WorkflowActivity.EDITING),
    PRETRANSLATOR(true, XTMWorkflowDetails.WorkflowActivity.TRANSLATING),
    TRANSLATOR(true, XTMWorkflowDetails.WorkflowActivity.TRANSLATING),
    CORRECTOR(true, XTMWorkflowDetails.WorkflowActivity.CORRECTING),
    REVIEWER(false, XTMWorkflowDetails.WorkflowActivity.REVIEWING, XtmUser.Role.REVIEWER),
    VIEWER(false, XTMWorkflowDetails.WorkflowActivity.VIEWING, XtmUser.Role.VIEWER),
    ;

    private final boolean editingTargets;
    private final XTMWorkflowDetails.WorkflowActivity activity;
    private final XtmUser.Role xtmUserRole;

    private EditorRole(final boolean editingTargets, final XTMWorkflowDetails.WorkflowActivity activity) {
      this(editingTargets, activity, XtmUser.Role.TRANSLATOR);
    }

    private EditorRole(final boolean editingTargets, final XTMWorkflowDetails.WorkflowActivity activity, final XtmUser.Role xtmUserRole) {
      this.editingTargets = editingTargets;
      this.activity = activity;
      this.xtmUserRole = xtmUserRole;
    }

    public boolean isEditingTargets() {
      return editingTargets;
    }

    public XTMWorkflowDetails.WorkflowActivity getActivity() {
      return activity;
    }

    public XtmUser.Role getXtmUserRole() {
      return xtmUserRole;
    }

  }

  /**
   * Returns null for a null name, an unknown name or any runtime failure, which is logged. For
   * example, "translator" and "Translator" both give TRANSLATOR, "lqa" gives CORRECTOR and "admin"
   * gives null.
   */
  public static EditorRole getEnum(String enumName) {
    EditorRole result = null;
    try {
      if (enumName != null) {
        result = Enums.getIfPresent(EditorRole.class, enumName.toUpperCase()).orNull();
        if (result == null) {
          // LQA
          if ("LQA".equals(enumName.toUpperCase())) {
            result = EditorRole.CORRECTOR;
          }
        }
      }
    } catch (RuntimeException ex) {
      result = null;
      logger.error(ExceptionUtil.getStackTrace(ex));
    }

    return result;
  }

  /**
   * Compares without regard to case, so "lqa" and "LQA" are both true; null gives false.
   */
  public static boolean isLQARole(String editorRoleStr) {
    boolean result = ((editorRoleStr != null) && "LQA".equals(editorRoleStr.toUpperCase()));
    return result;
  }

  /**
   * An exact, case-sensitive match: "editor" is true, while "EDITOR", "Editor" and null are false.
   * Unlike getEnum, "lqa" is not mapped here, and the helpers that follow work the same way.
   */
  public static boolean isEditor(String role) {
    return EditorRole.EDITOR.name().toLowerCase().equals(role);
  }

  public static boolean isPreTranslatorRole(String role) {
    return EditorRole.PRETRANSLATOR.name().toLowerCase().equals(role);
  }

  public static boolean isTranslatorRole(String role) {
    return EditorRole.TRANSLATOR.name().toLowerCase().equals(role);
  }

  public static boolean isReviewerRole(String role) {
    return EditorRole.REVIEWER.name().toLowerCase().equals(role);
  }

  public static boolean isViewerRole(String role) {
    return EditorRole.VIEWER.name().toLowerCase().equals(role);
  }

}
