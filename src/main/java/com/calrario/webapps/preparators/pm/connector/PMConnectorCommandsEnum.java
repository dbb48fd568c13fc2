/*
 * Lists the commands a connector can run, each carrying a timeout value. All carry -1 except
 * AUTO_ARCHIVE_PROJECTS, which carries 180000.
 */
package com.calrario.webapps.preparators.pm.connector;

public enum PMConnectorCommandsEnum {

	CHECK_CREATED_USERS_NUMBER(-1),
	UPDATE_FILE_SETTINGS(-1),
	SEND_GLOBAL_MESSAGE(-1),
	SHUTDOWN_SERVER(-1),
	MANAGE_PROJECTS(-1),
	UPDATE_SYSTEM_VARIABLE(-1),
	ACTIVATE_SERVER(-1),
	REMOVE_PMCLIENT(-1),
	UPDATE_PM_CLIENT(-1),
	AUTO_ARCHIVE_PROJECTS(180000),
	GET_CLIENT_INFORMATION(-1),
	SEND_SUPSCRIPTION_UPDATED(-1),
	CLEAN_USER_LOGIN_HISTORY(-1),
	SEND_GLOBAL_EMAILS(-1),
	DEACTIVATE_LSP_CONNECTIONS(-1),
	UPDATE_XTM_MT_CLIENT_DETAILS(-1),
	CLEAN_CLIENT_DATA(-1);

	/**
	 * Set once per constant by the private constructor and never reassigned, so getTimeout always
	 * returns that constant's declared value.
	 */
	private int timeout;

	private PMConnectorCommandsEnum(int timeout){
		this.timeout = timeout;
	}

	/**
	 * @return the timeout
	 */
	public int getTimeout() {
		return timeout;
	}
}
