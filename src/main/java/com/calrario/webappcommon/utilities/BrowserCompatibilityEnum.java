/*
 * Lists the possible outcomes of a browser compatibility check; only COMPATIBLE and
 * COMPATIBLE_LATEST count as compatible.
 */
package com.calrario.webappcommon.utilities;

/**
 * Browser compatibility result.
 */

public enum BrowserCompatibilityEnum {
  /**
   * Browsers is incompatible
   */
  INCOMPATIBLE,
  /**
   * Browser is compatible
   */
  COMPATIBLE,
  /**
   * Browser is compatible with latest version of application
   */
  COMPATIBLE_LATEST,
  /**
   * Browser is not supported
   */
  NOT_SUPPORTED_VERSION,
  /**
   * Browser is supported from future versions
   */
  NOT_YET_SUPPORTED_VERSION;

  /**
   * Check if browser is in compatible state.
   */
  public static boolean isCompatible(BrowserCompatibilityEnum compatibility) {
    // Calls equals on the constants, so a null argument gives false instead of an exception; both
    // NOT_SUPPORTED variants count as incompatible.
    return COMPATIBLE.equals(compatibility) ||
         COMPATIBLE_LATEST.equals(compatibility);
  }
}
