/*
 * Replaces every comma in a TermWeb user name with an underscore, so "a,b" becomes "a_b", and
 * returns null for null.
 */
package com.calrario.webapps.preparators.termmanager;

public class TermWebUserNamePreparator {

  private TermWebUserNamePreparator() {
    // private constructor to avoid instantiation of this utility class.
  }

  public static String process(String userName) {
    return userName != null ? userName.replace(',', '_') : null;
  }

}
