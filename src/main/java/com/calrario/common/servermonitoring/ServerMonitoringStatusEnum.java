/*
 * Result states an item can report in its monitoring response.
 */
package com.calrario.common.servermonitoring;

public enum ServerMonitoringStatusEnum {

	OK, ERROR, MISSING_CONFIGURATION
}
