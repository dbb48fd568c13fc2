/*
 * Processing run states, from INIT and IN_PROGRESS to success, failure, interruption or deletion
 * outcomes.
 */
package com.calrario.tmapi;

public enum ProcessingStatusEnum {

    INIT, VALIDATION_ERROR, IN_PROGRESS, FAILURE, SUCCESS, TERM_DELETED, DELETED, PARTIALLY_FAILURE, INTERRUPTED

}
