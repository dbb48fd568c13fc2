/*
 * Pairs an ITS configuration file with the directory against which its relative paths are
 * resolved; both are fixed at construction.
 */
package com.calrario.common.its;

import java.io.File;

public class ItsConfFile {

    private final File confFile;

    private final File confDir;

    public ItsConfFile( File confFile, File confDir ) {
        this.confFile = confFile;
        this.confDir = confDir;
    }

    public File getConfFile() {
        return confFile;
    }

    public File getConfDir() {
        return confDir;
    }
}
