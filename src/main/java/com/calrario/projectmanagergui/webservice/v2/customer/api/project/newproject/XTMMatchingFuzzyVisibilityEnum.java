/*
 * Enumerates the visibility choices for fuzzy matches, from always shown, through three
 * status-based conditions, to never shown.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

/**
 * Fuzzy matches visibility options
 */
public enum XTMMatchingFuzzyVisibilityEnum {
  YES,
  ONLY_IF_ITS_APPROVAL_STATUS_IS_HIGHER_THAN_THE_ICE_OR_LEVERAGED_MATCH,
  ONLY_IF_ITS_XLIFFDOC_STATUS_IS_HIGHER_THAN_THE_ICE_OR_LEVERAGED_MATCH,
  ONLY_IF_ITS_APPROVAL_AND_XLIFFDOC_STATUS_ARE_HIGHER_THAN_THE_ICE_OR_LEVERAGED_MATCH,
  NO
}
