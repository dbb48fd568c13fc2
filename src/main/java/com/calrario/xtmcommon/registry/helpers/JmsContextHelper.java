/*
 * Wraps a JMS registry context. isActiveSilently reads the active key and passes false as the
 * default.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.JmsContextConstants;

public class JmsContextHelper extends AContextHelper implements JmsContextConstants {

    private static final long serialVersionUID = 6202350973941192245L;

    public JmsContextHelper(IRegistryContext context) {
        super(context);
    }
    
    public boolean isActiveSilently() {
        boolean isActive = context.getBooleanSilently("active", false);
        return isActive;
    }
}
