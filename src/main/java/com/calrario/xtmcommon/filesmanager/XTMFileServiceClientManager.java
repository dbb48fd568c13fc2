/*
 * Builds client directories of the form <base for the directory type>/<client>[/<disk name>]. The
 * base comes from a FileManagerDecisionMaker that is built once from the configuration given at
 * construction. Unlike XTMFileService, the configuration is not read again, so an instance keeps
 * the settings it was created with.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.text.TextUtils;

import java.io.File;

/**
 * Simple file manager basing on client name only. 
 * Limited to client root in subdirectories
 */
public class XTMFileServiceClientManager {
    
    private final String client;
    private FileManagerDecisionMaker fileDecisionMaker;
    
    public XTMFileServiceClientManager(XTMFileServiceTO fileServiceTO, String client) {
        this.client = client; 
        this.fileDecisionMaker = new FileManagerDecisionMaker(fileServiceTO);
    }   
    
    /**
     * Will return directory for a client and subdirectory identified by given enum
     * Will create all the directory path, if not exists
     * @param directory
     * @return
     */
    public File getClientDirectory(FileManagerDirectoriesEnum directory) {
        File finalBaseDirectory = getClientDirectory(directory, true);
        return finalBaseDirectory;
    }  

    public File getClientDirectory(FileManagerDirectoriesEnum directory, boolean mkdirs) {
        // Example: a base of "/data", client "c1" and disk name "tm" give "/data/c1/tm". A null
        // directory or an empty disk name drops the last part and gives "/data/c1".
        File finalBaseDirectory = new File(fileDecisionMaker.getFinalBaseDataDirectory(directory) 
                + File.separator 
                + client
                + (directory != null && !TextUtils.isEmpty(directory.getDiskName()) ? 
                        (File.separator + directory.getDiskName()) : ""));
        if (mkdirs) {
            finalBaseDirectory.mkdirs();
        }
        return finalBaseDirectory;
    }      

}
