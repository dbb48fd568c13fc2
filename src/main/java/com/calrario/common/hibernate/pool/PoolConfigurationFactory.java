/*
 * Produces the pool configuration from the registry when one is available and from the interface
 * defaults otherwise. It also falls back to the defaults when reading the registry throws
 * ProcessorException.
 */
package com.calrario.common.hibernate.pool;

import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistry;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

public class PoolConfigurationFactory implements IPoolConfigurationFactory {

    public static PoolConfigurationFactory newOf (){
        return new PoolConfigurationFactory();
    }

    /**
     * Package-private, so code outside this package gets instances through newOf.
     */
    PoolConfigurationFactory() {}

    @Override
    public DBPoolConfigurationTO getPoolConfiguration(){
        DBPoolConfigurationTO poolConfig = null;
        try {
            poolConfig = prepareConfiguration();
        } catch (ProcessorException e) {
            // Any ProcessorException from the registry path yields the full default set, never a
            // partial configuration.
            poolConfig = prepareDefaultConfiguration();
        }

        return poolConfig;
    }

    private DBPoolConfigurationTO prepareConfiguration() throws ProcessorException {
        DBPoolConfigurationTO poolConfig = null;
        if (BaseXTMRegistry.isRegistryAvailable()) {
            CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
            poolConfig = commonContextHelper.getPoolConfiguration();
        } else {
            // With no registry this returns the same defaults as the failure path.
            poolConfig = prepareDefaultConfiguration();
        }
        return poolConfig;
    }

    private DBPoolConfigurationTO prepareDefaultConfiguration(){
        // Every field the pools read is set here, so no getter returns null. maxStatement is the
        // only literal, 200, and has no interface constant.
        DBPoolConfigurationTO defaultPoolConfiguration = DBPoolConfigurationTO.builder()
                .breakAfterAquireFailure(BREAK_AFTER_ACQUIRE_FAILURE)
                .initialPoolSize(INITIAL_POOL_SIZE)
                .checkoutTimeout(CHECKOUT_TIMEOUT)
                .connectionPoolType(CONNECTION_POOL_TYPE)
                .ildeConnectionTestPeriod(IDLE_CONNECTION_TEST_PERIOD)
                .maxIdleTime(MAX_IDLE_TIME)
                .maxPoolSize(MAX_POOL_SIZE)
                .minPoolSize(MIN_POOL_SIZE)
                .maxStatement(200)
                .autoSave(PG_AUTO_SAVE)
                .build();

        return defaultPoolConfiguration;
    }
}
