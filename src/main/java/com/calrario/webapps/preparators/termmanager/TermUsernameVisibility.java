/*
 * Holds one flag telling whether usernames are shown in terms, which is false until set, and
 * prints that flag in toString.
 */
package com.calrario.webapps.preparators.termmanager;

public class TermUsernameVisibility {

  private boolean showUsernameInTerms;

  public boolean isShowUsernameInTerms() {
    return showUsernameInTerms;
  }

  public void setShowUsernameInTerms(boolean showUsernameInTerms) {
    this.showUsernameInTerms = showUsernameInTerms;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TermUsernameVisibilityTO [showUsernameInTerms=");
    builder.append(showUsernameInTerms);
    builder.append("]");
    return builder.toString();
  }

}
