/*
 * Defines two extra log4j levels for history records: PROJECT at 5000 and FILE at 5001. Both have
 * syslog equivalent 8, which HistoryLoggerFilter uses to keep them out of ordinary appenders. The
 * toLevel overloads mirror log4j's Level.toLevel but first map the names PROJECT_MSG and FILE_MSG,
 * or the two integers, to these levels. Anything else goes to log4j with DEBUG or the given
 * default. FILE is one above PROJECT, so an appender whose threshold is PROJECT passes FILE events
 * as well.
 */
package com.calrario.common.log4j.history;

import org.apache.log4j.Level;

/**
 * Simple level for history logging
 * 
 * 
 */
public class HistoryLevel extends Level
{

    /**
     * serialVersionUID = -6599153323515937808L
     */
    private static final long serialVersionUID = -6599153323515937808L;

    /**
     * Value for project level.
     */
    public static final int PROJECT_LEVEL_INT = 5000;

    /**
     * Project level.
     */
    public static final Level PROJECT = new HistoryLevel(PROJECT_LEVEL_INT, "PROJECT", 8);

    /**
     * File level.
     */
    public static final Level FILE = new HistoryLevel(PROJECT_LEVEL_INT + 1, "FILE", 8);

    /**
     * String for project level.
     */
    private static final String PROJECT_MSG = "PROJECT_MSG";
    /**
     * String for file level.
     */
    private static final String FILE_MSG = "FILE_MSG";

    /**
     * @param level
     *            Level of history
     * @param levelStr
     *            String representation
     * @param syslogEquivalent
     *            syslog Equivalent
     */
    protected HistoryLevel(final int level, final String levelStr, final int syslogEquivalent)
    {
        super(level, levelStr, syslogEquivalent);
    }

    /**
     * @param sArg
     *            a String
     * @return the Level if matched
     */
    public static Level toLevel(final String sArg)
    {
        // Matching ignores case by upper-casing the argument, so "file_msg" gives FILE; anything
        // else, null included, goes to log4j's parser with DEBUG as default.
        if ((sArg != null) && sArg.toUpperCase().equals(PROJECT_MSG))
        {
            return PROJECT;
        }
        else if ((sArg != null) && sArg.toUpperCase().equals(FILE_MSG))
        {
            return FILE;
        }

        return Level.toLevel(sArg, Level.DEBUG);
    }

    /**
     * @param val
     *            an integer
     * @return the level
     */
    public static Level toLevel(final int val)
    {
        switch (val)
        {
            // 5000 maps to PROJECT and 5001 to FILE before log4j's own mapping is consulted; any
            // other value falls back with DEBUG as default.
            case PROJECT_LEVEL_INT:
                return PROJECT;
            case PROJECT_LEVEL_INT + 1:
                return FILE;

            default:
                return Level.toLevel(val, Level.DEBUG);
        }
    }

    /**
     * @param val
     *            an integer
     * @param defaultLevel
     *            the default level
     * @return the level
     */
    public static Level toLevel(final int val, final Level defaultLevel)
    {
        // Same mapping as toLevel(int), except that unknown values resolve through the caller's
        // defaultLevel.
        switch (val)
        {
            case PROJECT_LEVEL_INT:
                return PROJECT;
            case PROJECT_LEVEL_INT + 1:
                return FILE;

            default:
                return Level.toLevel(val, defaultLevel);
        }
    }

    /**
     * @param sArg
     *            a String
     * @param defaultLevel
     *            the default level
     * @return the level
     */
    public static Level toLevel(final String sArg, final Level defaultLevel)
    {
        // Same name matching as toLevel(String), except that unmatched names resolve through the
        // caller's defaultLevel.
        if ((sArg != null) && sArg.toUpperCase().equals(PROJECT_MSG))
        {
            return PROJECT;
        }
        else if ((sArg != null) && sArg.toUpperCase().equals(FILE_MSG))
        {
            return FILE;
        }

        return Level.toLevel(sArg, defaultLevel);
    }
}
