/*
 * Reads portal form configuration from the registry context: the registration form and the
 * estimates content. Both getters log a missing key's stack trace and return null.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;

public class PortalFormConfigurationHelper extends AContextHelper implements
		FormConfigurationHelperConstants {

	private static final long serialVersionUID = 3185911911154879008L;

	private static XTMLogger logger = new XTMLogger(PortalFormConfigurationHelper.class);
	
	public PortalFormConfigurationHelper (IRegistryContext context) {
		super (context);
	}
	
    public String getRegistrationForm() {
        String registrationForm = null;

        try {
            registrationForm = context.getString("registration-form");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return registrationForm;
    }    

    /**
     * Package-private, unlike getRegistrationForm, so only code in this package can call it. It
     * reads the same estimates-content key as PmFormConfigurationHelper.getEstimatesContent.
     */
    String getEstimatesContent() {
        String createProjectFormConf = null;

        try {
            createProjectFormConf = context.getString("estimates-content");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return createProjectFormConf;
    }
}
