/*
 * Reads the REST API flag that turns execution-time logging on, passing false as the fallback to
 * the Silently lookup.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.RestAPIContextConstants;

public class RestAPIContextHelper extends AContextHelper implements RestAPIContextConstants {

    public RestAPIContextHelper(IRegistryContext context) {
        super(context);
    }

    public boolean getEnableExecutionTimeLogger() {
        boolean value = context.getBooleanSilently("enable-execution-time-logger", false);
        return value;
    }
}
