/*
 * Base of the objects that the connectors store in the request authorizer for a data connector
 * command; the subclasses add the data of each command.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import java.io.Serializable;

public class PMConnectorBaseTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
