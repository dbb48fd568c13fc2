/*
 * Thin facade over an APersistanceService: every instance method forwards to the wrapped service,
 * which owns the session and its transaction. The only logic of its own is the conditional commit
 * and the null-tolerant static close helper.
 */
package com.calrario.common.hibernate;

import org.hibernate.CacheMode;
import org.hibernate.FlushMode;
import org.hibernate.Session;

/**
 * Responcible to manage a hibernate session.
 * @NotThreadSafe
 */
public class PersistanceServiceManager {

    /** The DB service. */
    APersistanceService persistanceService;

    /**
     * @param persistanceService the object that keeps the session.
     * Constructor.
     */
    public PersistanceServiceManager(APersistanceService persistanceService) {
        this.persistanceService = persistanceService;
    }

    /*
     * Returns the session.
     */
    public Session getSession(){
        return persistanceService.getSession();
    }

    /**
     * Commit.
     */
    public void commit(){
        persistanceService.commit();
    }

    /**
     * Commits only when the flag is true. With false, nothing is sent to the service and the
     * transaction stays as it was, for the caller to commit or roll back later.
     */
    public void commit(boolean ifAllow){
        if (ifAllow) {
            commit();
        }
    }

    /**
     * Rollback.
     */
    public void rollback(){
        persistanceService.rollback();
    }

    /**
     * Closing this session.
     */
    public void close(){
        persistanceService.close();
    }

    /**
     * Clearing this session.
     */
    public void clear(){
        persistanceService.clear();
    }

    /**
     * Static method used to close non null APersistanceService instances.
     *
     * @param service the APersistenceService instance which should be closed.
     */
    public static void closeService(APersistanceService service) {
        // Null is ignored, so this can be called from a finally block even when creating the
        // service failed.
        if (service != null) {
            service.close();
        }
    }

    public void setFlushMode(FlushMode flushMode) {
        persistanceService.setFlushMode(flushMode);
    };
    public void setCacheMode(CacheMode cacheMode) {
        persistanceService.setCacheMode(cacheMode);
    };
    
    /**
     * Forwards unchanged; any session tuning is done inside APersistanceService.
     */
    public void optimizeSessionForManySaves() {
        persistanceService.optimizeSessionForManySaves();
    }
    
    
}
