/*
 * The licence of one client, as the project manager sees it.
 */
package com.calrario.tm.license.manager;

public interface IPMLicenseManager {

    ClientLicenseInfo getClientLicenseInfo();
}
