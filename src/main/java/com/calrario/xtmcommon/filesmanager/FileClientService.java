package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.file.FileSecurityUtils;
import com.calrario.common.file.URLSecurityUtils;
import com.calrario.common.process.ProcessorException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class FileClientService {

    private static final XTMLogger logger = new XTMLogger(FileClientService.class);

    private String client;

    private XTMFileServiceClientManager clientManager;

    private static int tempNumber = 1;

    public FileClientService(String client) {
        this.client = client;
    }

    private XTMFileServiceClientManager getFileManager() throws FileManagerException {
        if (clientManager == null) {
            try {
                XTMFileServiceTO fileServiceTO = XTMFileServiceTO.readFromConf(null);
                clientManager = new XTMFileServiceClientManager(fileServiceTO, client);
            } catch (ProcessorException e) {
                throw new FileManagerException(e);
            }
        }
        return clientManager;
    }

    /**
     * The method is thread safe.
     * @return
     */
    private static synchronized int obtainTempNumber() {
        if (tempNumber == 100000) { //reset every 100k
            tempNumber = 1;
        }
        return tempNumber++;
    }

    /**
     * Retrieve the directory where are stored all the client files
     * @return the client directory
     * @throws FileManagerException
     */
    public File getClientDirectory() throws FileManagerException {
        File clientDirectory = getFileManager().getClientDirectory(null);
        return clientDirectory;
    }

    /**
     * Retrieve a file in the client directory considering the parameter to create or not the directories
     * @return the file in the client directory
     * @throws FileManagerException
     */
    public File getClientFile(String fileName, boolean mkdirs) throws FileManagerException {
        File clientDirectory = getFileManager().getClientDirectory(null, mkdirs);
        File file = new File(clientDirectory, fileName); //concat will be made intenally by File
        return file;
    }

    /**
     * Retrieve the directory where the client temporary files are stored.
     * @return
     * @throws FileManagerException
     */
    public File getClientTempDirectory() throws FileManagerException {
        File clientTempDir = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.TEMP);
        return clientTempDir;
    }

    /**
     * Retrieve a file into the client temp directory.
     * @param fileName The file name
     * @return
     * @throws FileManagerException
     */
    public File getClientTempFile(String fileName) throws FileManagerException {
        File clientTempDir = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.TEMP);
        File file = new File(clientTempDir, fileName); //concat will be made intenally by File
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, clientTempDir);
        return file;
    }

    /**
     * A helper method for copying a file to the temporary directory. Will <b>not</b> save if the src file does not exist.
     * @param srcFileName
     * @param originFileName , just a suggestion for fileName, the original name of the file, expected to be a simple name and not the full path.
     * @return the name for the destination file
     * @throws IOException
     * @throws FileManagerException
     */
    public String saveClientTempFile(String srcFileName, String originFileName) throws IOException, FileManagerException {

        String destFilePath = DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + "_" + obtainTempNumber() + File.separator + originFileName;
        File srcFile = new File(srcFileName);
        File destFile = getClientTempFile(destFilePath);

        if (srcFile.exists()) {
            FileUtils.copyFile(srcFile, destFile);
        }

        return destFilePath;
    }

    /**
     * Retrieve the directory where are stored all the client emails files
     * @return the client emails directory
     * @throws FileManagerException
     */
    public File getClientEmailsDirectory() throws FileManagerException {
        File clientReportsFile = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.EMAILS);
        return clientReportsFile;
    }

    /**
     * Retrieve the directory where are stored all the client reports files
     * @return the client directory
     * @throws FileManagerException
     */
    public File getClientReportDirectory() throws FileManagerException {
        File reportsDirectory = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.REPORTS);
        return reportsDirectory;
    }

    /**
     * Retrieve the report file.
     * @param reportFileName
     * @return
     * @throws FileManagerException
     */
    public File getClientReportsFile(String reportFileName) throws FileManagerException {
        File clientReportsFile = new File(getClientReportDirectory(), reportFileName);
        return clientReportsFile;
    }

    /**
     * Retrieve the report file saved on user subdirectory. It will be created the subfolders if not existent.
     * @param reportFileName filename to obtain
     * @return
     * @throws FileManagerException
     */
    public File getClientReportsFileByUser(String reportFileName, Long userId) throws FileManagerException {
        File clientReportsFile = new File(getClientReportDirectory(), userId + "");
        if (!clientReportsFile.exists()) {
            clientReportsFile.mkdirs();
        }
        clientReportsFile = new File(clientReportsFile, reportFileName);
        return clientReportsFile;
    }


    /**
     * Returns a unique path for the reports directory of client files. It will not create any directory.
     * @return the tree where clients will add their reports.
     * @throws FileManagerException
     */
    public File getClientReportUniqueDirectory() throws FileManagerException {
        File reportsDirectory = getClientReportDirectory();
        reportsDirectory = new File(reportsDirectory, DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S"));
        return reportsDirectory;
    }

    /**
     * Returns the directory path
     * @return the download files directory.
     * @throws FileManagerException
     */
    public File getDownloadFilesDirectoryPath() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.DOWNLOAD);
        return file;
    }

    /**
     * Returns the path to directory with logos files.
     * @return the logos files directory.
     * @throws FileManagerException
     */
    public File getClientLogosFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.LOGOS, false);
        return file;
    }

    /**
     * Returns the path to directory with templates files.
     * @return the templates files directory.
     * @throws FileManagerException
     */
    public File getClientTemplatesFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.TEMPLATES);
        return file;
    }

    public File getClientTemplatesFile(String fileName) throws FileManagerException {
        File templatesDir = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.TEMPLATES);
        File file = new File(templatesDir, fileName);
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, templatesDir);
        return file;
    }

    /**
     *  Returns the path to directory with the editor configuration files.
     * @return
     * @throws FileManagerException
     */
    public File getClientEditorConfigurationFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.EDITOR_CONFIGURATION);
        return file;
    }

    /**
     * Returns the path to directory with the align files.
     * @return
     * @throws FileManagerException
     */
    public File getClientAlignFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.ALIGN);
        return file;
    }


    /**
     * Returns the path to directory with the invoice files.
     * @return
     * @throws FileManagerException
     */
    public File getClientInvoicesFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.INVOICES);
        return file;
    }

    public File getClientInvoiceFile(String fileName) throws FileManagerException {
        File templatesDir = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.INVOICES);
        File file = new File(templatesDir, fileName);
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, templatesDir);
        return file;
    }

    /**
     * Returns the path to directory with the TM users files.
     * @return
     * @throws FileManagerException
     */
    public File getClientTMUsersFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.TM_USERS);
        return file;
    }

    /**
     * Returns the path to directory with dropbox files.
     * @return
     * @throws FileManagerException
     */
    public File getClientDropboxFilesDirectory() throws FileManagerException {
        File file = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.DROPBOX_DOWNLOAD);
        return file;
    }

    /**
     * Returns the path to dropbox file.
     * @return
     * @throws FileManagerException
     */
    public File getClientDropboxFile(String fileName) throws FileManagerException {
        File templatesDir = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.DROPBOX_DOWNLOAD);
        File file = new File(templatesDir, fileName);
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(file, templatesDir);
        return file;
    }

    /**
     * Will place the file in the folder for the dropbox downloads
     * @param urlStr
     * @param originalFileName
     * @return
     * @throws FileManagerException
     */
    public File downloadDropBoxFileFromURL(String urlStr, String originalFileName) throws MalformedURLException, IOException, FileManagerException {
        URL url = new URL(urlStr);
        URLSecurityUtils.verifyAllowedProtocol(url);
        File tempFilePath = getClientDropboxFile(DateTimeUtils.formatDate(new Date(), "yyyy_MM_dd_HH_mm_ss_S") + "_" + originalFileName);
        FileUtils.copyURLToFile(url, tempFilePath);
        return tempFilePath;
    }

    /**
     * Returns the directory path needed for storage the LQE project reports
     * @param customer
     * @param projectId
     * @return
     * @throws FileManagerException
     */
    public File getProjectLQEReportsDirectory(String customer, String projectId) throws FileManagerException {
        File templatesDir = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.LQE_REPORTS);
        File customerDirectory = new File(templatesDir, customer);
        File projectDirectory = new File(customerDirectory, projectId);
        //only exceptions cases and throws error if fails
        FileSecurityUtils.verifyFileInDir(projectDirectory, templatesDir);
        return projectDirectory;
    }

    /**
     * Returns the directory path needed for storage the LQE project reports uniquely. It will not create the unique directory.
     * @return
     * @throws FileManagerException
     */
    public File getProjectLQEReportUniqueDirectory(String customer, String projectId) throws FileManagerException {
        File projectDirectory = getProjectLQEReportsDirectory(customer, projectId);
        File reportsDirectory = new File(projectDirectory, DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S"));
        return reportsDirectory;
    }

    /**
     * Get the file for handling the auto project creation.
     * If the directory does not exist, does not hold exactly one file, or the file manager fails, null is returned.
     *
     * @return A file object or null
     */
    public File getAutoProjectFile() {
        File result = null;
        try {
            File autoProjectDirectory = getFileManager().getClientDirectory(FileManagerDirectoriesEnum.AUTO_PROJECT_FILE);
            if (autoProjectDirectory.exists()) {
                //take the file only if it is the single one in the directory
                File[] listFiles = autoProjectDirectory.listFiles();
                if (listFiles != null && listFiles.length == 1) {
                    result = listFiles[0];
                }
            }
        } catch (FileManagerException e) {
            logger.warn("No file manager for client", e);
        }
        return result;
    }

}
