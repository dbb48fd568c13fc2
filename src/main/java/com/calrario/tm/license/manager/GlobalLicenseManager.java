/*
 * The licences of this installation. No licence is installed in it, so each client's licence
 * manager answers with an empty licence, which grants nothing.
 */
package com.calrario.tm.license.manager;

public class GlobalLicenseManager {

    public IPMLicenseManager getLicenseClientManagerForPM(String client) {
        return ClientLicenseInfo::new;
    }
}
