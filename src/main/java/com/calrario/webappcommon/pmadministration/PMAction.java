/*
 * RESET_PRICING and DELETE_CLIENT have no branch in executeAction, so they yield false.
 */
package com.calrario.webappcommon.pmadministration;

public enum PMAction {
    SHUTDOWN, ENABLE_LOGS, DISABLE_LOGS, REMOVE_PMCLIENTS, RELOAD_LOCALE, ADD_SYSTEM_MESSAGE, RESET_PRICING, DELETE_CLIENT, XTM_PORTAL_REMOVE_PMCLIENTS, SEND_SYSTEM_EMAILS
}
