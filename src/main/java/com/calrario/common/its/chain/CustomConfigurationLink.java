/*
 * Chain link that searches the custom configuration files in list order for an ITS file matching
 * the selector. It returns the absolute path of the first match, or null so the request passes on.
 */
package com.calrario.common.its.chain;

import com.calrario.common.its.ItsException;

import java.io.File;

public class CustomConfigurationLink extends GeneralConfigurationLink {

    public CustomConfigurationLink(ItsSelectorLink next) {
        super(next);
    }

    @Override
    protected String serve(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) throws ItsException {
        String result = null;
        if (irh.getCustomConfFiles() != null) {
            for (File customConfFile : irh.getCustomConfFiles()) {
                // Null and non-existent entries are skipped, and each file's parent directory
                // serves as the directory for its search.
                if (customConfFile != null && customConfFile.exists()) {
                    File itsFile = serve(itsSelectorTO, customConfFile, customConfFile.getParentFile());
                    if (itsFile != null) {
                        result = itsFile.getAbsolutePath();
                        break;
                    }
                }
            }
        }
        return result;
    }
}
