/*
 * Posts a WorkbenchLoginDTO as JSON to the workbench storeSessionData endpoint and decodes the
 * JSON reply into a WorkbenchInitSessionResponse. The constructor is package-private, so code
 * outside this package gets instances through WorkbenchWebserviceMethodsFactory.
 */
package com.calrario.webservices.mediators.workbench;

import com.calrario.common.text.JsonUtils;
import com.calrario.webappcommon.utilities.RestWebserviceUtils;
import com.calrario.webapps.preparators.workbench.WorkbenchInitSessionResponse;
import com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class WorkbenchWebserviceMethods implements IWorkbenchWebserviceMethods {
	
	private String workbenchURL;
	
	WorkbenchWebserviceMethods(String workbenchURL) {
		this.workbenchURL = workbenchURL;
	}

	@Override
	public WorkbenchInitSessionResponse post(WorkbenchLoginDTO request)
			throws IOException {
		WorkbenchInitSessionResponse result = null;
		
		// The path is appended with no separator, so the base URL must already end with a slash.
		final URL url = new URL(this.workbenchURL + "storeSessionData");
		final HttpURLConnection conn = RestWebserviceUtils.preparePostJsonConnection(url);
		
		final String requestJson = JsonUtils.json(request);
		// The body is written before getInputStream, which sends the request and waits for the
		// reply; an IOException from either step reaches the caller.
		IOUtils.write(requestJson, conn.getOutputStream());
		
		result = (WorkbenchInitSessionResponse) JsonUtils.fromJson(IOUtils.toString(conn.getInputStream()),
				WorkbenchInitSessionResponse.class);
		
		return result;
	}

	@Override
	public String getWorkbenchURL() {
		return this.workbenchURL;
	}

}
