/*
 * Returns a new WorkbenchWebserviceMethods for the given base URL on every call, typed as the
 * interface.
 */
package com.calrario.webservices.mediators.workbench;

public class WorkbenchWebserviceMethodsFactory {

	public static IWorkbenchWebserviceMethods get(String workbenchURL) {
		return new WorkbenchWebserviceMethods(workbenchURL);
	}
}
