package com.calrario.common.log4j.history;

/**
 * type of actions for History logging
 */
public enum HistoryActionType
{
    /**
     * ADD_FILE
     */
    ADD_FILE,
    /**
     * UPDATE_FILE
     */
    UPDATE_FILE,
    /**
     * DELETE_FILE
     */
    DELETE_FILE,
    /**
     * DOWNLOAD_FILE
     */
    DOWNLOAD_FILE,
    /**
     * GENERATE_FILE
     */
    GENERATE_FILE,
    /**
     * PM_OPEN_EDITOR
     */
    PM_OPEN_EDITOR,
    /**
     * LINGUIST_OPEN_EDITOR
     */
    LINGUIST_OPEN_EDITOR,
    /**
     * PM_UPLOAD_FILE
     */
    PM_UPLOAD_FILE,
    /**
     * LINGUIST_WORKFLOW_DECLINE
     */
    LINGUIST_WORKFLOW_DECLINE,
    /**
     * LINGUIST_WORKFLOW_UPDATE_TASK_FINISHED
     */
    LINGUIST_WORKFLOW_UPDATE_TASK_FINISHED,
    /**
     * LINGUIST_WORKFLOW_UPDATE_TASK_REJECTED
     */
    LINGUIST_WORKFLOW_UPDATE_TASK_REJECTED,
    /**
     * LINGUIST_WORKFLOW_UPDATE_TASK_DECLINE
     */
    LINGUIST_WORKFLOW_UPDATE_TASK_DECLINE,
    /**
     * LINGUIST_WORKFLOW_FINISHING
     */
    LINGUIST_WORKFLOW_FINISHING,
    /**
     * PM_WORKFLOW_ASSIGNMENT
     */
    PM_WORKFLOW_ASSIGNMENT,
    /**
     * PM_WORKFLOW_FINISHING
     */
    PM_WORKFLOW_FINISHING,
    /**
     * PM_WORKFLOW_STARTING
     */
    PM_WORKFLOW_STARTING,
    /**
     * PM_WORKFLOW_CHANGE_ACTIVE_STEPS
     */
    PM_WORKFLOW_CHANGE_ACTIVE_STEPS,
    /**
     * PM_WORKFLOW_REOPENING
     */
    PM_WORKFLOW_REOPENING,
    /**
     * PM_APPROVE_MEMORY
     */
    PM_APPROVE_MEMORY,
    /**
     * PM_ACCEPT_LEVERAGE_AND_ICE
     */
    PM_ACCEPT_LEVERAGE_AND_ICE,
    /**
     * PM_ROLLBACK
     */
    PM_ROLLBACK,
    /**
     * PM_MOVE_FORWARD
     */
    PM_MOVE_FORWARD,
    /**
     * PM_CHANGE_WORKFLOW
     */
    PM_CHANGE_WORKFLOW,
    /**
     * REANALYZE_FILE
     */
    REANALYZE_FILE,
    /**
     * LINGUIST_UPLOADING_FILE
     */
    LINGUIST_UPLOADING_FILE,
    /**
     * SUBCONTRACTING_ACTION_SENT
     */
    SUBCONTRACTING_ACTION_SENT,
    /**
     * SUBCONTRACTING_ACTION_RECEIVED
     */
    SUBCONTRACTING_ACTION_RECEIVED,
    /**
     * ARCHIVE
     */
    ARCHIVE,
    /**
     * ACTIVATE
     */
    ACTIVATE,
    /**
     * AUTO_ARCHIVE
     */
    AUTO_ARCHIVE,
    /**
     * PROJECT_CREATED
     */
    PROJECT_CREATED,
    /**
     * DELETE
     */
    DELETE,
    /**
     * APPROVE_TM
     */
    APPROVE_TM,
    /**
     * REANALYZE
     */
    REANALYZE,
    /**
     * ACCEPT_LEVERAGED_AND_ICE_SEGMENTS
     */
    ACCEPT_LEVERAGED_AND_ICE_SEGMENTS,
    /**
     * CONFIRM
     */
    CONFIRM,
    /**
     * SAVE_AS_TEMPLATE
     */
    SAVE_AS_TEMPLATE,
    /**
     * DOWNLOAD_PROJECT_HISTORY
     */
    DOWNLOAD_PROJECT_HISTORY,
    /**
     * REPORT_PROBLEM
     */
    REPORT_PROBLEM,
    /**
     * PUBLISH_IN_XTM_XCHANGE
     */
    PUBLISH_IN_XTM_XCHANGE,
    /**
     * PROJECT_UPDATED_BY_CONTRACTOR
     */
    PROJECT_UPDATED_BY_CONTRACTOR,
    /**
     * GENERAL_INFO_UPDATED
     */
    GENERAL_INFO_UPDATED,
    /**
     * TARGET_LANGUAGES_UPDATED
     */
    TARGET_LANGUAGES_UPDATED,
    /**
     * SOURCE_FILES_UPDATED
     */
    SOURCE_FILES_UPDATED,
    /**
     * PROJECT_FINISHED_ANALYSIS
     */
    PROJECT_FINISHED_ANALYSIS,
    /**
     * GENERATE_TERM_EXTRACTION
     */
    GENERATE_TERM_EXTRACTION,
    /**
     * RECREATE_MEMORY
     */
    RECREATE_MEMORY,

    /**
     * LOCK_FILE_PROJECT: lock file project
     */
    LOCK_FILE_PROJECT,
    /**
     * UNLOCK_FILE_PROJECT: unlock file project
     */
    UNLOCK_FILE_PROJECT,

    /**
     * call workflow steps and task in RestApi
     */
    UPDATE_WORKFLOW_API,

    /**
     * CANCELLED_JOB
     */
    CANCELLED_JOB,

    // DEACTIVATED PROJECT
    DEACTIVATED_PROJECT,

    // CANCELED PROJECT
    CANCELLED_PROJECT

}
