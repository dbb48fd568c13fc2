/*
 * Adds the job, file ID, file name and target language of one file-level history entry to the
 * project and user data in HistoryLog, and flattens them into one attribute map keyed by
 * HistoryConstKeys. toHistoryLogs wraps that map in a one-element list, which is what
 * HistoryLogger.logHistory iterates. HistoryMultiFileLogDTO calls toHistoryLog on each of its
 * entries to gather many rows.
 */
package com.calrario.common.log4j.history;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.text.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * Log history for file.
 * 
 * 
 */
public class HistoryFileLogDTO extends HistoryLog
{

    /**
     * ID of job.
     */
    private Long jobId;

    /**
     * ID of file.
     */
    private Long fileId;

    /**
     * Name of file.
     */
    private String filename;

    /**
     * Target language of file.
     */
    private String targetLanguage;

    /**
     * @param projectId
     *            Project ID.
     */
    public HistoryFileLogDTO(final Long projectId)
    {
        super(projectId);
    }

    /**
     * @return the jobId
     */
    public Long getJobId()
    {
        return jobId;
    }

    /**
     * @param jobId
     *            the jobId to set
     */
    public void setJobId(final Long jobId)
    {
        this.jobId = jobId;
    }

    /**
     * @return the fileId
     */
    public Long getFileId()
    {
        return fileId;
    }

    /**
     * @param fileId
     *            the fileId to set
     */
    public void setFileId(final Long fileId)
    {
        this.fileId = fileId;
    }

    /**
     * @return the filename
     */
    public String getFilename()
    {
        return filename;
    }

    /**
     * @param filename
     *            the filename to set
     */
    public void setFilename(final String filename)
    {
        this.filename = filename;
    }

    /**
     * @return the targetLanguage
     */
    public String getTargetLanguage()
    {
        return targetLanguage;
    }

    /**
     * @param targetLanguage
     *            the targetLanguage to set
     */
    public void setTargetLanguage(final String targetLanguage)
    {
        this.targetLanguage = targetLanguage;
    }

    /**
     * @return the attributes of the single history row of this file
     */
    public Map<HistoryConstKeys, Object> toHistoryLog()
    {
        // Every key is put even when its value is null, since HashMap accepts null values, so each
        // row carries the full key set.
        Map<HistoryConstKeys, Object> logAttributes = Maps.newHashMap();
        logAttributes.put(HistoryConstKeys.USER_ID, getUserId());
        logAttributes.put(HistoryConstKeys.USERNAME, getCurrentUserName());
        logAttributes.put(HistoryConstKeys.LSPID, getLspId());
        logAttributes.put(HistoryConstKeys.LSPNAME, getCurrentLspName());
        logAttributes.put(HistoryConstKeys.JOBID, getJobId());
        logAttributes.put(HistoryConstKeys.PROJECT_ID, getProjectId());
        logAttributes.put(HistoryConstKeys.PROJECT_NAME, getProjectName());
        logAttributes.put(HistoryConstKeys.TARGET_LANGUAGE, getTargetLanguage());
        logAttributes.put(HistoryConstKeys.FILE_NAME, getFilename());
        // The action parameter must be set before this call, because this line and the next both
        // dereference getActionParameter and a null one throws NullPointerException here.
        logAttributes.put(HistoryConstKeys.ACTION_NAME, getActionParameter().getActionType());
        // ACTION_PARAMETERS holds the whole action parameter object as JSON from JsonUtils.toGson,
        // while ACTION_NAME holds only its action type.
        logAttributes.put(HistoryConstKeys.ACTION_PARAMETERS, JsonUtils.toGson(getActionParameter(), true));
        logAttributes.put(HistoryConstKeys.TYPE_USER, getTypeUser());
        return logAttributes;
    }

    /**
     * Returns a list holding the single row of this file log.
     *
     * @return {@inheritDoc}
     */
    @Override
    public List<Map<HistoryConstKeys, Object>> toHistoryLogs()
    {
        Map<HistoryConstKeys, Object> logAttributes = toHistoryLog();
        // Lists.newArrayList with one element gives a mutable list of size one.
        List<Map<HistoryConstKeys, Object>> historyLogs = Lists.newArrayList(logAttributes);
        return historyLogs;
    }
}
