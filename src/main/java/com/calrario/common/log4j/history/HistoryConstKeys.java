/*
 * Keys of the per-row attribute maps that history DTOs build and HistoryLogger hands to
 * HistoryStringBuilder.obtainHistoryRow.
 */
package com.calrario.common.log4j.history;

/**
 * Map keys which are used for storing attributes of History log.
 * 
 * 
 */
public enum HistoryConstKeys {
    USER_ID,
    USERNAME,
    LSPID,
    LSPNAME,
    JOBID,
    PROJECT_ID,
    TARGET_LANGUAGE,
    FILE_NAME,
    ACTION_NAME,
    ACTION_PARAMETERS,
    PROJECT_NAME,
    TYPE_USER;// normal, superuser

}
