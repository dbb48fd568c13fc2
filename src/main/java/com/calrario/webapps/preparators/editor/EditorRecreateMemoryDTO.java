/*
 * Carries recreate-memory request parameters: the document-update fields plus the editor role and
 * an approving-TM flag. toString prints both and then appends the inherited toString, so the
 * output also shows the application, project, files and penalties.
 */
package com.calrario.webapps.preparators.editor;

public class EditorRecreateMemoryDTO extends EditorUpdateDocumentDTO {

  private static final long serialVersionUID = -8276161834595651008L;

  private EditorRoleManager.EditorRole role;

  /**
   * False unless set to true.
   */
  private boolean approvingTM;

  public EditorRoleManager.EditorRole getRole() {
    return role;
  }

  public void setRole(EditorRoleManager.EditorRole role) {
    this.role = role;
  }

  public boolean isApprovingTM() {
    return approvingTM;
  }

  public void setApprovingTM(boolean approvingTM) {
    this.approvingTM = approvingTM;
  }

  @Override
  public String toString() {
    StringBuilder sbuilder = new StringBuilder();
    sbuilder.append("EditorRecreateMemoryDTO [role=");
    sbuilder.append(role);
    sbuilder.append(", approvingTM=");
    sbuilder.append(approvingTM);
    sbuilder.append(", toString()=");
    sbuilder.append(super.toString());
    sbuilder.append("]");
    return sbuilder.toString();
  }
}
