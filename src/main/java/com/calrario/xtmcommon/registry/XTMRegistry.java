/*
 * Base for the registry classes; it reaches the shared CommonRegistry instance and the application
 * data it holds. The registry is requested with two replacement files, xtm-paths-conf.xml and
 * xtm-saas-paths-conf.xml, both in the XTM configs folder. Subclasses such as TmXTMRegistry and
 * SaaSXTMRegistry get named contexts by calling getRegistry().getContext.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.Registry;
import com.calrario.common.servlet.CommonRegistry;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public abstract class XTMRegistry {
    protected static XTMLogger logger = new XTMLogger(XTMRegistry.class);

    /**
     * Uses the same getInstance call as getRegistry, with the two replacement files, and returns
     * that registry's absolute path.
     */
    public static String getRegistryPath() {
        String registryPath = CommonRegistry.getInstance(getReplacementFilePaths()).getAbsolutePath();
        return registryPath;
    }

    /**
     * These two read CommonRegistry.getRealInstance, which takes no replacement paths, unlike
     * getRegistry.
     */
    public static String getApplicationName() {
        String registryPath = CommonRegistry.getRealInstance().getApplicationName();
        return registryPath;
    }

    public static String getApplicationAbsolutePath() {
        String applicationPath = CommonRegistry.getRealInstance().getAbsolutePathToApplication();
        return applicationPath;
    }

    /**
     * Every call passes the replacement file list again, which is built anew each time.
     */
    public static Registry getRegistry() {
        Registry registry = CommonRegistry.getInstance(getReplacementFilePaths());
        return registry;
    }


    public static Registry getRegistry(URL registryFileURL) {
        Registry registry = CommonRegistry.getInstance(getReplacementFilePaths());
        return registry;
    }

    /**
     * The list is fixed at two entries in this order: the general paths file first, then the SaaS
     * one.
     */
    private static List<String> getReplacementFilePaths() {
        List<String> paths = Arrays.asList(getXtmPathsContextFileName(), getXtmSaaSPathsContextFileName());
        return paths;
    }

    private static String getXtmPathsContextFileName() {
        // With configs folder /cfg and a / separator this gives /cfg/xtm-paths-conf.xml.
        String replacementsCtxPath = CommonRegistry.getXTMConfigsDirPath() + File.separator + "xtm-paths-conf.xml";
        return replacementsCtxPath;
    }

    private static String getXtmSaaSPathsContextFileName() {
        String replacementsCtxPath = CommonRegistry.getXTMConfigsDirPath() + File.separator + "xtm-saas-paths-conf.xml";
        return replacementsCtxPath;
    }

}
