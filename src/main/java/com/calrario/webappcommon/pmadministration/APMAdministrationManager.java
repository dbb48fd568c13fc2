/*
 * Abstract base for administrative actions sent to one or more server hosts. A constructor fixes
 * the action, cluster id, host list and extra string parameters. executeAction first derives a
 * project-manager and a portal base URL from every host, then calls the abstract method matching
 * the action and returns its boolean. Subclasses read the protected URL lists, cluster id and
 * parameters; the URL lists are filled by the two obtain methods, which executeAction runs before
 * dispatching.
 */
package com.calrario.webappcommon.pmadministration;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class APMAdministrationManager {
    /**
     * Extra per-action inputs looked up by subclasses; the map is stored as given, not copied.
     */
    protected Map<String, String> additionalParameters;
    private PMAction action;
    /**
     * Host entries as supplied; an entry may lack a scheme, which the obtain methods add.
     */
    protected List<String> tomcatURLs;
    protected Long clusterId;
    protected List<String> projectManagerURLs;
    protected List<String> xtmPortalURLs;

    public APMAdministrationManager(String tomcatURL, Long clusterId, PMAction action,
                                    Map<String, String> additionalParameters) {
        // A single host is wrapped in a one-element list so both constructors share one
        // initialisation path.
        this(Lists.newArrayList(tomcatURL), clusterId, action, additionalParameters);
    }

    public APMAdministrationManager(List<String> tomcatURLs, Long clusterId, PMAction action,
                                    Map<String, String> additionalParameters) {
        this.action = action;
        this.clusterId = clusterId;
        this.tomcatURLs = tomcatURLs;
        this.additionalParameters = additionalParameters;
    }

    public boolean executeAction() {
        // Stays false for actions without a case, such as RESET_PRICING and DELETE_CLIENT, which
        // fall through to default.
        boolean result = false;
        // Both URL lists are rebuilt on every call, so they always reflect the current tomcatURLs.
        obtainProjectManagerURLs();
        obtainXTMPortalURLs();

        switch (action) {
            case DISABLE_LOGS:
                result = disableLogs();
                break;
            case ENABLE_LOGS:
                result = enableLogs();
                break;
            case RELOAD_LOCALE:
                result = reloadLocale();
                break;
            case REMOVE_PMCLIENTS:
                result = removePMClients();
                break;
            case SHUTDOWN:
                result = shutdown();
                break;
            case ADD_SYSTEM_MESSAGE:
                result = addSystemMessage();
                break;
            case XTM_PORTAL_REMOVE_PMCLIENTS:
                result = xtmPortalRemovePMClients();
                break;
            case SEND_SYSTEM_EMAILS:
                result = sendSystemEmails();
                break;
            default:
                break;
        }

        return result;
    }

    public void obtainProjectManagerURLs() {
        // A fresh list replaces earlier results instead of appending to them.
        projectManagerURLs = new ArrayList<String>();

        for (String tomcatId : tomcatURLs) {

            String projectManagerURL = tomcatId;

            projectManagerURL += "/project-manager-gui/";

            if (!projectManagerURL.matches("^[a-z]+\\:\\/\\/.*")) {
                projectManagerURL = "http://" + projectManagerURL;
            }

            projectManagerURLs.add(projectManagerURL);
        }
    }

    public void obtainXTMPortalURLs() {
        xtmPortalURLs = new ArrayList<String>();

        for (String tomcatId : tomcatURLs) {

            String xtmPortalURL = tomcatId;

            xtmPortalURL += "/xtm-portal/";

            // Same scheme rule as the project-manager URLs, applied after appending
            // "/xtm-portal/".
            if (!xtmPortalURL.matches("^[a-z]+\\:\\/\\/.*")) {
                xtmPortalURL = "http://" + xtmPortalURL;
            }

            xtmPortalURLs.add(xtmPortalURL);
        }
    }

    /**
     * Each action method returns true on success; executeAction passes the value back unchanged.
     */
    protected abstract boolean disableLogs();

    protected abstract boolean enableLogs();

    protected abstract boolean reloadLocale();

    protected abstract boolean removePMClients();

    protected abstract boolean shutdown();

    protected abstract boolean addSystemMessage();

    protected abstract boolean xtmPortalRemovePMClients();

    protected abstract boolean sendSystemEmails();
}
