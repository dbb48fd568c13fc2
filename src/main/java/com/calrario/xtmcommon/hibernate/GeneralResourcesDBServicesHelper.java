/*
 * Tracks database services for one requester. Services handed back are collected in a list for
 * batch handling, and open services are kept in a map keyed by their concrete class so they can be
 * reused. Callers register released services with releaseService and later close, roll back or
 * clear them together. The close methods empty the list, while rollback and clear leave it as it
 * is, so a rollback still needs a close afterwards. Both collections are a plain ArrayList and
 * HashMap with no synchronization.
 */
package com.calrario.xtmcommon.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.xtmcommon.messages.services.ICommonDBService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A helper class for services providing, from the same generics - objects pooling, release, etc. possibilities.
 * 
 */
public class GeneralResourcesDBServicesHelper {

    private static XTMLogger logger = new XTMLogger(GeneralResourcesDBServicesHelper.class);

    private final Class<?> requesterClass;
    private final GeneralResourcesPersistanceManagerCore persistanceManager;
    private final DBConnectionProps dbConnectionProps;

    /**
     * Services waiting for batch handling; entries are removed only by the close methods.
     */
    private final List<APersistanceService> releasedServices;
    /**
     * Holds one service per concrete class; adding another of the same class replaces the earlier
     * one.
     */
    private final Map<Class<? extends ICommonDBService>, ICommonDBService> openConnectionsMap;

    public GeneralResourcesDBServicesHelper(GeneralResourcesPersistanceManagerCore persistanceManager, Class<?> requesterClass,
            DBConnectionProps dbConnectionProps) {
        this.persistanceManager = persistanceManager;
        this.requesterClass = requesterClass;
        this.dbConnectionProps = dbConnectionProps;

        this.openConnectionsMap = new HashMap<Class<? extends ICommonDBService>, ICommonDBService>();
        this.releasedServices = new ArrayList<APersistanceService>();
    }

    protected Class<?> getRequesterClass() {
        return requesterClass;
    }

    protected DBConnectionProps getDbConnectionProps() {
        return dbConnectionProps;
    }

    //Registers what was returned to the pool
    protected void releaseService(APersistanceService service) {
        releasedServices.add(service);
    }

    /**
     * Try to close services, only if condition is met.
     * Intended to be used when we throw exception but we want to close connections also, not always
     * 
     * @param sureToClose
     */
    public void closeReleasedServices(boolean sureToClose) {
        if (sureToClose) {
            closeReleasedServices();
        }
    }


    //Tries to close services, not throwing an exception in any case
    public void closeReleasedServices() {
        closeReleasedServices(GeneralResourcesPersistanceService::closeService);
    }

    private void closeReleasedServices(Consumer<APersistanceService> closer) {
        // An explicit Iterator is used so that entries can be removed while the loop runs.
        for (Iterator<APersistanceService> i = releasedServices.iterator(); i.hasNext();) {
            APersistanceService service = i.next();
            try {
                // Only RuntimeException is caught, so one failing service does not stop the others
                // from being closed.
                closer.accept(service);
            } catch (RuntimeException e) {
                logger.error("Exception while closing service: " + service.getClass(), e);

            } finally {
                // Removal happens in finally, so every entry leaves the list whether closing
                // worked or not, and a second call does not retry the failed ones.
                i.remove();

            }
        }
    }


    // Checks status of closing service!
    public void closeReleasedServicesWithThrow() {
        // The flag is combined with &=, so a single false from closeWithStatus or a single
        // exception makes the final result false, yet every service is still tried first.
        boolean ok = true;
        for (Iterator<APersistanceService> i = releasedServices.iterator(); i.hasNext();) {
            APersistanceService service = i.next();
            try {
                if (service != null) {
                    ok &= service.closeWithStatus();
                } // A released service may be null here
            } catch (Exception e) {
                ok = false;
                logger.error("Exception while closing service: " + service.getClass(), e);
            } finally {
                i.remove();
            }
        }
        // One RuntimeException is thrown after the loop, and the details of each failure are only
        // in the log.
        if (!ok) {
            throw new RuntimeException("Exception while closing services");
        }
    }

    /**
     * Try to close ReadOnly services, only if condition is met.
     * Intended to be used when we throw exception but we want to close connections also, not always
     * 
     * @param sureToClose
     */
    public void closeReleasedReadOnlyServices(boolean sureToClose) {
        if (sureToClose) {
            closeReleasedReadOnlyServices();
        }
    }

    public void closeReleasedReadOnlyServices() {
        closeReleasedServices(GeneralResourcesPersistanceService::closeReadOnlyService);
    }

    /**
     * Entries stay in the list after rollback, and an exception stops the loop at the service that
     * threw it.
     */
    public void rollbackReleasedServices() {
        for (Iterator<APersistanceService> i = releasedServices.iterator(); i.hasNext();) {
            APersistanceService service = i.next();
            service.rollback();
        }
    }

    /**
     * Like rollback, this leaves every entry in the list, so it does not replace a close.
     */
    public void clearServices() {
        for (Iterator<APersistanceService> i = releasedServices.iterator(); i.hasNext();) {
            APersistanceService service = i.next();
            service.clear();
        }
    }



    //Individual methods for services, when service is not on a list
    public void closeService(GeneralResourcesPersistanceService service) {
        // Uses the same static close as the batch path, for a service that was never put in the
        // list.
        GeneralResourcesPersistanceService.closeService(service);
    }

    public void rollbackService(GeneralResourcesPersistanceService service) {
        service.rollback();
    }

    public void clearService(GeneralResourcesPersistanceService service) {
        service.clear();
    }


    /**
     * Checks whether the given service is not null and still open.
     *
     * @param curService
     * @return
     */
    protected boolean isUseful(GeneralResourcesPersistanceService curService) {
        boolean usefulService = curService != null && curService.isOpen();
        return usefulService;
    }

    // Returns the given service if useful, otherwise the open service registered for the class
    @SuppressWarnings("unchecked")
    protected <X extends ICommonDBService> X getUsefulService(GeneralResourcesPersistanceService curService, Class<? extends ICommonDBService> clazz) {
        // Example: if curService is null or closed, the map entry for clazz is returned, or null
        // when none was added. The cast is unchecked, so a wrong X shows up as a
        // ClassCastException where the caller assigns the result.
        ICommonDBService finalService = isUseful(curService) ? curService : getOpenService(clazz);
        return (X)finalService;
    }

    // Pushing service - Add it to map (keyed by its class)
    public void addOpenService(ICommonDBService curService) {
        if (curService != null) {
            // The key is getClass(), so lookups must pass the concrete class and not an interface
            // or superclass.
            openConnectionsMap.put(curService.getClass(), curService);
        }
    }

    // Getting service by the class passed
    @SuppressWarnings("unchecked")
    protected <X extends ICommonDBService> X getOpenService(Class<? extends ICommonDBService> clazz) {
        X finalService = (X)openConnectionsMap.get(clazz);
        return finalService;
    }


    /**
	 * @return the persistanceManager
	 */
	protected GeneralResourcesPersistanceManagerCore getPersistanceManagerCore() {
		return persistanceManager;
	}
}
