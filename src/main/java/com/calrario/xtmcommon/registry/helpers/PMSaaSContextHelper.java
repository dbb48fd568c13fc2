/*
 * Reads link settings for the PM SaaS pages from the registry context. The Silently getters
 * swallow a missing key and return null without logging, so callers must treat null as "not
 * configured".
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PMSaaSContextConstants;

public class PMSaaSContextHelper extends AContextHelper implements PMSaaSContextConstants {

    private static final long serialVersionUID = 3621145486534928785L;

    public PMSaaSContextHelper(IRegistryContext commonContext) {
        super(commonContext);
    }

    public String getLoginPageActionLinkSilently() {
        String path = null;

        try {
            path = context.getString("login-page-action-link");
        } catch (NotFoundException e) {
            // missing setting yields null
        }

        return path;
    }

    public String getApplicationLinkSilently() {
        String path = null;

        try {
            path = context.getString("application-link");
        } catch (NotFoundException e) {
            // missing setting yields null
        }

        return path;
    }

    public String getRemindPasswordnPageActionLinkSilently() {
        // Uses the two-argument lookup with null as the fallback instead of a try/catch, so a
        // missing key is likewise meant to yield null.
        return context.getString("remind-password-page-action-link", null);
    }

}
