/*
 * Lists the two roles an analysis manager login can carry, held in AnalysisManagerLoginDTO.
 */
package com.calrario.webapps.preparators.analysismanager;

public enum AMUserRole {
	ADMIN,
	PROJECT_MANAGER
}
