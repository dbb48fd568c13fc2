/*
 * One named health check that turns a monitoring request into a single response entry.
 */
package com.calrario.common.servermonitoring;

public interface IServerMonitoringItem {

	/**
	 * @param request
	 *            monitoring request to process
	 * @return response status for item
	 */
	ServerResponseItemObject process(ServerMonitoringRequestObject request);

	String getItemName();
}
