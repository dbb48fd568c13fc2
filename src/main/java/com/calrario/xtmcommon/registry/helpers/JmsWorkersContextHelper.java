/*
 * Reads analysis-consumer settings from the JMS workers registry context. Both values live under
 * process-consumers/ANALYSIS/ANALYSIS_CONSUMER.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.constants.JmsContextConstants;

public class JmsWorkersContextHelper extends AContextHelper implements JmsContextConstants {

    private static final long serialVersionUID = 4513586587017142833L;

    public JmsWorkersContextHelper(IRegistryContext context) {
        super(context);
    }

    /**
     * Passes 0 as the default count and unboxes the returned Integer. The allow-internal-threads
     * flag below likewise defaults to false.
     */
    public int getNumberOfAnalaysisConsumersSilently() {
        Integer numberOfAnalysisConsumers = context.getIntegerSilently("process-consumers/ANALYSIS/ANALYSIS_CONSUMER/count", 0);
        return numberOfAnalysisConsumers.intValue();
    }

    public boolean allowInternalThreadInAnalysis() {
        boolean allow = context.getBooleanSilently("process-consumers/ANALYSIS/ANALYSIS_CONSUMER/allow-internal-threads", false);
        return allow;
    }
}
