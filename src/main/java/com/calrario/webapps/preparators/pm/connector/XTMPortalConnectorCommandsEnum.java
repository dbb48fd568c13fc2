/*
 * Holds a single portal connector command, REMOVE_PMCLIENT.
 */
package com.calrario.webapps.preparators.pm.connector;

public enum XTMPortalConnectorCommandsEnum { 
	REMOVE_PMCLIENT;
}
