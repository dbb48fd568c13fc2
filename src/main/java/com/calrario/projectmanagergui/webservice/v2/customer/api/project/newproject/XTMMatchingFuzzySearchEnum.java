/*
 * Lists the four modes a project may use when searching for fuzzy matches.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

/**
 * Search for fuzzy matches options
 */
public enum XTMMatchingFuzzySearchEnum {
  ALWAYS,
  EVEN_ICE_FOUND,
  EVEN_LEVERAGED_FOUND,
  NEVER
}
