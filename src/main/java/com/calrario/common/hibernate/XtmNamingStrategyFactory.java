/*
 * Picks the physical naming strategy for the configured database driver and passes the application
 * name to the driver-specific strategy. MySQL always yields null. Postgres and any unlisted driver
 * get the Postgres strategy only when namingStrategy is true.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DBDriverEnum;
import com.calrario.common.hibernate.strategy.OracleNamingStrategy;
import com.calrario.common.hibernate.strategy.XtmBaseNamingStrategy;
import com.calrario.common.hibernate.strategy.XtmHsqlDbNamingStrategy;
import com.calrario.common.hibernate.strategy.XtmMssqlNamingStrategy;
import com.calrario.common.hibernate.strategy.XtmPostgresNamingStrategy;
import com.calrario.common.hibernate.strategy.XtmSapHanaNamingStrategy;

import org.hibernate.boot.model.naming.PhysicalNamingStrategy;

/**
 * Factory with naming strategy for different db drivers
 */
public class XtmNamingStrategyFactory {

    /**
     * Create Physical Naming strategy according to db driver.
     * @param driver
     * @param applicationName
     * @param namingStrategy
     * @return PhysicalNamingStrategy, or null when no strategy applies
     */
    public static PhysicalNamingStrategy createPhisicalNamingStrategy(final DBDriverEnum driver, final String applicationName, final boolean namingStrategy) {
        // Declared as the shared base type so every branch can assign to it; returning it as a
        // PhysicalNamingStrategy compiles, so the base type is one.
        XtmBaseNamingStrategy strategy = null;
        // A null driver throws NullPointerException here, as any switch on an enum does.
        switch(driver){
            case MYSQL:
                break;
            case MSSQL:
                strategy = new XtmMssqlNamingStrategy(applicationName);
                break;
            case ORACLE:
                strategy = new OracleNamingStrategy(applicationName);
                break;
            case HSQL:
                strategy = new XtmHsqlDbNamingStrategy(applicationName);
                break;
            // Only this branch and the default one read the flag; when it is false they leave the
            // result null.
            case POSTGRES :
                if(namingStrategy){
                    strategy = new XtmPostgresNamingStrategy(applicationName);
                }
                break;
            case SAP_HANA:
                strategy = new XtmSapHanaNamingStrategy(applicationName);
                break;
            default :
                if(namingStrategy){
                    strategy = new XtmPostgresNamingStrategy(applicationName);
                }
                break;

        }
        return strategy;
    }
}
