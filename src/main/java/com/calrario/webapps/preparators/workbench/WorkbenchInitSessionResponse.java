/*
 * Reply of the workbench storeSessionData endpoint, read from JSON: the key of the stored session
 * data, which becomes the requestId of the workbench URL.
 */
package com.calrario.webapps.preparators.workbench;

public class WorkbenchInitSessionResponse {

    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }
}
