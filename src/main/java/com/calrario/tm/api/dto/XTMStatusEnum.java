/*
 * Two-valued approval state: approved or not approved.
 */
package com.calrario.tm.api.dto;

public enum XTMStatusEnum {
    APPROVED, NOT_APPROVED;
}
