/*
 * Runs one connector command per request and writes a success or error response. realExecute reads
 * the commandType parameter, lets the subclass pick the IConnectorCommand, calls execute and then
 * getResult, and maps each failure to a PMConnectorErrorMessage name. The chosen response is
 * appended to the buffer returned by getOutputString.
 */
package com.calrario.webapps.preparators;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;
import com.calrario.webappcommon.utilities.struts2generals.GeneralSimpleServlet;
import com.calrario.webapps.preparators.pm.connector.PMConnectorErrorMessage;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Abstract servlet with basic data connector structure.
 */
public abstract class ADataConnectorServlet extends GeneralSimpleServlet {

    private static XTMLogger logger = new XTMLogger(ADataConnectorServlet.class);

    @Override
    public void realExecute(HttpServletRequest request, HttpServletResponse response) {
        
        String errorMessage = null;
        String result = null;
        String commandType = request.getParameter(ConnectorUtils.COMMAND_TYPE);
        logger.info("Command invoked: " + commandType + " with " + request.getParameter(WebappPreparator.REQUEST_ID));

        IConnectorCommand connectorCommand = null;
        try {
            /** Get command based on commandType from request */
            connectorCommand = getCommand(commandType, request);
            // A null command from getCommand means the type is unknown; it is reported as
            // COMMAND_NOT_FOUND rather than thrown.
            if (connectorCommand != null) {
                /** Execute it and get result */
                connectorCommand.execute();
                result = connectorCommand.getResult();
            } else {
                errorMessage = PMConnectorErrorMessage.COMMAND_NOT_FOUND.name();
            }
            
        } catch (ConnectorCommandException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            // A ConnectorCommandException from getCommand, execute or getResult is reported as
            // COMMAND_INITIALIZE, while any other Throwable becomes UNEXPECTED_ERROR.
            errorMessage = PMConnectorErrorMessage.COMMAND_INITIALIZE.name();
        } catch (Throwable t) {
            logger.error(ExceptionUtil.getStackTrace(t));
            errorMessage = PMConnectorErrorMessage.UNEXPECTED_ERROR.name();
        }
        
        // The branch depends only on result. A command that runs but returns null also takes the
        // error path, and in that case errorMessage is still null.
        if (result != null) {
        	prepareSuccessMessage(request, result);
        } else {
        	prepareErrorMessage(request, errorMessage);
        }
    }
    
    /**
     * Get specific IConnectorCommand command by commandType.
     * @param commandType - String
     * @param request - current servlet request
     * @return IConnectorCommand
     */
    protected abstract IConnectorCommand getCommand(String commandType, HttpServletRequest request) throws ConnectorCommandException;
   
    private void prepareSuccessMessage(HttpServletRequest request, String result) {
        // The success response is built from an empty first argument and the command's result
        // string.
        getOutputString(request).append(ServletResponseUtils.prepareSuccessResponse("", result));
    }
 
    private void prepareErrorMessage(HttpServletRequest request, String errorMessage) {
        getOutputString(request).append(ServletResponseUtils.prepareErrorResponse(errorMessage));
    }
}
