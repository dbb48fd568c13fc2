/*
 * Adds nothing to PMConnectorBaseTO; its constructor only calls the superclass no-argument
 * constructor.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

public class XTMPortalConnectorExampleTO extends PMConnectorBaseTO {

	/**
	 * generated
	 */
	private static final long serialVersionUID = -1850758506960508564L;

	public XTMPortalConnectorExampleTO(){
		super();
	}

}
