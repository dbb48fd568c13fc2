/*
 * A log4j LoggingEvent for one history line with no throwable. It also carries the directory the
 * line belongs to and the fixed file name historyProject.log. HistoryLogger creates one per row
 * and groups them into a HistoryLoggingMultiEvent for appenders that read getDirectory and
 * getName.
 */
package com.calrario.common.log4j.history;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Logging Event used for history logging. It stores file path information as well.
 * 
 *
 */
public class HistoryLoggingEvent extends LoggingEvent {

    /**
     * name of log file.
     */
    private static final String LOG_NAME = "historyProject.log";

    /**
     * Directory.
     */
    private final String directory;

    /**
     * @param fqnOfCategoryClass
     *            fqNameOfCategoryClass
     * @param logger
     *            Category
     * @param level
     *            priority
     * @param message
     *            String
     * @param directory
     *            Directory
     */
    public HistoryLoggingEvent(final String fqnOfCategoryClass, final Category logger, final Priority level, final String message, final String directory) {
        super(fqnOfCategoryClass, logger, level, message, null);
        this.directory = directory;
    }

    /**
     * @return the directory
     */
    public String getDirectory() {
        return directory;
    }

    /**
     * Returns the same name for every event, whatever its directory or level.
     */
    public String getName() {
        return LOG_NAME;
    }
}
