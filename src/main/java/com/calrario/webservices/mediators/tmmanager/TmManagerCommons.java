/*
 * String constants shared by the TM manager mediator code: names for the stored webservice object
 * and its URL, and for login, authorization and system-variable entries. Every reader and writer
 * must use the same constant, so code that touches these entries should refer to the fields rather
 * than copy the literals.
 */
package com.calrario.webservices.mediators.tmmanager;

public class TmManagerCommons
{
    /**
     * Renaming any of these values means entries stored under the old key are no longer found by
     * code that reads with the new one.
     */
    public static final String TM_WEBSERVICE_OBJECT = "tm_manager_webservice_object_in_session";
    public static final String TM_WEBSERVICE_URL = "tm_manager_webservice_url";

    public static final String TM_LOGIN_API = "tm-login-api";
    public static final String AUTH_COMPANY_ID = "authorization-company-id";
    public static final String AUTH_USER_ID = "authorization-user-id";
    public static final String AUTH_PASSWORD = "authorization-password";
    public static final String WEBSERVICE_SYSTEM_VARIABLE = "webservice-system-variable";
    public static final String WEBSERVICE_RUN_DUMMY = "test";
}
