/*
 * Builds the CXF client of the workflow manager service for an endpoint URL.
 */
package com.calrario.workflowmanager.ws.client;

import com.calrario.common.webservices.ServiceLocator;
import com.calrario.workflowmanager.ws.IWorkflowManager;

public class WorkflowWsClientFactory {

	/**
	 * No time limit on the connection (0), as the workflow operations may run long.
	 */
	public static IWorkflowManager obtainWorkflowManager(String workflowServiceUrl) {
		return ServiceLocator.INSTANCE.getService(workflowServiceUrl, 0, IWorkflowManager.class);
	}
}
