/*
 * Ensures a static resources directory gets a WEB-INF folder with the configured configuration
 * file copied into it. It runs as a single static step: nothing happens if WEB-INF already exists,
 * and all failures are logged rather than thrown to the caller.
 */
package com.calrario.xtmcommon.security;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Makes sure the static resources directory has a WEB-INF directory
 * containing the configured static resources configuration file.
 *
 */
public class StaticResourcesDirConfigurationChecker {

    private static final XTMLogger logger = new XTMLogger(StaticResourcesDirConfigurationChecker.class);

    private StaticResourcesDirConfigurationChecker() {
        // empty
    }

    public static void process(String staticResourcesDir, CommonContextHelper commonContextHelper) {
        Path webInfDir = Paths.get(staticResourcesDir + File.separator + "WEB-INF");
        if (!webInfDir.toFile().exists()) {
            try {
                // Looked up before anything is created, so a missing setting leaves the disk
                // untouched.
                String staticResourcesConfFile = commonContextHelper.getStaticResourcesConfFile();

                // create WEB-INF directory
                Files.createDirectories(webInfDir);

                // copy configuration file
                Path confFileSourcePath = Paths.get(staticResourcesConfFile);
                // Keeps only the file name: a configured /opt/conf/static.xml under /data/static
                // becomes /data/static/WEB-INF/static.xml.
                Path confFileTargetPath = webInfDir.resolve(confFileSourcePath.getFileName());

                // WEB-INF already exists by this point, so if this copy fails it is removed again,
                // letting a later call retry the copy.
                try {
                    Files.copy(confFileSourcePath, confFileTargetPath);
                } catch (IOException copyFailure) {
                    try {
                        Files.deleteIfExists(webInfDir);
                    } catch (IOException deleteFailure) {
                        copyFailure.addSuppressed(deleteFailure);
                    }
                    throw copyFailure;
                }
            } catch (IOException e) {
                logger.error(ExceptionUtil.getStackTrace("Cannot create static resources WEB-INF configuration", e));
            } catch (NotFoundException e) {
                logger.error(ExceptionUtil.getStackTrace("Problem with common context", e));
            }
        }
    }
}
