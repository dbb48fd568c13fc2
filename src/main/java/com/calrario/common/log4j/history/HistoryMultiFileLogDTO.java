/*
 * Collects several HistoryFileLogDTOs under one directory so that HistoryLogger writes all their
 * rows in a single logHistory call. toHistoryLogs returns one row per entry in insertion order.
 * Only the directory given here is used, not the entries' own directories.
 */
package com.calrario.common.log4j.history;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

/**
 * Log history for multiple files.
 *
 */
public class HistoryMultiFileLogDTO implements IHistoryLog
{

    private final List<HistoryFileLogDTO> logDTOs = Lists.newArrayList();

    private final String directory;

    /**
     * @param directory
     *            Directory to store logs
     */
    public HistoryMultiFileLogDTO(final String directory)
    {
        super();
        this.directory = directory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDirectory()
    {
        return directory;
    }

    public void addLogDTO(final HistoryFileLogDTO historyFileLogDTO)
    {
        logDTOs.add(historyFileLogDTO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Map<HistoryConstKeys, Object>> toHistoryLogs()
    {
        List<Map<HistoryConstKeys, Object>> listOfRowAttributes = Lists.newArrayList();
        // Each entry's toHistoryLog runs here, so one entry without an action parameter throws,
        // and through HistoryLogger's catch nothing from this DTO is logged.
        logDTOs.forEach(logDTO ->
        {
            Map<HistoryConstKeys, Object> rowAttributes = logDTO.toHistoryLog();
            listOfRowAttributes.add(rowAttributes);
        });
        return listOfRowAttributes;
    }

    /**
     * @return the logDTOs
     */
    public List<HistoryFileLogDTO> getLogDTOs()
    {
        // Returns the internal list itself, so adding to it has the same effect as addLogDTO.
        return logDTOs;
    }

}
