/*
 * Resolves base data directories by reading the file-service configuration again on every call and
 * passing it to a FileManagerDecisionMaker. It also builds the per-client, per-project and
 * per-user file service objects. getFinalBaseDataDirectory and getSystemTempDirectory both go
 * through getBaseDirectoryDecision, so a configuration change is picked up on the next call. No
 * state is kept between calls, and every method is static.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;

import java.io.File;

/**
 * Helper class to allow many-ways obtain proper file paths, using file manager libraries
 */
public class XTMFileService {

    /**
     * Get the final base data directory for the given directory type.
     * Child directories will be created under it. 
     * If no logger is given, a new one is created.
     * 
     * @param logger
     * @param directoryType
     * @return the final base data directory path
     * @throws ProcessorException
     */
    public static String getFinalBaseDataDirectory(XTMLogger logger, FileManagerDirectoriesEnum directoryType) throws ProcessorException {
        // The chosen logger is passed on to the configuration reading, so messages from that step
        // go to the caller's logger when one is given.
        XTMLogger xtmLogger = logger == null ? new XTMLogger(XTMFileService.class) : logger;
        // A new decision maker is built here each time, so every call reads the registry again;
        // callers that loop pay that cost on each pass.
        String finalBaseDataDirectory = getBaseDirectoryDecision(xtmLogger).getFinalBaseDataDirectory(directoryType);
        return finalBaseDataDirectory;

    }
    /**
     * Obtains file representing final system temp directory, creating it if needed.
     * Limited exception handling is done (with logging) - if something went wrong, get null :(
     * @return the system temp directory or null
     */
    public static File getSystemTempDirectory() {
        XTMLogger logger = new XTMLogger(XTMFileService.class);
        File systemTempDirectory = null;
        try {
            String dataDirectoryPath = getFinalBaseDataDirectory(logger, FileManagerDirectoriesEnum.SYSTEM_TEMP);
            // The path is the base, a separator, the SYSTEM_TEMP disk name and a trailing
            // separator; for example, a base of "/data" on Unix gives "/data/<disk name>/".
            String systemTempDirectoryPath = dataDirectoryPath 
                    + File.separator
                    + FileManagerDirectoriesEnum.SYSTEM_TEMP.getDiskName() 
                    + File.separator;
            systemTempDirectory = new File(systemTempDirectoryPath);
            // The result of mkdirs is not checked, so if creation fails the File is still returned
            // and names a directory that is not there.
            systemTempDirectory.mkdirs();
        } catch(Exception e) {
            // Any exception, including a ProcessorException from reading the configuration, is
            // logged and swallowed, and systemTempDirectory stays null.
            logger.errorFull("Could not obtain system temp directory", e);
        }
        return systemTempDirectory;
    }
    
    /**
     * Reads the configuration from registry on each call.
     * @param xtmLogger
     * @return
     */
    public static FileManagerDecisionMaker getBaseDirectoryDecision(XTMLogger xtmLogger) throws ProcessorException {
        XTMFileServiceTO fileServiceTO = XTMFileServiceTO.readFromConf(xtmLogger);//Read the values from the registry on each call
        FileManagerDecisionMaker decisionMaker = new FileManagerDecisionMaker(fileServiceTO);
        return decisionMaker;
    }

    public static FileClientService getClientFileService(String client) {
        // Each call creates a new service object, and nothing is cached.
        FileClientService fileClientService = new FileClientService(client);
        return fileClientService;
    }
    
    public static FileProjectsService getProjectsFileService(XTMLogger xtmLogger, String client, String customer, String project) throws ProcessorException {
        FileProjectsService fileProjectsService = new FileProjectsService(client, customer, project);
        return fileProjectsService;
    }    

    public static FileUserService getUserFileService(String client, String user) {
        FileUserService fileUserService = new FileUserService(client, user);
        return fileUserService;
    }
}
