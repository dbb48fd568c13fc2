/*
 * Holds the default ITS configuration file and directory plus optional custom configuration files,
 * and can search them directly without the link chain. Its getters feed CustomConfigurationLink
 * and DefaultConfigurationLink, which follow the same order: custom files first, default last.
 */
package com.calrario.common.its.chain;

import com.calrario.common.its.ItsConfSearcher;
import com.calrario.common.its.ItsException;

import java.io.File;
import java.util.List;

public class ItsConfiguration {


    private final File defaultConfFile;

    private final File defaultConfDir;

    private final List<File> customConfFiles;

    /**
     * Both path strings must be non-null, since new File(null) throws NullPointerException;
     * customConfFiles may be null.
     */
    public ItsConfiguration(String defaultItsConfig, String itsBasePath, List<File> customConfFiles) {
        defaultConfFile = new File(defaultItsConfig);
        defaultConfDir = new File(itsBasePath);
        this.customConfFiles = customConfFiles;
    }


    /**
     * Returns null when nothing matches, whereas the link chain ending in NullLink yields "".
     */
    public String getItsPathFromConfiguration(ItsSelectorTO itsSelectorTO) throws ItsException {
        File itsFile = null;
        if (customConfFiles != null) {
            for (File customConfFile : customConfFiles) {
                if (customConfFile != null && customConfFile.exists()) {
                    // The configuration file's parent directory is the base directory for its
                    // search.
                    itsFile = findItsInConfFile(itsSelectorTO, customConfFile, customConfFile.getParentFile());
                    if (itsFile != null) {
                        break;
                    }
                }
            }
        }

        // The default configuration is consulted only when no custom file matched.
        if (itsFile == null) {
            itsFile = findItsInConfFile(itsSelectorTO, defaultConfFile, defaultConfDir);
        }
        return itsFile != null ? itsFile.getAbsolutePath() : null;
    }


    private File findItsInConfFile(ItsSelectorTO itsSelectorTO, File confFile, File confDir) throws ItsException {
        File itsFile = null;
        ItsConfSearcher itsConfSearcher = new ItsConfSearcher(confFile, confDir, null);
        itsFile = itsConfSearcher.findItsFile(itsSelectorTO);
        return itsFile;
    }

    public File getDefaultConfFile() {
        return defaultConfFile;
    }

    public File getDefaultConfDir() {
        return defaultConfDir;
    }

    public List<File> getCustomConfFiles() {
        return customConfFiles;
    }
}
