/*
 * Tracks every open Hibernate session in a thread-safe map keyed by the session object, each with
 * an entry naming its requester, service, thread and opening time. The single instance is created,
 * and its OpenedDbSessionsChecker thread started, once when the class is initialised; that checker
 * reads the map through getOpenedSessionsCopy. Callers are expected to pair registerSession with
 * unregisterSession. A duplicate registration, or a removal of an unknown session, is logged as an
 * error rather than thrown.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.hibernate.Session;

/**
 * Registry for keeping all opened DB sessions. The registry is a singleton.
 */
public class OpenedDbSessionsRegistry {

    private static final XTMLogger LOGGER = new XTMLogger(OpenedDbSessionsRegistry.class);

    private final ConcurrentMap<Session, OpenedDbSessionEntry> openedSessions = new ConcurrentHashMap<>();

    /**
     * The checker holds a reference to this instance, and it is started from the static block only
     * after construction has finished.
     */
    private final OpenedDbSessionsChecker sessionsChecker = new OpenedDbSessionsChecker(this);

    private static OpenedDbSessionsRegistry registry = new OpenedDbSessionsRegistry();

    static {
           // Runs once per class loader, right after the singleton above is built.
           registry.sessionsChecker.start();
    }

    /**
     * @return the singleton instance.
     */
    public static OpenedDbSessionsRegistry getInstance() {
           return registry;
    }

    /**
     * Default constructor declared private in order to simulate other singleton behavior.
     */
    private OpenedDbSessionsRegistry() {

    }

    /**
     *
     * @param contextId the id of the source registered
     * @param requesterName the name of the requester module
     * @param session the session to register
     */
    public void registerSession(String contextId, Session session, String requesterName, String serviceName) {
        String threadName = Thread.currentThread().getName();
        OpenedDbSessionEntry entry = new OpenedDbSessionEntry(contextId, requesterName, serviceName, session, threadName);
        // putIfAbsent keeps the first entry for a session, so a second registration does not
        // replace its opening time or requester.
        OpenedDbSessionEntry prev = openedSessions.putIfAbsent(session, entry);
        if (prev != null) {
            // Uses the entry already stored, so the log line names both the earlier and the
            // current requester.
            LOGGER.error("The registry already contains a session from with ID: " + session.hashCode()
                    + ". It was requested by " + prev.getRequesterName() + " -> " + prev.getServiceName()
                    + " and now requested by " + requesterName + " -> " + serviceName);
        }
    }

    /**
     * Unregister the session.
     * @param session session of transaction to unregister.
     */
    public void unregisterSession(Session session) {
        // remove returns null when the session was never registered or was already removed, so a
        // second unregister of the same session is reported here.
        if (openedSessions.remove(session) == null) {
            LOGGER.error("The session with id " + session.hashCode() + " was not registered! ");
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() {
        sessionsChecker.stopWork();
    }

    /**
     * Retrieves a copy of the registered opened sessions.
     * @return copy of this registry's opened sessions.
     */
    public Map<Session, OpenedDbSessionEntry> getOpenedSessionsCopy() {
        // A HashMap snapshot, so the checker can iterate without holding up writers to the
        // concurrent map.
        return new HashMap<>(openedSessions);
    }

}
