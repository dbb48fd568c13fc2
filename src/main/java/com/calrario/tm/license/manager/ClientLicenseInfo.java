/*
 * What a client's licence grants. An empty licence grants nothing: no unlimited number of users.
 */
package com.calrario.tm.license.manager;

public class ClientLicenseInfo {

    private boolean unlimitedNumberOfUsersMtd = false;

    public boolean isUnlimitedNumberOfUsersMtd() {
        return unlimitedNumberOfUsersMtd;
    }
}
