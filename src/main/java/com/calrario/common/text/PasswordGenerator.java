/*
 * Builds random passwords from fixed alphabets, drawing each character with SecureRandom.
 * getStrongPassword makes a normal password first. When PasswordUtils counts fewer than three
 * character types, it overwrites the first three positions as needed with a lowercase letter, an
 * uppercase letter and a digit.
 */
package com.calrario.common.text;

import com.calrario.common.text.password.PasswordUtils;

import java.security.SecureRandom;

public class PasswordGenerator {
  /**
   * The alphabets leave out 0, 1, I, O and l; the four together hold 8 + 24 + 25 + 2 = 59
   * characters.
   */
  public static final String KEY1 = "23456789";
  public static final String KEY2 = "ABCDEFGHJKLMNPQRSTUVWXYZ";
  public static final String KEY3 = "abcdefghijkmnopqrstuvwxyz";
  public static final String KEY4 = "_-";

  /* Generate a password of default length */
  public static String getPassword() {
    return getPassword(8);
  }

  /* Generate a password of default length that includes at least 1 digit, uppercase character and lowercase character */
  public static String getStrongPassword() {
    return getStrongPassword(8);
  }

  /* Generate a password of given length that includes at least 1 digit, uppercase character and lowercase character */
  public static String getStrongPassword(int lenght) {
    // Length is raised to at least 3 so that positions 0 to 2 exist for the replacements below.
    lenght = lenght < 3 ? 3 : lenght;
    String strongPassword = getPassword(lenght);
    int numberOfPasswordTypes = PasswordUtils.getNumberOfPasswordTypes(strongPassword);
    if (numberOfPasswordTypes < 3) {
      // Password is too week in terms of strength requirements, let's fix it
      boolean lower = strongPassword.matches(".*[a-z].*");
      if (!lower) {
        // Replace first char with lowercase
        strongPassword = replaceRandomChar(strongPassword, KEY3, 0);
      }
      boolean upper = strongPassword.matches(".*[A-Z].*");
      if (!upper) {
        // Replace second char with uppercase
        strongPassword = replaceRandomChar(strongPassword, KEY2, 1);
      }
      boolean number = strongPassword.matches(".*[0-9].*");
      if (!number) {
        // Replace third char with a number
        strongPassword = replaceRandomChar(strongPassword, KEY1, 2);
      }
    }
    return strongPassword;
  }

  /**
   * Overwrites the single character at position with one random character from key; position must
   * be smaller than the password length.
   */
  private static String replaceRandomChar(String password, String key, int position) {
    String newLetter = generatePassword(key, 1);
    password = password.substring(0, position) + newLetter + password.substring(position + 1);
    return password;
  }

  /* Generate a password composed of KEY1 + KEY2 + KEY3 + KEY4 */
  public static String getPassword(int length) {
    return generatePassword(KEY1 + KEY2 + KEY4 + KEY3, length);
  }

  /* Generate a password composed of KEY */
  public static String getPassword(String key, int length) {
    return generatePassword(key, length);
  }

  private static String generatePassword(String key, int length) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < length; i++) {
      // nextDouble is in [0, 1), so the product truncated to int is an index from 0 to
      // key.length() - 1. A length of zero or less returns an empty string.
      sb.append(key.charAt((int) (new SecureRandom().nextDouble() * key.length())));
    }
    return sb.toString();
  }
}
