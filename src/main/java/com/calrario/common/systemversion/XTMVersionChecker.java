/*
 * Decides whether a project made under a given system version supports a feature by parsing the
 * version string as a float and comparing it with a per-feature minimum. The three public checks
 * all delegate to isAllowedForProject. That method returns false for null or unparsable input and
 * logs only the unparsable case. Because the comparison is numeric, "8.10" parses as 8.1 and ranks
 * below "8.6".
 */
package com.calrario.common.systemversion;

import com.calrario.common.XTMLogger;

public class XTMVersionChecker {

	private static XTMLogger logger = new XTMLogger(XTMVersionChecker.class);

	/**
	 * The minimums are floats and the input is parsed to a float, so "8.6" yields the same value
	 * as 8.6f and passes its own minimum.
	 */
	private static final float MIN_VERSION_FOR_WORKFLOW_ROLLBACK = 8.0f;
	private static final float MIN_VERSION_FOR_WORKFLOW_CONFIRMATION = 8.6f;
	private static final float MIN_VERSION_FOR_CONSISTENCY_CHECKS = 8.8f;

	private XTMVersionChecker() {

	}

	public static boolean canChangeWorkflowState(String projectSystemVersionStr) {
		boolean canRollback = isAllowedForProject(projectSystemVersionStr, MIN_VERSION_FOR_WORKFLOW_ROLLBACK,
				"workflow rollback/forward check");
		return canRollback;
	}

	public static boolean canCheckWorkflowConfirmationStatus(String projectSystemVersionStr) {
		boolean canCheckConfirmation = isAllowedForProject(projectSystemVersionStr, MIN_VERSION_FOR_WORKFLOW_CONFIRMATION,
				"workflow confirmation status check");
		return canCheckConfirmation;
	}

	public static boolean hasNewConsistencyChecks(String projectSystemVersionStr) {
		boolean canCheckConfirmation = isAllowedForProject(projectSystemVersionStr, MIN_VERSION_FOR_CONSISTENCY_CHECKS,
				"new consistency checks");
		return canCheckConfirmation;
	}

	/**
	 * Float.valueOf accepts forms like "8.6" or "9". A multi-part string such as "8.5.123" throws
	 * NumberFormatException, which leaves the result false.
	 */
	private static boolean isAllowedForProject(String projectSystemVersionStr, float minRequiredVersion, String actionNameForError)
	{
		boolean result = false;
		if (projectSystemVersionStr != null) {
			try {
				float projectSystemVersion = Float.valueOf(projectSystemVersionStr);
				result = projectSystemVersion >= minRequiredVersion;
			} catch (NumberFormatException e) {
				logger.error("Incorrect XTM version format for " + actionNameForError + ": " + projectSystemVersionStr);
			}
		}
		return result;
	}
}
