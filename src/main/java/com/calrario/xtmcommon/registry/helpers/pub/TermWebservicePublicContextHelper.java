/*
 * Supplies the terminology web service with two settings: whether authentication is used, true
 * unless configured otherwise, and the directory holding term files, which must be configured.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class TermWebservicePublicContextHelper extends AContextHelper
        implements PublicContextHelperConstants {

    private static final long serialVersionUID = -2379386803835458597L;

    public TermWebservicePublicContextHelper(IRegistryContext registryContext) {
        super(registryContext);

    }

    public boolean useAuthentication() {
        boolean result = context.getBooleanSilently("use-auth", true);
        return result;
    }

    /**
     * @return The path to the term files.
     */
    public String getTermFilesDirectory() throws NotFoundException {
        // There is no default, so an absent term-files-path throws NotFoundException.
        // TerminologyPublicContextHelper reads the same key.
        String value = context.getString("term-files-path");
        return value;
    }
}
