/*
 * Names three kinds of connector error, with no data attached.
 */
package com.calrario.webapps.preparators.pm.connector;

public enum PMConnectorErrorMessage {

	COMMAND_INITIALIZE,
	COMMAND_NOT_FOUND,
	UNEXPECTED_ERROR;
}
