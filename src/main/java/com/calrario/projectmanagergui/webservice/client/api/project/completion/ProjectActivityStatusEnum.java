/*
 * Lists the activity states a project can have, from active through archived, soft-deleted,
 * cancelled, auto-archived and inactive.
 */
package com.calrario.projectmanagergui.webservice.client.api.project.completion;

/**
 * Project activity status.
 */
public enum ProjectActivityStatusEnum
{
    ACTIVE,

    ARCHIVED,

    /**
     * Soft deleted.
     *
     */
    DELETED,

    /**
     * Cancelled.
     *
     */
    CANCELLED,

    /**
     * Archived automatically.
     *
     */
    AUTO_ARCHIVED,

    INACTIVE
}
