/*
 * Checked exception a command may throw from setInitialRequestParameter when the request object
 * cannot be used. prepareCommand rewraps it as a ConnectorCommandException.
 */
package com.calrario.webapps.preparators;

/**
 * 
 * Custom, general purpose exception for request objects in Connector servlet communications.
 *
 */
public class ConnectorRequestObjectException extends Exception {

    private static final long serialVersionUID = -1158713916709304706L;

    public ConnectorRequestObjectException(String msg) {
        super(msg);
    }


    public ConnectorRequestObjectException(String msg, Throwable t) {
        super(msg, t);
    }

    public ConnectorRequestObjectException(Throwable t) {
        super(t);
    }
}
