/*
 * Shared base for configuration links: serve(selector, file, dir) runs a new ItsConfSearcher over
 * one configuration file and directory and returns its result. A null result means no match and
 * lets the subclass pass the request down the chain.
 */
package com.calrario.common.its.chain;

import com.calrario.common.its.ItsConfSearcher;
import com.calrario.common.its.ItsException;

import java.io.File;

public abstract class GeneralConfigurationLink extends ItsSelectorLink {

    public GeneralConfigurationLink(ItsSelectorLink next) {
        super(next);
    }

    protected File serve(ItsSelectorTO itsSelectorTO, File confFile, File confDir) throws ItsException {
        File itsFile = null;
        ItsConfSearcher itsConfSearcher = new ItsConfSearcher(confFile, confDir, null);
        itsFile = itsConfSearcher.findItsFile(itsSelectorTO);
        return itsFile;
    }
}
