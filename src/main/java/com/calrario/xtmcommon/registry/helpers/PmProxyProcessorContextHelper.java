/*
 * Reports whether any PM proxy processor is configured by checking that processors/processor holds
 * a non-empty value.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.constants.PmProxyProcessorContextConstants;

public class PmProxyProcessorContextHelper extends AContextHelper implements
		PmProxyProcessorContextConstants {

	private static final long serialVersionUID = 8579104931604989986L;
	
	 private static XTMLogger logger = new XTMLogger(PmProxyProcessorContextHelper.class);
	 
	public PmProxyProcessorContextHelper (IRegistryContext context) {
		super (context);
	}
	
	public boolean isProcessorAvailable() {
		boolean result = false;
		String path = null;
		try {
			path = context.getString("processors/processor");
		}
		catch (NotFoundException e) {
			logger.info("PM Proxy Processors are not defined.");
		}
		if(!TextUtils.isEmpty(path))
			result = true;
		return result;
	}
}
