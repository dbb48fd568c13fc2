/*
 * Gives the licence manager of this installation.
 */
package com.calrario.tm.license.manager;

public class GlobalLicenseManagerFactory {

    /**
     * Created once when the class loads; every call to getGlobalLicenseManager returns this same
     * instance.
     */
    private static final GlobalLicenseManager GLOBAL_LICENSE_MANAGER = new GlobalLicenseManager();

    private GlobalLicenseManagerFactory() {
    }

    public static GlobalLicenseManager getGlobalLicenseManager() {
        return GLOBAL_LICENSE_MANAGER;
    }
}
