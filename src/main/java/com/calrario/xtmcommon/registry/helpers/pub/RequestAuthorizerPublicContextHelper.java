/*
 * Reads one request-authorizer switch, whether to use the database, from the shared registry
 * context, passing false as the fallback so it stays off unless the registry enables it.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class RequestAuthorizerPublicContextHelper extends AContextHelper implements PublicContextHelperConstants {

	private static final long serialVersionUID = -3127654874744101152L;
	
	public RequestAuthorizerPublicContextHelper(IRegistryContext registryContext) {
		super(registryContext);
	}
	
	public boolean useDatabase() {
		boolean result = context.getBooleanSilently("use-database", false);
		return result;
	}	
}
