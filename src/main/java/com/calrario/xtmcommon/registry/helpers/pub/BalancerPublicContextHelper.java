/*
 * Loads the balancer configuration as JSON text from the registry key balancer-configuration and
 * looks up the entry for one application type. getBalancerApp rebuilds the configuration through
 * getBalancerConfiguration on every call, so each lookup reads and parses the registry again;
 * nothing is cached between calls.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.google.gson.reflect.TypeToken;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;
import com.calrario.xtmcommon.registry.to.BalancerApp;
import com.calrario.xtmcommon.registry.to.BalancerConfiguration;

import java.util.Optional;

public class BalancerPublicContextHelper extends AContextHelper {
    private static XTMLogger logger = new XTMLogger(BalancerPublicContextHelper.class);

    public BalancerPublicContextHelper(IRegistryContext context) {
        super(context);
    }

    public Optional<BalancerApp> getBalancerApp(String appType) throws NotFoundException {
        BalancerConfiguration balancerConfiguration = getBalancerConfiguration();
        // Returns the first app whose type matches appType by ComparatorUtils.equals, or an empty
        // Optional when none matches. Later entries with the same type are ignored.
        Optional<BalancerApp> balancerApp = balancerConfiguration.getApps().stream()
                .filter(app -> ComparatorUtils.equals(appType, app.getAppType())).findFirst();
        return balancerApp;
    }

    public BalancerConfiguration getBalancerConfiguration() throws NotFoundException {
        // Starting from an empty configuration means blank text or unparsable JSON both yield a
        // default object rather than null, while a missing key still throws NotFoundException. A
        // parse failure logs the raw JSON text.
        BalancerConfiguration balancerConfiguration = new BalancerConfiguration();
        String balancerAppsStr = context.getString("balancer-configuration");
        if (!TextUtils.isEmpty(balancerAppsStr)) {
            try {
                balancerConfiguration = (BalancerConfiguration) JsonUtils.fromJson(
                        balancerAppsStr, new TypeToken<BalancerConfiguration>() {
                        }.getType());
            } catch (Exception e) {
                logger.error("Incorrect JSON " + balancerAppsStr, e);
            }
        }
        return balancerConfiguration;
    }
}
