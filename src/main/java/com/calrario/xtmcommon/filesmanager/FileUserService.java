/*
 * Adds per-user storage of image files to the client file service. Each instance creates one
 * FileManager for its client and user under the users endpoint, then resolves file names against
 * that manager's user images directory. Before any write or return,
 * FileSecurityUtils.verifyFileInDir checks that the resolved file stays inside that directory.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.FileSecurityUtils;
import com.calrario.common.file.FileUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class FileUserService extends FileClientService {

    private static XTMLogger logger = new XTMLogger(FileUserService.class);

    /**
     * Kept here because the superclass field of the same name is private.
     */
    private String client;
    private String userId;

    /**
     * Created on the first getFileManager call and reused after that.
     */
    private FileManager fileManager;

    public FileUserService(String client, String userId) {
        super(client);
        this.userId = userId;
        this.client = client;
    }

    /**
     * This does not override the private getFileManager in FileClientService, so the inherited
     * client-directory methods keep using their own manager.
     */
    public FileManager getFileManager() throws FileManagerException {
        if (fileManager == null) {
            fileManager = FileManager.createFileManager(client, "", userId, FileManagerEndpointsEnum.USERS_END_FOLDER_NAME);
        }
        return fileManager;
    }

    /**
     * Copies the stream into the user images directory and returns the absolute path, or null when
     * the parent directory cannot be created. For example, filename "a/b.png" lands in
     * subdirectory "a", which is created here if it is missing.
     */
    public String saveImageFile(InputStream imageFileStream, String filename) throws FileManagerException, IOException {
        File file = null;
        String imagesDirPath = getFileManager().getUserImagesFilesDirectoryPath();
        String filePath = imagesDirPath + File.separator + filename;
        file = new File(filePath);
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, new File(imagesDirPath));

        // The parent is either a subdirectory named in filename or the images directory itself on
        // first use.
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                return null;
            }
        }
        logger.info("Writing user image file to :" + file.getAbsolutePath());
        FileUtils.writeIsToFile(imageFileStream, file);
        return file.getAbsolutePath();
    }

    public String saveImageFile(BufferedImage image, String filename) throws FileManagerException, IOException {
        File file = null;
        String imagesDirPath = getFileManager().getUserImagesFilesDirectoryPath();
        String filePath = imagesDirPath + File.separator + filename;
        file = new File(filePath);
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, new File(imagesDirPath));

        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                return null;
            }
        }

        // ImageIO picks the format from the filename's extension and returns false when it has no
        // writer for it, so null then means nothing was written.
        if (!ImageIO.write(image, FileUtils.getFileExtension(filename), file)) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Only resolves and checks the path: nothing is created, and the file may not exist.
     */
    public File getImageFile(String filename) throws FileManagerException {
        File userDirectory = getFileManager().getUserImagesFilesDirectory();
        File file = new File(userDirectory, filename); //concat will be made intenally by File
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, userDirectory);
        return file;
    }


}
