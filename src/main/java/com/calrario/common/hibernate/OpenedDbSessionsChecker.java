/*
 * Background thread that periodically scans the sessions held by an OpenedDbSessionsRegistry and
 * logs an error for each one open longer than five minutes. On start it reads its wake-up interval
 * from the registry configuration, falling back to one hour. It then loops: it copies the registry
 * map, measures each entry's age against the current time, logs offenders and a total, and sleeps.
 * The loop runs until stopWork clears the flag, which is checked only after each sleep, so
 * stopping can take up to one full interval.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.hibernate.Session;

/**
 * Thread that checks if there are registered sessions that live more than five minutes. This is not a normal case so we return
 * error log to whoever might find it useful.
 */
public class OpenedDbSessionsChecker extends Thread {
    private static final XTMLogger logger = new XTMLogger(OpenedDbSessionsChecker.class);

    /** Time intervals the checker thread should sleep in milliseconds. */
    private static final long SLEEP_TIME = 1000 * 60 * 60;

    /** Maximum session live time in millis. */
    private static final long MAX_SESSION_AGE = 1000 * 60 * 5;

    /** Maximum session live time in minutes. */
    private static final long MAX_SESSION_AGE_MINUTES = 5;

    // Default value of 1 hour.
    private long sleepTime = SLEEP_TIME;

    /**
     * Constructor of the checker.
     * @param openedSessionRegistry the registry to bind.
     */
    public OpenedDbSessionsChecker(OpenedDbSessionsRegistry openedSessionRegistry) {
        this.openedSessionRegistry = openedSessionRegistry;
    }

    /** Boolean indicating if the checker should finish its processing. */
    private volatile boolean workWork = true;

    /** The registry to use for verification. */
    private OpenedDbSessionsRegistry openedSessionRegistry;

    /**
     * The main running loop of the checker.
     */
    @Override
    public void run() {
        try {
            if (BaseXTMRegistryHelpers.isRegistryAvailable()) {
                // The configured interval is taken as seconds. The 1000L literal makes the product
                // a long, so a setting of 600 gives 600,000 ms, ten minutes.
                sleepTime = 1000L * BaseXTMRegistryHelpers.getCommonContextHelper().getOpenedDBSessionsCheckerInterval();
            } else {
                sleepTime = SLEEP_TIME;
                logger.error(ExceptionUtil.getStackTrace("XTM Registry not available. Using default value."));
            }
        } catch (ProcessorException e1) {
            sleepTime = SLEEP_TIME;
            logger.error(
                    ExceptionUtil.getStackTrace("Unable to find opened-db-session-checker-interval value in common-conf.", e1));

        }
        while (workWork) {
            Date now = new Date();
            // Working on a copy keeps the scan independent of sessions being registered or removed
            // by other threads while it runs.
            Map<Session, OpenedDbSessionEntry> openedSessions = openedSessionRegistry.getOpenedSessionsCopy();
            int overAgedSessions = 0;
            for (OpenedDbSessionEntry sessionEntry : openedSessions.values()) {
                long age = now.getTime() - sessionEntry.getOpenedDate().getTime();
                // The test is strictly greater, so an entry aged exactly 300,000 ms is not
                // reported.
                if (age > MAX_SESSION_AGE) {
                    String requesterName = sessionEntry.getRequesterName();
                    // skip statistics and metrics sessions
                    if ("DbStatisticsManager".equals(requesterName)
                            || "DbMetricsManager".equals(requesterName)) {
                        continue;
                    }
                    logger.error(sessionEntry.toString() + " lives more than " + MAX_SESSION_AGE_MINUTES
                            + " minutes. This should not happen!\n\n");
                    overAgedSessions++;
                }
            }
            if (overAgedSessions > 0) {
                logger.error(overAgedSessions + " over-aged DB sessions have beed detected! (total:"
                        + openedSessions.entrySet().size() + ")");
            }

            try {

                // An interrupt ends only the current sleep; it is logged and the loop goes on, so
                // only stopWork ends the thread.
                TimeUnit.MILLISECONDS.sleep(sleepTime);
            } catch (InterruptedException e) {
                logger.debug("Opened DB sessions checker has been interrupted!", e);
            }
        }
    }

    /**
     * Sets {@link #workWork} to false.
     */
    public void stopWork() {
        this.workWork = false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        stopWork();
    }
}
