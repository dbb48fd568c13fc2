/*
 * Holds the list of per-item monitoring results built by a pack execution; it starts as an empty
 * list.
 */
package com.calrario.common.servermonitoring;

import com.google.common.collect.Lists;

import java.util.List;

public class ServerResponseObject {

	private List<ServerResponseItemObject> responseItem = Lists.newArrayList();

	public List<ServerResponseItemObject> getResponseItem() {
		return responseItem;
	}

	public void setResponseItem(List<ServerResponseItemObject> responseItem) {
		this.responseItem = responseItem;
	}
}
