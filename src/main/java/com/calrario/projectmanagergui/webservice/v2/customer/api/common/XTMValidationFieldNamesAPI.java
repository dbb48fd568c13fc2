/*
 * Lists the field and entity names that validation errors can refer to. Each constant labels the
 * part of a request that failed a check.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

/**
 * 
 * This enumeration contains entity names which are used in validation exceptions.
 */
public enum XTMValidationFieldNamesAPI {
    /**
     * The constants are not sorted. Because ordinal() and compareTo follow declaration order,
     * adding a new name anywhere but the end shifts the positions of every later constant.
     */
    ACTIVITY,
    COST,
    CUSTOMER,
    CUSTOMER_EXTERNAL_ID,
    COLUMNS,
    CONFIGURATION_LEVEL,
    EDITOR,
    FILE, 
    FILE_NAME,
    FILES,
    FILTER,
    PROJECT,
    JOB,
    SUBCONTRACTED_JOB,
    JOB_EXTERNAL_ID,
    JOB_LINGUIST_ASSIGNMENTS,
    LANGUAGE,
    LANGUAGES,
    PROJECT_EXTERNAL_ID,
    PHRASE,
    SEARCH_TYPE,
    SOURCE_LANGUAGE,
    STEP,
    STEP_LINGUIST_ASSIGNMENTS,
    TARGET_LANGUAGE,
    TEMPLATE,
    TEMPLATE_EXTERNAL_ID,
    TERM_MANAGER,
    TM_MANAGER,
    USER,
    USERNAME,
    USER_LOGIN,
    PROJECT_MANAGER,
    USER_OPTIONS,
    USER_RIGHTS,
    WORKFLOW,
    WORKFLOW_MOVE,
    WORKFLOW_OPTIONS,
    WORKFLOW_STEP,
    SOURCE,
    FILE_TYPE,
    PROJECTS_SIMILARITY,
    SIMILARITY_DESCRIPTOR, 
    JOB_INTEGRATION_ID,
    TAGS,
    SEARCH_API,
    DELIVERY_SERVICE,
    ROLE, 
    FILE_URL_PROTOCOL,
    COSTS_OPTION,
    JOB_GROUP,
    NEW_SOURCE_WORKFLOW,
    FILE_PROCESS_TYPE,
    COUNTRY,
    ORIGINAL_CUSTOMER,
    CUSTOMER_NAME, 
    ADDRESS,
    CUSTOM_FIELDS,
    PROJECT_MANAGER_COPY_TYPE,
    ESTIMATES_FACTORS_COPY_TYPE,
    LANGUAGE_COMBINATIONS_COPY_TYPE,
    DOMAINS_COPY_TYPE,
    ANALYSIS_TEMPLATE,
    PAGINATION_PAGE,
    PAGINATION_PAGE_SIZE,
    /**
     * Renaming any constant changes its name() text. That also changes the text written for it
     * when the enum is bound to XML by name.
     */
    DATE;
}
