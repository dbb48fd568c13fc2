/*
 * Reads repository-connector settings from the shared registry context: an active-waiting flag, a
 * cron expression for the PM job status checker, the repositories base directory and the
 * application name. The keys live in private constants. Each getter handles a missing key in its
 * own way, by logging and falling back, by throwing, or by using a default.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class RepoConnectorPublicContextHelper extends AContextHelper implements PublicContextHelperConstants {

	private static XTMLogger logger = new XTMLogger(RepoConnectorPublicContextHelper.class);
	private static final long serialVersionUID = 1381844688770176884L;
	
	private static final String USE_ACTIVE_WAITING = "use-active-waiting";
	
	private static final String PM_JOB_STATUS_CHECKER_CRON = "pm-job-status-checker-cron";
	
	private static final String REPO_CONNECTOR_REPOSITORIES_BASE_DIR = "repo-connector-repositories-base-dir";
	private static final String REPO_CONNECTOR_APPLICATION_NAME = "repo-connector-application-name";
	private static final String REPO_CONNECTOR_DEFAULT_APPLICATION_NAME = "repo-api";
	
	public RepoConnectorPublicContextHelper(IRegistryContext registryContext) {
		super(registryContext);
	}
	
	/**
	 * A missing key is logged in full and false is returned, so active waiting stays off unless it
	 * is configured.
	 */
	public boolean getUseActiveWaiting() {
		boolean userActiveWaiting = false;
		try {
			userActiveWaiting = context.getBoolean(USE_ACTIVE_WAITING);
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return userActiveWaiting;
	}
	
	/**
	 * Returns null after logging when the key is missing, so callers that schedule with this value
	 * must check for null.
	 */
	public String getPMJobStatusCheckerCron() {
		String pmJobStatusCheckerCron = null;
		try {
			pmJobStatusCheckerCron = context.getString(PM_JOB_STATUS_CHECKER_CRON);
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return pmJobStatusCheckerCron;
	}
	
	/**
	 * Unlike the getters above, this one passes a missing base directory to the caller as
	 * NotFoundException.
	 */
	public String getRepositoriesBasePath() throws NotFoundException {
		String repositoriesBasePath = context
				.getString(REPO_CONNECTOR_REPOSITORIES_BASE_DIR);
		return repositoriesBasePath;
	}

	public String getRepoConnectorApplicationName() {
		String repoConnectorApplicationName = context.getStringSilently(
				REPO_CONNECTOR_APPLICATION_NAME, REPO_CONNECTOR_DEFAULT_APPLICATION_NAME);
		return repoConnectorApplicationName;
	}
}
