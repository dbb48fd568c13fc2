package com.calrario.projectmanagergui.webservice.client.api.project;

/**
 * Who created the project.
 *
 */
public enum XTMProjectCreatorEnum
{
    /**
     * API.
     */
    LOGIN_API_USER
}
