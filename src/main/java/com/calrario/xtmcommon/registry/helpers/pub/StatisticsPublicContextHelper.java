/*
 * Supplies statistics components with the use-auth flag, which is on by default, and a database
 * context getter that performs no lookup.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class StatisticsPublicContextHelper extends AContextHelper implements
        PublicContextHelperConstants {

    private static final long serialVersionUID = -4079114108173136341L;

    public StatisticsPublicContextHelper(IRegistryContext registryContext) {
        super(registryContext);

    }

    public boolean useAuthentication() {
        // Defaults to true when use-auth is absent, as in the spell and term web-service helpers.
        boolean result = context.getBooleanSilently("use-auth", true);
        return result;
    }

    /**
     * @return Always <code>null</code>
     */
    public IRegistryContext getDatabaseContext() {
        IRegistryContext dbCtx = null;
        return dbCtx;
    }

}
