/*
 * Generates one strong password of length 8 and fails if PasswordUtils counts fewer than three
 * character types in it, logging the password first.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.password.PasswordUtils;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class PasswordGeneratorTest {
  private static XTMLogger logger;

  @BeforeClass
  public static void setup() {
    logger = new XTMLogger(PasswordGeneratorTest.class);
  }

  @Test
  public void testStrongPassword() {
    String strongPassword = PasswordGenerator.getStrongPassword(8);
    int numberOfPasswordTypes = PasswordUtils.getNumberOfPasswordTypes(strongPassword);
    // Generation is random, so one run checks only a single sample.
    if (numberOfPasswordTypes < 3) {
      String message = "Password is too week: " + strongPassword;
      logger.error(message);
      Assert.fail(message);
    }
  }
}
