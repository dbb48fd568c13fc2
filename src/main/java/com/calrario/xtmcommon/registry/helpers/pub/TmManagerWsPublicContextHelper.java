/*
 * Exposes one registry setting, whether authentication is used, read from the context inherited
 * from AContextHelper.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class TmManagerWsPublicContextHelper extends AContextHelper implements PublicContextHelperConstants {
	
	private static final long serialVersionUID = -4985232254452979480L;	
	
	public TmManagerWsPublicContextHelper(IRegistryContext context) {
		super(context);
	}
	
	public boolean useAuthentication(){
		// Reads use-auth through getBooleanSilently, passing true as the default argument.
		boolean result = context.getBooleanSilently("use-auth", true);

		return result;
	}
	

}
