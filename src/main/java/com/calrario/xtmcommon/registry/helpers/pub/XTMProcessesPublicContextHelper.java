/*
 * Supplies two web-service timeout settings, one for term and one for TM connections, each read as
 * an integer from the registry context with 10 passed as the default.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class XTMProcessesPublicContextHelper extends AContextHelper implements PublicContextHelperConstants {
	
	private static final long serialVersionUID = -3395552288877172384L;
	
	public XTMProcessesPublicContextHelper(IRegistryContext context) {
		super(context);
	}

	public int getTermConnectionTimeout(){
		// No unit conversion is done here; the raw integer is returned unchanged.
		int result = context.getInteger("term_webservice_timeout", 10);
		return result;
	}
	
	public int getTMConnectionTimeout(){
		int result = context.getInteger("tm_webservice_timeout", 10);
		return result;
	}
	
}
