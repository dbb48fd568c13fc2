/*
 * Holds the common parameters of editor document-update requests, on top of the user login data:
 * the application name, the TM connection, the project name and reference id, the XLIFF file list
 * and the matching penalties. isTOCorrect combines the context, project-name and user checks.
 * areFilesCorrect is a separate check that needs at least one file and every file valid. toString
 * gives a shortened form that prints a base path taken from the first file, followed by the file
 * list.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;

import java.util.List;

public class EditorUpdateDocumentDTO extends UserLoginDTO {
  private static final long serialVersionUID = 627682378742785357L;

  private String applicationName;
  private DBConnectionProps tmConnectionProps;
  private String projectName;
  private String projectReferenceId;
  private List<EditorXliffDTO> editorXliffDTOs;

  private MatchingPenaltiesTO matchingPenaltiesTO;

  /**
   * Does not call areFilesCorrect, so code that needs the files checked must call that as well, as
   * the reader's validateInfo does.
   */
  public boolean isTOCorrect() {
    return isContextCorrect() && isProjectNameCorrect() && isUserCorrect();
  }

  /**
   * Needs a non-empty application name and a non-null TM connection; the project reference id and
   * the penalties are never checked.
   */
  public boolean isContextCorrect() {
    return !TextUtils.isEmpty(applicationName) && tmConnectionProps != null;
  }

  public boolean isProjectNameCorrect() {
    return !TextUtils.isEmpty(projectName);
  }

  public boolean isUserCorrect() {
    return super.validate();
  }

  public boolean areFilesCorrect() {
    boolean result = false;
    // A null or empty list yields false. The first invalid file ends the loop, so with three files
    // where the second is invalid, the third is never checked.
    if ((editorXliffDTOs != null) && (editorXliffDTOs.size() > 0)) {
      // Every file must be correct
      result = true;
      for (EditorXliffDTO editorXliffDTO : editorXliffDTOs) {
        if (!editorXliffDTO.isTOCorrect()) {
          result = false;
          break;
        }
      }
    }
    return result;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public void setApplicationName(String applicationName) {
    this.applicationName = applicationName;
  }

  public DBConnectionProps getTmConnectionProps() {
    return tmConnectionProps;
  }

  public void setTmConnectionProps(DBConnectionProps tmConnectionProps) {
    this.tmConnectionProps = tmConnectionProps;
  }

  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public List<EditorXliffDTO> getEditorXliffDTOs() {
    return editorXliffDTOs;
  }

  public void setEditorXliffDTOs(List<EditorXliffDTO> editorXliffDTOs) {
    this.editorXliffDTOs = editorXliffDTOs;
  }

  public MatchingPenaltiesTO getMatchingPenaltiesTO() {
    return matchingPenaltiesTO;
  }

  public void setMatchingPenaltiesTO(MatchingPenaltiesTO matchingPenaltiesTO) {
    this.matchingPenaltiesTO = matchingPenaltiesTO;
  }

  /**
   * @return the projectReferenceId
   */
  public String getProjectReferenceId() {
    return projectReferenceId;
  }

  /**
   * @param projectReferenceId
   *          the projectReferenceId to set
   */
  public void setProjectReferenceId(String projectReferenceId) {
    this.projectReferenceId = projectReferenceId;
  }

  @Override
  public String toString() {
    return toCustomString();
  }

  private String toCustomString() {
    StringBuilder sbuilder = new StringBuilder();
    sbuilder.append("EditorUpdateDocumentDTO [applicationName=");
    sbuilder.append(applicationName);

    sbuilder.append(", tmConnectionProps=");
    sbuilder.append(tmConnectionProps);

    sbuilder.append(", projectName=");
    sbuilder.append(projectName);

    // Stays null when there are no files, and StringBuilder then prints it as "null".
    String fileBasePath = null;
    if (ArrayUtils.isNotEmpty(editorXliffDTOs)) {
      EditorXliffDTO editorXliffDTO = editorXliffDTOs.get(0);
      String xliffFilePath = editorXliffDTO.getXliffFilePath();
      // Only the first file's path is used to compute the base; the text is cut at "Jobs" by
      // TextUtils.strposTill.
      fileBasePath = TextUtils.strposTill(xliffFilePath, "Jobs", true);
    }

    sbuilder.append(", editorXliffDTOs=[base=");
    sbuilder.append(fileBasePath);
    sbuilder.append("[");
    sbuilder.append(ArrayUtils.stringListToString(editorXliffDTOs, ",", Integer.valueOf(10), true));

    sbuilder.append(", matchingPenaltiesTO=");
    sbuilder.append(matchingPenaltiesTO);
    sbuilder.append("]");
    return sbuilder.toString();
  }
}
