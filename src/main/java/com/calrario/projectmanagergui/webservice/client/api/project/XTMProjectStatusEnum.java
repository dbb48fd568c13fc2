package com.calrario.projectmanagergui.webservice.client.api.project;

import java.io.Serializable;

/**
 * Project status.
 *
 */
public enum XTMProjectStatusEnum implements Serializable
{
    /**
     * Not started
     */
    NOT_STARTED,

    /**
     * Started
     */
    STARTED,

    /**
     * Finished
     */
    FINISHED
}
