/*
 * Checked exception thrown by connector commands and by command preparation. ADataConnectorServlet
 * reports it as COMMAND_INITIALIZE, and prepareCommand wraps any failure in it through the cause
 * constructor.
 */
package com.calrario.webapps.preparators;

/**
 * General Checked exception created for DataConnectorServlet commands failures (all exceptions are encapsulated inside)
 */
public class ConnectorCommandException extends Exception {

    private static final long serialVersionUID = 7883657300515123286L;

    public ConnectorCommandException(String msg) {
        super(msg);
    }


    public ConnectorCommandException(String msg, Throwable t) {
        super(msg, t);
    }

    public ConnectorCommandException(Throwable t) {
        super(t);
    }
}
