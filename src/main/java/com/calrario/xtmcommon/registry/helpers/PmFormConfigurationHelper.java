/*
 * Reads the estimates-content form configuration for PM from the registry context. A missing key
 * is logged with its stack trace and yields null.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;

public class PmFormConfigurationHelper extends AContextHelper implements 
		FormConfigurationHelperConstants {

    private static final long serialVersionUID = 113418808621987601L;

    private static XTMLogger logger = new XTMLogger(PmFormConfigurationHelper.class);
    
    public PmFormConfigurationHelper (IRegistryContext context) {
		super (context);
	}
    
    /**
     * Reads the same key as the package-private getEstimatesContent in
     * PortalFormConfigurationHelper, but this one is public.
     */
    public String getEstimatesContent() {
        String createProjectFormConf = null;

        try {
            createProjectFormConf = context.getString("estimates-content");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return createProjectFormConf;
    }
}
