/*
 * Chain link that searches the default configuration file and directory held in ItsConfiguration.
 * It returns the matched ITS file's absolute path, or null so the next link is tried.
 */
package com.calrario.common.its.chain;

import com.calrario.common.its.ItsException;

import java.io.File;

public class DefaultConfigurationLink extends GeneralConfigurationLink {

    public DefaultConfigurationLink(ItsSelectorLink next) {
        super(next);
    }

    @Override
    protected String serve(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) throws ItsException {
        File result = serve(itsSelectorTO, irh.getDefaultConfFile(), irh.getDefaultConfDir());
        return result != null ? result.getAbsolutePath() : null;
    }
}
