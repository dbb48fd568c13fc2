/*
 * Logs how long a UI action took, in milliseconds since the given start time, but only when the
 * client's properties enable response-time checks; failures are logged and never reach the caller.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.ClientPropertiesHelper;

public class UIResponseTimeManager {
    private static XTMLogger logger = new XTMLogger(UIResponseTimeManager.class);

    public static void logResponseTime(String className, String client,
            String userName, Long userId, long startTime) {
        try {
            ClientPropertiesHelper clientPropertiesHelper = BaseXTMRegistryHelpers.getClientPropertiesHelper(client);
            boolean shouldCheckUIResponseTimes = clientPropertiesHelper.shouldCheckUIResponseTimes();
            if (shouldCheckUIResponseTimes) {
                // startTime must come from System.currentTimeMillis for the difference to mean
                // anything, e.g. a start of 1000 read at 1250 logs 250 ms.
                long totalTime = System.currentTimeMillis() - startTime;
                logger.info("Action: " + className + " userName: " + userName
                + " userId: " + userId +
                " time required to process: " + totalTime + " ms.");
            }
        } catch (Exception e) {
            logger.errorFull("Could not check client-properties-conf configuration "
                    + "and log the required time for action: " + className, e);
        }
    }
}
