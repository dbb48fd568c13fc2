/*
 * Wraps the username visibility setting for term users in a mutable bean. The setting is null
 * until set, and toString prints it inside brackets.
 */
package com.calrario.webapps.preparators.termmanager;

public class TermUserPreferences {

  private TermUsernameVisibility usernameVisibility;

  public TermUsernameVisibility getUsernameVisibility() {
    return usernameVisibility;
  }

  public void setUsernameVisibility(TermUsernameVisibility usernameVisibility) {
    this.usernameVisibility = usernameVisibility;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TermUserPreferences [usernameVisibility=");
    builder.append(usernameVisibility);
    builder.append("]");
    return builder.toString();
  }

}
