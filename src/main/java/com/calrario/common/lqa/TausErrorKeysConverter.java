/*
 * Makes an arbitrary string usable as a key matching [a-zA-Z0-9_]+.
 */
package com.calrario.common.lqa;

public abstract class TausErrorKeysConverter {
  /**
   * key keys must match the regular expression: [a-zA-Z0-9_]+
   * 
   * A simple converted is hard coded and it is based on simple replace operation of invalid characters with underscores.
   */
  public static String convertKey(final String key) {
    // One-for-one substitution keeps the length: "a-b c" becomes "a_b_c".
    String result = key.replaceAll("[^a-zA-Z0-9_]", "_");
    return result;
  }
}
