/*
 * The user of an editor session. Only the roles a user can have in the editor are used by this
 * tree.
 */
package com.calrario.tm2.editor;

public class XtmUser {

  public static enum Role {
    TRANSLATOR,
    REVIEWER,
    VIEWER
  }
}
