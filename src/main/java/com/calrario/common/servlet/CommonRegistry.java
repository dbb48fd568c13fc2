/*
 * Loads and caches the application's Registry, built from a registry.xml under the directory given
 * by the xtm.confs.dir system property, and keeps a per-process singleton that holds the
 * application name and path. createInstance must run first (the servlet listener does this),
 * because getInstance calls instance.getApplicationName() without a null check. getInstance
 * reloads the registry when it is absent, older than one minute or found at a different path.
 * Before each load it merges every replacements XML file into a map of "${key}" to value and
 * passes it to Registry. It also keeps a lazily built map of named DynamicContext objects that
 * callers can read from or add entries to.
 */
package com.calrario.common.servlet;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.Registry;
import com.calrario.common.cfg.XmlContext;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.process.ProcessorException;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommonRegistry {

    private static XTMLogger logger = new XTMLogger(CommonRegistry.class);

    private static final String XTM_CONFS_DIR = "xtm.confs.dir";
    
    /**
     * Refresh interval in milliseconds, so 60,000 is one minute.
     */
    public static final long MAX_REGISTRY_REFRESH_TIME = 60 * 1000;

    private static final String TOMCAT_ID = "tomcat.id";

    private static final String REGISTRY_XML = "registry.xml";

    // names
    private final String applicationName;

    private String absolutePathToApplication;

    // static fields
    private static CommonRegistry instance;

    private static Registry registry;
    
    /**
     * Volatile because getReplacements() reads it without taking the class lock that getInstance
     * writes it under.
     */
    private static volatile Map<String, String> replacements;

    /**
     * Null until the first load or clearInstance; the refresh check only reads it once registry is
     * non-null.
     */
    private static Long registryCreateDate;
    
    private static Map<String,DynamicContext> dynamincContexts;

    // API
    private CommonRegistry(String applicationName,String absolutePathToApplication) {
        this.applicationName = applicationName;
        this.absolutePathToApplication = absolutePathToApplication;
    }

    public static synchronized void createInstance(String applicationName,String absolutePathToApplication) {
        instance = new CommonRegistry(applicationName,absolutePathToApplication);
    }

    public static CommonRegistry getRealInstance() {
        return instance; 
    }

    public static String getXTMConfigsDirPath() {
        String result = System.getProperty(XTM_CONFS_DIR); 
        return result;
    }

    public static String getTomcatID() {
        String tomcatId = System.getProperty(TOMCAT_ID); 
        if(tomcatId == null) {
            tomcatId = "";
        }
        return tomcatId;
    }

    public static void clearInstance() {
        // Nulling the registry forces the next getInstance call to reload it whatever the
        // timestamp says.
        synchronized(CommonRegistry.class) {
            registry = null;
            replacements = null;
            registryCreateDate = System.currentTimeMillis();
        }
    }

    public static Registry getInstance(List<String> replacementsFilePaths) {
        synchronized(CommonRegistry.class) {
            Long curretTime = System.currentTimeMillis();
            String xtmConfsDir = getXTMConfigsDirPath();
            String registryPath = xtmConfsDir + File.separator + instance.getApplicationName() +  File.separator +REGISTRY_XML;
            // Example: a registry loaded at t=0 is kept for a call at t=60,000 but reloaded at
            // t=60,001, since 0 + 60,000 < 60,001.
            if((registry == null) 
                    || (registryCreateDate + MAX_REGISTRY_REFRESH_TIME < curretTime) || (!FilePathUtils.equals(registryPath,registry.getAbsolutePath()))) {
                if(xtmConfsDir == null)  {
                    logger.warn("!-Property "+XTM_CONFS_DIR+" is not set! Using default user.dir-!");
                    xtmConfsDir = System.getProperty("user.dir");
                    registryPath = xtmConfsDir + File.separator + instance.getApplicationName() +  File.separator +REGISTRY_XML;
                }
                //load registry
                String extRegistryPath = xtmConfsDir + File.separator + instance.getApplicationName() +  File.separator 
                        + getTomcatID() + REGISTRY_XML;
                File extRegistryFile = new File(extRegistryPath);
                String registryFilePath = extRegistryFile.exists()?extRegistryPath:registryPath;
                try {
                
                    // Replacements are rebuilt before the load, so they change even if the
                    // Registry load below fails.
                    replacements = getReplacements(replacementsFilePaths);
                    registry = Registry.getInstance(registryFilePath,replacements);
                } catch (ProcessorException e) {
                    logger.error(ExceptionUtil.getStackTrace("Problem with preparing registry for file "+registryFilePath,e));
                }

                // The timestamp moves on even after a failed load. A failed reload over an
                // existing registry therefore keeps the old one for another full minute, while a
                // null registry is retried on every call.
                registryCreateDate = System.currentTimeMillis() ;
            }
        }
        return registry;
        
    }
    
    public static Map<String, String> getReplacements() {
        // Reads the volatile field once so the null check and the return see the same map. A fresh
        // empty map is returned when nothing has been loaded.
        Map<String, String> replacements = CommonRegistry.replacements;
        if(replacements == null) {
            replacements = Maps.newHashMap();
        }
        return replacements;
    }
    
    /**
     * Files are merged in list order, so a key in a later file overrides the same key from an
     * earlier one. A missing or unparsable file yields a null context and then a null map, which
     * is skipped.
     */
    private static Map<String, String> getReplacements(List<String> replacementsFilePaths) {
        Map<String, String> replacements = Maps.newHashMap();
        if(replacementsFilePaths != null) {
            for(String replacementFilePath : replacementsFilePaths) {
                IRegistryContext pathsCtx = prepareReplacementContext(replacementFilePath);
                Map<String, String> localReplacements = getReplacements(pathsCtx);
                if(localReplacements != null) {
                    replacements.putAll(localReplacements);
                }
            }
        }
        return replacements;
    }
    
    /**
     * Returns null both when the file does not exist and when processing it throws; only the
     * second case is logged.
     */
    public static IRegistryContext prepareReplacementContext(String path) {

        XmlContext ctx = new XmlContext(path, "replacements");

        if (ctx.exists()) {
            try {
                ctx.process();
            } catch (ProcessorException e) {
                logger.error(ExceptionUtil.getStackTrace("Error processing file "+path,e));
                ctx = null;
            }
        }else {
            ctx = null;
        }
        return ctx;
    }
    
    /**
     * Every key matched by "*" with a non-null value is stored wrapped, so key "home" with value
     * "/opt" becomes "${home}" -> "/opt". An empty result is returned as null, not as an empty
     * map, so callers must check for null.
     */
    public static Map<String, String> getReplacements(IRegistryContext ctx) {
        Map<String, String> replacements = new HashMap<>();
        if (ctx != null) {
            Set<String> keys = ctx.listKeys("*");
            for (String key : keys) {
                String value = ctx.getStringSilently(key, null);
                if (value != null) {
                    key = "${" + key + "}";
                    replacements.put(key, value);
                }
            }
        }
        if (replacements.keySet().size() == 0) {
            replacements = null;
        }

        return replacements;
    }

    public static void addContextEntry(String dynamicContextName,String name, String value) {
        DynamicContext dynamincContext = findDynamicContext(dynamicContextName);
        dynamincContext.updateEntry(new ContextEntry(name, value));
    }

    public static IRegistryContext getDynamicContext(String dynamicContextName) {
        DynamicContext dynamincContext = findDynamicContext(dynamicContextName);
        return dynamincContext;
    }

    /**
     * A context is created and stored on the first request for a name, so addContextEntry and
     * getDynamicContext never see an unknown name. Later calls with the same name return the same
     * object.
     */
    private static synchronized DynamicContext findDynamicContext(String dynamicContextName) {
        DynamicContext dynamicContext = null;
        if(dynamincContexts == null) {
            dynamincContexts = new HashMap<>();
        }
        dynamicContext = dynamincContexts.get(dynamicContextName);
        if(dynamicContext == null) {
            dynamicContext = new DynamicContext(dynamicContextName);
            dynamincContexts.put(dynamicContextName, dynamicContext);
        }
        return dynamicContext;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getAbsolutePathToApplication() {
        return absolutePathToApplication;
    }

    /**
     * False until createInstance has run. Only the plain registry.xml is checked, not the
     * Tomcat-id file or the user.dir fallback that getInstance may use.
     */
    public static boolean isAvailable() {
        boolean registryAvailable = false;
        //first check XTMFolders
        if(instance != null) {

            String xtmConfsDir = getXTMConfigsDirPath();
            
            String registryPath = xtmConfsDir + File.separator + instance.getApplicationName() +  File.separator +REGISTRY_XML;
            registryAvailable = new File(registryPath).exists();
        }
        // else : consider to check whether servlet is available.
        return registryAvailable;
    }




}
