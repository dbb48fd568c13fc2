/*
 * Reads two flags that decide whether skeleton data is included in rendered and analysis XLIFF
 * output. Each lookup passes true as its fallback.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.XTMProcessesCommonContextConstants;

public class XTMProcessesCommonContextHelper extends AContextHelper implements
		XTMProcessesCommonContextConstants {

    private static final long serialVersionUID = 7243920322523826662L;

    public XTMProcessesCommonContextHelper (IRegistryContext xtmprocessesContext) {
		super (xtmprocessesContext);
	}
    
    public Boolean getShouldIncludeSkeletonInRenderedXLIFF() throws NotFoundException {
        Boolean value = context.getBooleanSilently("should-include-skeleton-in-rendered-xliff", true);
        return value;
    }
    
    public Boolean getShouldIncludeSkeletonInAnalysisXLIFF() throws NotFoundException {
        Boolean value = context.getBooleanSilently("should-include-skeleton-in-analysis-xliff", true);
        return value;
    }
}
