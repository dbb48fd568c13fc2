/*
 * The status of a translation unit in a workflow step; NOT_INITIALIZED is the state before the
 * unit enters a step and is never offered as a filter.
 */
package com.calrario.tmapi;

public enum TranslationStatus {
  NOT_INITIALIZED,
  TO_BE_DONE,
  DONE,
  TO_BE_CHECKED,
  TO_BE_CORRECTED
}
