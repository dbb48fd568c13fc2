/*
 * The answer of one monitoring item: its name, its status and the errors it found.
 */
package com.calrario.common.servermonitoring;

import com.google.common.collect.Lists;

import java.util.List;

public class ServerResponseItemObject {

	private String itemName;
	private ServerMonitoringStatusEnum status;
	private List<String> errors = Lists.newArrayList();

	public ServerResponseItemObject(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public ServerMonitoringStatusEnum getStatus() {
		return status;
	}

	public void setStatus(ServerMonitoringStatusEnum status) {
		this.status = status;
	}

	public List<String> getErrors() {
		return errors;
	}
}
