/*
 * Wraps a registry context in the shared AContextHelper base and exposes PrivateContextConstants,
 * adding no registry lookups of its own.
 */
package com.calrario.xtmcommon.registry.helpers.priv;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.PrivateContextConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class PmPrivateContextHelper extends AContextHelper implements
        PrivateContextConstants {
    private static final long serialVersionUID = -4826363126863872085L;

    public PmPrivateContextHelper(IRegistryContext context) {
        super(context);
    }
}
