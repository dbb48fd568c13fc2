/*
 * Mutable holder of what is tracked per HTTP session: the session itself, its client, times of the
 * last browser ping, user access and internal-app ping, the last recall and license recall times
 * with their RecallApplicationDTO payloads, and three status flags. All state sits in plain fields
 * set and read through accessors, with no checks between them. Only the two recall-time getters
 * change state on reading: they replace a missing time with 0 and store it, so callers can compare
 * them without null checks.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

import javax.servlet.http.HttpSession;

public class SessionDescription {

    /**
     * The described session; the class holds the reference only and never reads from it.
     */
    private HttpSession session;
    private String client;
    /**
     * These three times stay null until set, unlike the recall times, so callers must handle null.
     */
    private Long lastBrowserPingTime;
    private Long lastUserAccessTime;
    private Long lastInternalAppPingTime;
    private Long lastRecallTime;
    private Long lastLicenseRecallTime;
    private RecallApplicationDTO recallApplication;
    private RecallApplicationDTO licenseRecallApplication;
    /**
     * Both flags start as true and the extended-internal-app flag as false, so a new description
     * counts as having browser pings and user access until told otherwise.
     */
    private boolean hasBrowserPing = true;
    private boolean hasUserAccess = true;
    private boolean extendedInternalApp = false;
    private String activeUUID;


    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public Long getLastBrowserPingTime() {
        return lastBrowserPingTime;
    }

    public void setLastBrowserPingTime(Long lastBrowserPingTime) {
        this.lastBrowserPingTime = lastBrowserPingTime;
    }

    public Long getLastUserAccessTime() {
        return lastUserAccessTime;
    }

    public void setLastUserAccessTime(Long lastUserAccessTime) {
        this.lastUserAccessTime = lastUserAccessTime;
    }

    public Long getLastInternalAppPingTime() {
        return lastInternalAppPingTime;
    }

    public void setLastInternalAppPingTime(Long lastInternalAppPingTime) {
        this.lastInternalAppPingTime = lastInternalAppPingTime;
    }

    public Long getLastRecallTime() {
        // A never-set recall time reads as 0 and is stored as 0, so after this call the field is
        // no longer null.
        if (lastRecallTime == null) {
            lastRecallTime = 0L;
        }
        return lastRecallTime;
    }

    public void setLastRecallTime(Long lastRecallTime) {
        this.lastRecallTime = lastRecallTime;
    }

    public Long getLastLicenseRecallTime() {
        // Same lazy default as getLastRecallTime: a missing license recall time becomes and stays
        // 0.
        if (lastLicenseRecallTime == null) {
            lastLicenseRecallTime = 0L;
        }
        return lastLicenseRecallTime;
    }

    public void setLastLicenseRecallTime(Long lastLicenseRecallTime) {
        this.lastLicenseRecallTime = lastLicenseRecallTime;
    }


    public RecallApplicationDTO getRecallApplication() {
        return recallApplication;
    }

    public void setRecallApplication(RecallApplicationDTO recallApplication) {
        this.recallApplication = recallApplication;
    }

    public RecallApplicationDTO getLicenseRecallApplication() {
        return licenseRecallApplication;
    }

    public void setLicenseRecallApplication(RecallApplicationDTO licenseRecallApplication) {
        this.licenseRecallApplication = licenseRecallApplication;
    }

    public boolean isHasBrowserPing() {
        return hasBrowserPing;
    }

    public void setHasBrowserPing(boolean hasBrowserPing) {
        this.hasBrowserPing = hasBrowserPing;
    }

    public boolean isHasUserAccess() {
        return hasUserAccess;
    }

    public void setHasUserAccess(boolean hasUserAccess) {
        this.hasUserAccess = hasUserAccess;
    }

    public boolean isExtendedInternalApp() {
        return extendedInternalApp;
    }

    public void setExtendedInternalApp(boolean extendedInternalApp) {
        this.extendedInternalApp = extendedInternalApp;
    }

    public String getActiveUUID() {
        return activeUUID;
    }

    public void setActiveUUID(String activeUUID) {
        this.activeUUID = activeUUID;
    }

}
