/*
 * Concrete administration manager that carries out each action by sending a command object to the
 * data-connector servlet at the derived URLs through ConnectorUtils, then parsing the simple
 * success response. Log switching, client removal and shutdown go to every project-manager URL and
 * succeed only if all hosts report success. The system message and emails go only to the first
 * project-manager URL. Portal client removal goes to every portal URL without a cluster id. A
 * PMConnectorException is logged with its stack trace and turned into false.
 */
package com.calrario.webappcommon.pmadministration;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webappcommon.utilities.response.ResponseUtilTo;
import com.calrario.webapps.preparators.ConnectorUtils;
import com.calrario.webapps.preparators.pm.connector.PMConnectorCommandsEnum;
import com.calrario.webapps.preparators.pm.connector.XTMPortalConnectorCommandsEnum;
import com.calrario.webapps.preparators.pm.connector.exceptions.PMConnectorException;
import com.calrario.webapps.preparators.pm.connector.tos.GlobalEmailMessageTO;
import com.calrario.webapps.preparators.pm.connector.tos.GlobalMessageTO;
import com.calrario.webapps.preparators.pm.connector.tos.SystemVariableTO;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Administration2PMConnector extends APMAdministrationManager {
    private static XTMLogger logger = new XTMLogger(Administration2PMConnector.class);

    public Administration2PMConnector(String tomcatURL, Long clusterId, PMAction action,
                                      Map<String, String> additionalParameters) {
        super(tomcatURL, clusterId, action, additionalParameters);
    }

    public Administration2PMConnector(List<String> tomcatURLs, Long clusterId, PMAction action,
                                      Map<String, String> additionalParameters) {
        super(tomcatURLs, clusterId, action, additionalParameters);
    }

    @Override
    protected boolean disableLogs() {
        return manageLogs(false);
    }

    @Override
    protected boolean enableLogs() {
        return manageLogs(true);
    }

    /**
     * Sets the system variable SHOW_XTM_DEBUG_LOGS to "TRUE" or "FALSE" on every project-manager
     * host.
     */
    private boolean manageLogs(boolean enable) {
        // Starts true and is ANDed with each host's result. One failing host gives false while
        // later hosts still get the command, and an empty URL list gives true.
        boolean result = true;
        String value = enable ? "TRUE" : "FALSE";
        SystemVariableTO systemVariableTO = new SystemVariableTO(
                "SHOW_XTM_DEBUG_LOGS", value);

        // An exception ends the loop early, so hosts after the failing one receive nothing and the
        // result is forced to false.
        try {
            for (String projectManagerURL : projectManagerURLs) {
                String servletResponse = ConnectorUtils.runDataConnectorServlet(projectManagerURL,
                        clusterId, systemVariableTO, PMConnectorCommandsEnum.UPDATE_SYSTEM_VARIABLE);

                ResponseUtilTo responseTO = ConnectorUtils
                        .parseSimpleServletResponse(servletResponse);

                result &= responseTO.isSuccess();
            }
        } catch (PMConnectorException e) {
            String message = ExceptionUtil.getStackTrace(e);
            logger.error(message);
            result = false;
        }

        return result;
    }

    @Override
    protected boolean reloadLocale() {
        logger.error("Reloading locale not implemented yet!");

        return false;
    }

    @Override
    protected boolean removePMClients() {
        boolean result = true;

        try {
            // The client value from the "client" parameter is sent wrapped as a system variable
            // also named "client".
            String client = additionalParameters.get(AdministrationConstants.CLIENT);
            SystemVariableTO clientTO = new SystemVariableTO(AdministrationConstants.CLIENT, client);

            for (String projectManagerURL : projectManagerURLs) {
                String servletResponse = ConnectorUtils.runDataConnectorServlet(projectManagerURL,
                        clusterId, clientTO, PMConnectorCommandsEnum.REMOVE_PMCLIENT);

                ResponseUtilTo responseTO = ConnectorUtils
                        .parseSimpleServletResponse(servletResponse);

                result &= responseTO.isSuccess();
            }
        } catch (PMConnectorException e) {
            String message = ExceptionUtil.getStackTrace(e);
            logger.error(message);
            result = false;
        }

        return result;
    }

    @Override
    protected boolean shutdown() {
        boolean result = true;

        try {
            for (String projectManagerURL : projectManagerURLs) {
                // Shutdown carries no payload of its own, so a plain Object is passed as the data
                // argument.
                String servletResponse = ConnectorUtils.runDataConnectorServlet(projectManagerURL,
                        clusterId, new Object(), PMConnectorCommandsEnum.SHUTDOWN_SERVER);

                ResponseUtilTo responseTO = ConnectorUtils
                        .parseSimpleServletResponse(servletResponse);

                result &= responseTO.isSuccess();
            }
        } catch (PMConnectorException e) {
            String message = ExceptionUtil.getStackTrace(e);
            logger.error(message);
            result = false;
        }

        return result;
    }

    @Override
    protected boolean addSystemMessage() {
        // Starts false rather than true because a single request decides the outcome, and an
        // exception leaves it false.
        boolean result = false;

        try {
            String title = additionalParameters.get(AdministrationConstants.MESSAGE_TITLE);
            String content = additionalParameters.get(AdministrationConstants.MESSAGE_CONTENT);
            GlobalMessageTO messageTO = new GlobalMessageTO(title, content);

            // Only the first project-manager URL is used, so the message is sent once rather than
            // once per host.
            String projectManagerURL = projectManagerURLs.iterator().next();

            String servletResponse = ConnectorUtils.runDataConnectorServlet(projectManagerURL,
                    clusterId, messageTO, PMConnectorCommandsEnum.SEND_GLOBAL_MESSAGE);

            ResponseUtilTo responseTO = ConnectorUtils.parseSimpleServletResponse(servletResponse);

            result = responseTO.isSuccess();
        } catch (PMConnectorException e) {
            String message = ExceptionUtil.getStackTrace(e);
            logger.error(message);
        }
        return result;
    }

    @Override
    protected boolean xtmPortalRemovePMClients() {
        boolean result = true;

        try {
            String client = additionalParameters.get(AdministrationConstants.CLIENT);
            SystemVariableTO clientTO = new SystemVariableTO(AdministrationConstants.CLIENT, client);

            for (String xtmPortalURL : xtmPortalURLs) {
                // This overload takes no cluster id, unlike the project-manager calls.
                String servletResponse = ConnectorUtils.runDataConnectorServlet(xtmPortalURL,
                        clientTO, XTMPortalConnectorCommandsEnum.REMOVE_PMCLIENT);

                ResponseUtilTo responseTO = ConnectorUtils
                        .parseSimpleServletResponse(servletResponse);

                result &= responseTO.isSuccess();
            }
        } catch (PMConnectorException e) {
            String message = ExceptionUtil.getStackTrace(e);
            logger.error(message);
            result = false;
        }

        return result;
    }

    @Override
    protected boolean sendSystemEmails() {
        boolean result = true;

        try {
            String title = additionalParameters.get(AdministrationConstants.MESSAGE_TITLE);
            String content = additionalParameters.get(AdministrationConstants.MESSAGE_CONTENT);
            String clientsParameter = additionalParameters.get(AdministrationConstants.CLIENT);
            String rolesParametr = additionalParameters.get(AdministrationConstants.ROLES);

            // Clients and roles arrive as comma-separated strings. For example, "a,b" gives [a,
            // b]; String.split drops trailing empty entries, so "a,b," also gives [a, b].
            // Arrays.asList returns a fixed-size list.
            List<String> affectedClients = Arrays.asList(clientsParameter
                    .split(AdministrationConstants.ENTRIES_SEPARATOR));

            List<String> recipientRoles = Arrays.asList(rolesParametr
                    .split(AdministrationConstants.ENTRIES_SEPARATOR));

            GlobalEmailMessageTO emailsTO = new GlobalEmailMessageTO(title, content,
                    affectedClients, recipientRoles);

            // As with the system message, the emails go only to the first project-manager URL.
            String projectManagerURL = projectManagerURLs.iterator().next();

            String servletResponse = ConnectorUtils.runDataConnectorServlet(projectManagerURL,
                    clusterId, emailsTO, PMConnectorCommandsEnum.SEND_GLOBAL_EMAILS);

            ResponseUtilTo resposeTO = ConnectorUtils.parseSimpleServletResponse(servletResponse);

            result &= resposeTO.isSuccess();
        } catch (PMConnectorException e) {
            // The logged text names the command that failed in front of the stack trace.
            String message = ExceptionUtil.getStackTrace(
                    "Exception when trying to send " + PMConnectorCommandsEnum.SEND_GLOBAL_EMAILS
                            + " command to PM.", e);
            logger.error(message);
            result = false;
        }

        return result;
    }
}
