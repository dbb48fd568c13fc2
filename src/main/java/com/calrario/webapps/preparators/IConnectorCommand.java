package com.calrario.webapps.preparators;

/**
 * Defines specific commands for DataConnectorServlet.
 *
 */
public interface IConnectorCommand {

    /** Execute specific command
     * @throws ConnectorCommandException 
     */
	void execute() throws ConnectorCommandException;

    /**
     * @return Result of specific command execution
     */
    String getResult() throws ConnectorCommandException;
    
    /**
     * Sets initial parameter for single transfer of objects
     * @param requestObject
     */
    void setInitialRequestParameter(Object requestObject) throws ConnectorRequestObjectException;
}
