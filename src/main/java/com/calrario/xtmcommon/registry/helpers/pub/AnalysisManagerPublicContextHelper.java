/*
 * Reads four path settings for SRX and ITS files from the registry context: a default path and a
 * customer base path for each, stored under the srx/ and its/ keys.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class AnalysisManagerPublicContextHelper extends AContextHelper implements PublicContextHelperConstants {
	private static final long serialVersionUID = -3572759448571799702L;

	public AnalysisManagerPublicContextHelper(IRegistryContext context) {
		super(context);
	}

	/**
	 * Each getter passes a fixed slash-separated key to context.getString and returns the text
	 * unchanged. A missing key has no default and surfaces as NotFoundException, so callers must
	 * handle it for every one of these paths.
	 */
	public String getDefaultSrxPath() throws NotFoundException {
		String result = context.getString("srx/default-path");
		return result;
	}

	public String getDefaultItsPath() throws NotFoundException {
		String result = context.getString("its/default-path");
		return result;
	}

	public String getCustomerBaseSrxPath() throws NotFoundException {
		String result = context.getString("srx/customer-base-path");
		return result;
	}

	public String getCustomerBaseItsPath() throws NotFoundException {
		String result = context.getString("its/customer-base-path");
		return result;
	}
}
