package com.calrario.xtmcommon.registry.constants;

/**
 * PM SaaS context constants
 */
public interface PMSaaSContextConstants {
	/** login page page link */
	String LOGIN_PAGE_ACTION_LINK = "login-page-action-link";
	/** remind password page link */
	String REMIND_PASSWORD_PAGE_ACTION_LINK = "remind-password-page-action-link";
	/** link to clusterId.application link */
	String APPLICATION_LINK = "application-link"; 
}
