/*
 * Runs a registered list of monitoring items against one HTTP request and collects their answers
 * into a single response. Items are added beforehand with addItem and processed in registration
 * order. They share one request object that bundles the servlet request, the servlet response and
 * the availability helper.
 */
package com.calrario.common.servermonitoring;

import com.google.common.collect.Lists;
import com.calrario.xtmcommon.registry.helpers.ServerAvailabilityContextHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServerMonitoringPack {

	private List<IServerMonitoringItem> items = Lists.newArrayList();

	private ServerAvailabilityContextHelper helper;

	public ServerMonitoringPack(ServerAvailabilityContextHelper helper) {
		this.helper = helper;
	}

	public void addItem(IServerMonitoringItem item) {
		items.add(item);
	}

	public ServerResponseObject execute(HttpServletRequest request,
			HttpServletResponse httpServletResponse) {
		ServerResponseObject response = new ServerResponseObject();
		List<ServerResponseItemObject> result = Lists.newArrayList();
		ServerMonitoringRequestObject requestObject = new ServerMonitoringRequestObject(
				request, httpServletResponse, this.helper);
		for (IServerMonitoringItem item : items) {
			// An exception thrown by any item propagates and aborts the whole run.
			result.add(item.process(requestObject));
		}
		response.setResponseItem(result);
		return response;
	}
}
