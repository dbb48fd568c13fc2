/*
 * Reads where proxy files are served from and stored (protocol, host, port, relative directory and
 * disk path) and whether to zip them. The string getters let NotFoundException reach the caller,
 * so each of those keys must be present. Only the zip flag takes a fallback, and the caller
 * supplies it.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PmProxyContextConstants;

public class PmProxyContextHelper extends AContextHelper implements PmProxyContextConstants {

    private static final long serialVersionUID = -8793481154934074701L;

    public PmProxyContextHelper(IRegistryContext commonContext) {
        super(commonContext);
    }

    public String getProxyFilesProtocol() throws NotFoundException {
        String path = context.getString("proxy-files-protocol");
        return path;
    }

    public String getProxyFilesHost() throws NotFoundException {
        String path = context.getString("proxy-files-host");
        return path;
    }

    /**
     * The port comes back as the raw string; nothing here parses it or checks its range.
     */
    public String getProxyFilesPort() throws NotFoundException {
        String path = context.getString("proxy-files-port");
        return path;
    }

    public String getProxyFilesRelativeDirectory() throws NotFoundException {
        String path = context.getString("proxy-files-relative-directory");
        return path;
    }

    public String getProxyFilesDiskPath() throws NotFoundException {
        String path = context.getString("proxy-files-disk-path");
        return path;
    }

    /**
     * fallback is handed to the lookup as the default for proxy-files-zip, so each caller picks
     * its own default.
     */
    public boolean getProxyFilesZip(boolean fallback) {
        boolean zipFiles = context.getBoolean("proxy-files-zip", fallback);
        return zipFiles;
    }
}
