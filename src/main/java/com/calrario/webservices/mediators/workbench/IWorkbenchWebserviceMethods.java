/*
 * Contract for workbench service calls: post stores session data from login details, and
 * getWorkbenchURL returns the base address used.
 */
package com.calrario.webservices.mediators.workbench;

import com.calrario.webapps.preparators.workbench.WorkbenchInitSessionResponse;
import com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO;

import java.io.IOException;

public interface IWorkbenchWebserviceMethods {

	WorkbenchInitSessionResponse post(WorkbenchLoginDTO request) throws IOException;

	String getWorkbenchURL();
	
}
