/*
 * Declares the default pool settings and the one method that returns the configuration the pools
 * are built from; interface constants are implicitly public, static and final.
 */
package com.calrario.common.hibernate.pool;

import com.calrario.common.db.ConnectionPoolTypeEnum;

import org.postgresql.jdbc.AutoSave;

public interface IPoolConfigurationFactory {

     Integer INITIAL_POOL_SIZE = 0;
     Integer MIN_POOL_SIZE = 0;
     Integer MAX_POOL_SIZE = 100;
     Integer IDLE_CONNECTION_TEST_PERIOD = 60; 
     Integer MAX_IDLE_TIME = 60; 
     boolean BREAK_AFTER_ACQUIRE_FAILURE = true; 
     Integer CHECKOUT_TIMEOUT = 10 * 1000; 
     ConnectionPoolTypeEnum CONNECTION_POOL_TYPE = ConnectionPoolTypeEnum.C3P0; 
     String PG_AUTO_SAVE = AutoSave.CONSERVATIVE.name();

    DBPoolConfigurationTO getPoolConfiguration();

}
