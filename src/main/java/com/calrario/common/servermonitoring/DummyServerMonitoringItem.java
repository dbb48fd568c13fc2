/*
 * Monitoring item that always reports OK under the name DummyServerMonitoring, without examining
 * the request at all.
 */
package com.calrario.common.servermonitoring;

public class DummyServerMonitoringItem implements IServerMonitoringItem {

	@Override
	public ServerResponseItemObject process(
			ServerMonitoringRequestObject request) {
		ServerResponseItemObject result = new ServerResponseItemObject(
				getItemName());
		result.setStatus(ServerMonitoringStatusEnum.OK);
		return result;
	}

	@Override
	public String getItemName() {
		return "DummyServerMonitoring";
	}
}
