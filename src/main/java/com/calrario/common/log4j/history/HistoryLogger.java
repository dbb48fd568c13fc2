/*
 * Writes project-level and file-level history lines through a dedicated log4j Logger. Class
 * loading attaches a HistoryLoggerFilter to every root appender and registers a
 * HistoryRollingAppender with threshold PROJECT; logHistory repeats the appender part while it has not
 * succeeded. Each IHistoryLog yields rows from toHistoryLogs, and HistoryStringBuilder turns each
 * row into text. Each line becomes a HistoryLoggingEvent that carries the target directory, and
 * the events go to the appenders in batches of up to 100 as one HistoryLoggingMultiEvent.
 */
package com.calrario.common.log4j.history;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Class used for history logs. There are two types of history log - project level and the file level. Any object
 * which wants to perform history logs has to implement the IHistoryLog interface
 * 
 * 
 */
public class HistoryLogger
{

    /**
     * Instance of Logger.
     */
    private static Logger logger;
    /**
     * XTMLogger.
     */
    private static XTMLogger xtmLogger = new XTMLogger(Logger.class);
    /**
     * an instnace of HistoryStringBuilder.
     */
    private static HistoryStringBuilder historyBuilder = new HistoryStringBuilder();

    /**
     * Rolling FileAppender.
     * 
     * 
     */
    private static FileAppender historyFileAppender;

    /**
     * Whether the history appender has been set up.
     */
    private static volatile boolean appendInitalized = false;

    /**
     * Whether the filter has been attached to the root appenders.
     */
    private static boolean filterAdded = false;

    static
    {
        initializeAppender();
    }

    private HistoryLogger()
    {
    }

    private static void initializeAppender()
    {
        logger = Logger.getLogger(HistoryLogger.class);

        Logger rootLogger = Logger.getRootLogger();

        Enumeration<Appender> enumeration = rootLogger.getAllAppenders();

        // A single filter instance is shared by all root appenders; it is needed because events
        // sent through this logger's callAppenders also reach ancestor appenders while additivity
        // is on.
        HistoryLoggerFilter filter = new HistoryLoggerFilter();

        while (!filterAdded && enumeration.hasMoreElements())
        {
            // keep PROJECT/FILE history events out of the root appenders
            Appender appender = enumeration.nextElement();
            appender.addFilter(filter);
        }
        filterAdded = true;

        // Each line is written as level, date and message separated by semicolons and ended by a
        // line separator.
        final PatternLayout layout = new PatternLayout("%p;%d;%m%n");

        historyFileAppender = null;
        try
        {
            final String noLogFile = BaseXTMRegistryHelpers.getCommonContextHelper().getTemporaryDirectoryPath() + File.separator + "nolog.log";
            logger.info("No Log path: " + new File(noLogFile).getAbsolutePath());
            final String nolog = BaseXTMRegistryHelpers.getCommonContextHelper().getTemporaryDirectoryPath() + File.separator + "nolog.log";

            historyFileAppender = new HistoryRollingAppender(layout, nolog, true);
            // Threshold PROJECT lets this appender take PROJECT and FILE events and rejects every
            // level below 5000.
            historyFileAppender.setThreshold(HistoryLevel.PROJECT);

            historyFileAppender.setName(HistoryRollingAppender.class.getSimpleName());
            logger.addAppender(historyFileAppender);
            // Set only after the appender is attached; an IOException or ProcessorException leaves
            // it false, so the next logHistory call retries the setup.
            appendInitalized = true;
        }
        catch (IOException e)
        {
            logger.error("", e);
        }
        catch (ProcessorException e)
        {
            logger.error(ExceptionUtil.getStackTrace("", e));
        }
    }

    /**
     * common code for all history logs.
     * 
     * @param level
     *            HistoryLevel
     * @param historyTO
     *            The object implement IHistoryLog.
     */
    public static void logHistory(final Level level, final IHistoryLog historyTO)
    {
        try
        {
            if (!appendInitalized)
            {
                synchronized (HistoryLogger.class)
                {
                    if (!appendInitalized)
                    {
                        initializeAppender();
                    }
                }
            }
            String directory = historyTO.getDirectory();

            List<Map<HistoryConstKeys, Object>> listOfRowAttributes = historyTO.toHistoryLogs();

            List<HistoryLoggingEvent> events = Lists.newArrayList();
            for (final Map<HistoryConstKeys, Object> rowAttributes : listOfRowAttributes)
            {
                String historyRow = historyBuilder.obtainHistoryRow(rowAttributes);
                final HistoryLoggingEvent event = new HistoryLoggingEvent(Logger.class.getName(), logger, level, historyRow, directory);
                events.add(event);
                // After every 100th row the collected events are sent as one multi-event and a
                // fresh list is started; for example, 250 rows go out as 100, 100, then the
                // remaining 50 after the loop.
                if (events.size() % 100 == 0)
                {
                    callAppendersForGroup(level, events);
                    events = Lists.newArrayList();
                }
            }
            callAppendersForGroup(level, events);
        }
        catch (Throwable th)
        {
            // Any failure, from the DTO or from the appenders, is only logged as a warning and
            // never reaches the caller.
            xtmLogger.warn(ExceptionUtil.getShortStackTrace(th));
        }
    }

    private static void callAppendersForGroup(Level level, List<HistoryLoggingEvent> events)
    {
        // An empty list is skipped, for example when the row count is an exact multiple of 100 or
        // the DTO produced no rows.
        if (events.size() > 0)
        {
            final HistoryLoggingMultiEvent historyLoggingMultiEvent = new HistoryLoggingMultiEvent(Logger.class.getName(), logger, level, events);
            logger.callAppenders(historyLoggingMultiEvent);
        }
    }

    /**
     * Close historyFileAppender.
     *
     * @param dirProjectName
     *            Name of the folder
     */
    public static void releaseFile(final String dirProjectName)
    {
        // Looks up the appender by the name set during setup; the result is null if setup never
        // succeeded.
        HistoryRollingAppender appender = (HistoryRollingAppender) (logger.getAppender(HistoryRollingAppender.class.getSimpleName()));
        if (appender != null)
        {
            String file = appender.getFile();
            // The file is released only when FilePathUtils.contains finds dirProjectName in its
            // path; otherwise the appender is left as is.
            if (FilePathUtils.contains(file, dirProjectName))
            {
                appender.releaseFile();
            }
        }
    }

    /**
     * Log history for file.
     * 
     * @param dto
     *            The object that implements IHistoryLog.
     */
    public static void logFileHistory(final IHistoryLog dto)
    {
        logHistory(HistoryLevel.FILE, dto);
    }

    /**
     * Log history for project.
     * 
     * @param dto
     *            The object that implements IHistoryLog.
     */
    public static void logProjectHistory(final IHistoryLog dto)
    {
        logHistory(HistoryLevel.PROJECT, dto);
    }

    /**
     * Log multiple events of File History.
     *
     * @param level
     *            Level of logging
     * @param listDto
     *            List of object that implements IHistoryLog
     */
    public static void logHistory(final Level level, final List<IHistoryLog> listDto)
    {
        // A null list is ignored; each element goes through the single-DTO logHistory, so each DTO
        // gets its own batching and its own failure handling.
        if (listDto != null)
        {
            for (IHistoryLog csv : listDto)
            {
                logHistory(level, csv);
            }
        }
    }

}
