package com.calrario.xtmcommon.filesmanager;

/**
 * Enumeration of end points retrieved from the FileManager.
 * For obtaining a full manager the end point must be provided to the @see FileManager.createFileManager method
 * 
 */
public enum FileManagerEndpointsEnum {

 PROJECTS_END_FOLDER_NAME("projects"),
 USERS_END_FOLDER_NAME("users");

    private final String folder;

    FileManagerEndpointsEnum(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
