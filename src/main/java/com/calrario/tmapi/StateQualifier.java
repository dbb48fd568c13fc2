/*
 * The state qualifier of a translation unit: how its target came to be.
 */
package com.calrario.tmapi;

public enum StateQualifier {
  UNMATCHED,
  EXACT_MATCH,
  NON_TRANS,
  MT_SUGGESTION
}
