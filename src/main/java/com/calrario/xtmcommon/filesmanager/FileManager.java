/*
 * Builds and hands out the on-disk layout of one project, from a client-level base directory down
 * through a customer directory to a project directory, and reads and writes files inside it. The
 * constructor resolves the base, SSD and archive roots from an XTMFileServiceTO, and init() then
 * computes every sub-directory path once. For each directory type, FileManagerDecisionMaker picks
 * between the regular root and the SSD root. The path getters return those precomputed strings or
 * append names to them. The save and prepare methods stamp new files or directories with the
 * current time, and the file search returns the newest analysis match.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.FileUtilsWrapper;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.uuid.UUIDGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Random;

public class FileManager {

    /**
     * Used only by the static factory, both to read the configuration and to log a failure before
     * wrapping it.
     */
    private static XTMLogger logger = new XTMLogger(FileManager.class);

    /**
     * Client-level root for regular storage, either the configured custom projects directory or
     * the data directory plus client and endpoint folder.
     */
    private String baseDirectory;
    /**
     * Client-level root for directory types that the decision maker sends to SSD storage; equal to
     * baseDirectory when a custom projects directory is configured.
     */
    private String baseSSDDirectory;
    /**
     * Decides per FileManagerDirectoriesEnum value whether the SSD root or the regular root is
     * used; every path helper consults it.
     */
    private FileManagerDecisionMaker ssdDecisionMaker;
    /**
     * Root for archived projects; stays null when not configured, and then
     * archivedProjectDirectory falls back to the live project directory.
     */
    private String archiveBaseDirectory;
    private String customer;
    private String projectId;
    /**
     * Created lazily by getProjectReportsDirectory(), which calls mkdirs on every access.
     */
    private File projectReportDirectory;

    //names
    private String customerDirectoryPath;
    private String customerSSDDirectoryPath;
    private String projectDirectoryPath;
    private String projectSSDDirectoryPath;
    /**
     * Either archive root/customer/project, or the same string as projectDirectoryPath when no
     * archive root is set.
     */
    private String archivedProjectDirectory;
    /**
     * Client-level, not per customer or project; compare getCustomerBackupDirectory(), which is
     * one level deeper.
     */
    private String backupDirectory;
    private String sourceFilesDirectoryPath;
    private String materialFilesDirectoryPath;
    private String previewFilesDirectoryPath;
    private String systemPreviewFilesDirectoryPath;
    private String analysisFilesDirectoryPath;
    private String tmFilesDirectoryPath;
    private String jobsDirectoryPath;
    private String xliffsDirectoryPath;
    private String zipFilesDirectoryPath;
    /**
     * Project-level only when both customer and projectId are non-null, otherwise client-level, so
     * downloads without a project share one directory.
     */
    private String downloadFilesDirectoryPath;
    private String renderedXliffDirectoryPath;
    private String tmxFilesDirectoryPath;
    private String multiXliffFilesDirectoryPath;
    private String tippFilesDirectoryPath;
    private String excelFilesDirectoryPath;
    private String wordFilesDirectoryPath;
    private String estimatesDirectoryPath;
    private String targetFilesDirectoryPath;
    private String pdfFilesDirectoryPath;
    private String htmlFilesDirectoryPath;
    private String xliffDocFilesDirectoryPath;
    private String msWordUncleanedFilesDirectoryPath;
    private String tmpFilesDirectoryPath;
    private String metricsFilesDirectoryPath;
    private String aggregatedPODirectoryPath;
    private String userReportDirectoryPath;
    private String continousProjectBackupDirectoryPath;
    /**
     * Customer-level materials directory, shared by all of the customer's projects, unlike
     * materialFilesDirectoryPath.
     */
    private String materialFilesCustomerDirectoryPath;
    private String nonameProcessing;
    private String excelPreview;
    private String historyPath;
    private String termExtractionDirectoryPath;

    private String pdfReviewFilesDirectoryPath;
    private String xbenchPreviewFilesDirectoryPath;

    /**
     * Each File below is built from the path string next to it in init(); the setters replace them
     * one at a time, so a File and its path can diverge afterwards.
     */
    private File segmentIdImageFilesDirectory;
    private String segmentIdImageFilesDirectoryPath;

    private File measuresFilesDirecotry;
    private String measuresFilesDirectoryPath;

    private File userImagesFilesDirectory;
    private String userImagesFilesDirectoryPath;

    // paths and directories
    private File sourceFilesDirectory;
    /**
     * Built from the matching *Path strings at the end of init(). The public setters replace only
     * these File objects, while save and path methods keep using the strings.
     */
    private File materialFilesDirectory;
    private File previewFilesDirectory;
    private File systemPreviewFilesDirectory;
    private File analysisFilesDirectory;
    private File tmFilesDirectory;
    private File jobsDirectory;
    private File tmxFilesDirectory;
    private File targetFilesDirectory;
    private File pdfFilesDirectory;
    private File tmpFilesDirectory;
    private File metricsFilesDirectory;
    private File termExtractionDirectory;

    /**
     * Uses the projects endpoint folder as the default last segment of the derived base directory.
     */
    static FileManager createFileManager(String client, String customer, String projectId) throws FileManagerException {
        return FileManager.createFileManager(
                client,
                customer,
                projectId,
                FileManagerEndpointsEnum.PROJECTS_END_FOLDER_NAME
        );
    }

    /**
     * Reads the file-service settings from configuration for each call, then delegates to the
     * constructor; a ProcessorException is logged with its stack trace and rethrown as
     * FileManagerException.
     */
    static FileManager createFileManager(String client, String customer, String projectId, FileManagerEndpointsEnum endpoint) throws FileManagerException {
        FileManager fileManager = null;
        try {
            XTMFileServiceTO fileServiceTO = XTMFileServiceTO.readFromConf(logger);
            fileManager = new FileManager(fileServiceTO, client, customer, projectId, endpoint);
            return fileManager;
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new FileManagerException(e);
        }
    }

    /**
     * Same as the five-argument constructor with the projects endpoint folder.
     */
    public FileManager(XTMFileServiceTO fileServiceTO, String client, String customer, String projectId) {
        this(fileServiceTO, client, customer, projectId, FileManagerEndpointsEnum.PROJECTS_END_FOLDER_NAME);
    }

    /**
     * Resolves the three roots and then computes all paths; nothing is created on disk here.
     */
    public FileManager(XTMFileServiceTO fileServiceTO, String client, String customer, String projectId, FileManagerEndpointsEnum endPoint) {
        this.baseDirectory = fileServiceTO.getCustomProjectsDirectory();
        // With a custom projects directory the SSD root is the same string, so SSD decisions make
        // no difference to the resulting paths.
        this.baseSSDDirectory = this.baseDirectory;
        this.archiveBaseDirectory = fileServiceTO.getArchivedProjectsDirectory();

        // Only when no custom directory is configured are the roots derived, e.g. data dir
        // "/data", client "c1", endpoint folder "projects" gives "/data/c1/projects" and the same
        // suffix under the SSD data dir.
        if (this.baseDirectory == null) {
            String projectsPostFix = File.separator + client + File.separator + endPoint.getFolder();
            this.baseDirectory = fileServiceTO.getXtmDataDirectory() + projectsPostFix;
            this.baseSSDDirectory = fileServiceTO.getXtmDataSSDDirectory() + projectsPostFix;
            // The archive root gets the client/endpoint suffix only in the derived case; a
            // configured archive root is used as is alongside a custom projects directory.
            if (this.archiveBaseDirectory != null) {
                this.archiveBaseDirectory = this.archiveBaseDirectory + projectsPostFix;
            }
        }
        // Must be assigned before init(), because every path helper called from init() asks it
        // which root to use.
        this.ssdDecisionMaker = new FileManagerDecisionMaker(fileServiceTO);
        this.customer = customer;
        this.projectId = projectId;
        init();
    }

    /**
     * Order matters: customer paths must exist before project paths, and both before any
     * getProjectDirectoryPath or getCustomerDirectoryPath call, since those read the fields set in
     * the first four lines.
     */
    private void init() {
        // A null customer becomes the UNKNOWN directory name, e.g. base "/data/c1/projects" with
        // customer "cust1" gives "/data/c1/projects/cust1", with null gives ".../projects/" plus
        // UNKNOWN's string form.
        customerDirectoryPath = baseDirectory + (customer == null ? File.separator + FileManagerDirectoriesEnum.UNKNOWN : File.separator + customer);
        customerSSDDirectoryPath = baseSSDDirectory + (customer == null ? File.separator + FileManagerDirectoriesEnum.UNKNOWN : File.separator + customer);
        projectDirectoryPath = customerDirectoryPath + File.separator + (projectId != null ? projectId : FileManagerDirectoriesEnum.UNKNOWN);
        projectSSDDirectoryPath = customerSSDDirectoryPath + File.separator + (projectId != null ? projectId : FileManagerDirectoriesEnum.UNKNOWN);
        // The archived path repeats the customer/project structure under the archive root, with
        // the same UNKNOWN substitution for null values.
        if (archiveBaseDirectory != null) {
            archivedProjectDirectory = archiveBaseDirectory + File.separator;
            archivedProjectDirectory = archivedProjectDirectory + (customer != null ? customer : FileManagerDirectoriesEnum.UNKNOWN) + File.separator;
            archivedProjectDirectory = archivedProjectDirectory + (projectId != null ? projectId : FileManagerDirectoriesEnum.UNKNOWN);
        } else {
            this.archivedProjectDirectory = this.projectDirectoryPath;
        }

        // Backup, aggregated PO and user report directories sit directly under the client root, so
        // they ignore customer and projectId.
        backupDirectory = getClientDirectoryPath(FileManagerDirectoriesEnum.BACKUP);
        // Example: customer "cust1" and projectId null gives base root plus the DOWNLOAD disk name
        // instead of a path under an UNKNOWN project.
        downloadFilesDirectoryPath = customer != null && projectId != null
                ? getProjectDirectoryPath(FileManagerDirectoriesEnum.DOWNLOAD)
                : getClientDirectoryPath(FileManagerDirectoriesEnum.DOWNLOAD);
        sourceFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.SOURCE_FILES);
        materialFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.MATERIALS);
        previewFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.PREVIEW);
        systemPreviewFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.SYSTEM_PREVIEW);
        // Uses the customer level, so this materials directory is one level above the per-project
        // one set just before.
        materialFilesCustomerDirectoryPath = getCustomerDirectoryPath(FileManagerDirectoriesEnum.MATERIALS);
        analysisFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.ANALYSIS);
        tmFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.TMS);
        jobsDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.JOBS);
        xliffsDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.XLIFFS);
        zipFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.ZIP);
        renderedXliffDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.RENDERED_XLIFF);
        tmxFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.EXTRACTED_TMX);
        multiXliffFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.MULTI_XLIFF);
        tippFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.TIPP);
        pdfReviewFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.PDF_REVIEW);
        excelFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.EXCEL);
        wordFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.WORD);
        estimatesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.ESTIMATES);
        targetFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.TARGET_FILES);
        pdfFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.PDF);
        htmlFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.HTML);
        xliffDocFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.XLIFFDOC);
        msWordUncleanedFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.UNCLEANED_FILES);
        tmpFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.TMP_FILES);
        metricsFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.METRICS);
        continousProjectBackupDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.CONTINOUS_PROJECT_BACKUP);
        termExtractionDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.TERM_EXTRACTION);
        // Only some types get a File object; term extraction, measures and user images are created
        // here as well, before the shared block below.
        termExtractionDirectory = new File(this.termExtractionDirectoryPath);
        measuresFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.PROJECT_MEASURES);
        measuresFilesDirecotry = new File(this.measuresFilesDirectoryPath);
        this.nonameProcessing = getProjectDirectoryPath(FileManagerDirectoriesEnum.NONAME);
        this.excelPreview = getProjectDirectoryPath(FileManagerDirectoriesEnum.EXCEL_PREVIEW);
        this.historyPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.HISTORY);
        segmentIdImageFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.SEGMENT_ID_IMAGES);
        {
            this.userImagesFilesDirectoryPath = this.getProjectDirectoryPath(FileManagerDirectoriesEnum.USER_IMAGES);
            userImagesFilesDirectory = new File(this.userImagesFilesDirectoryPath);
        }
        xbenchPreviewFilesDirectoryPath = getProjectDirectoryPath(FileManagerDirectoriesEnum.XBENCH_PREVIEW);
        // Client-level like backupDirectory; the later getters create these directories on demand.
        aggregatedPODirectoryPath = getClientDirectoryPath(FileManagerDirectoriesEnum.AGGREGATED_POS);
        userReportDirectoryPath = getClientDirectoryPath(FileManagerDirectoriesEnum.USER_REPORTS);;

        // paths and directories
        sourceFilesDirectory = new File(sourceFilesDirectoryPath);
        materialFilesDirectory = new File(materialFilesDirectoryPath);
        previewFilesDirectory = new File(previewFilesDirectoryPath);
        systemPreviewFilesDirectory = new File(systemPreviewFilesDirectoryPath);
        analysisFilesDirectory = new File(analysisFilesDirectoryPath);
        jobsDirectory = new File(jobsDirectoryPath);
        tmFilesDirectory = new File(tmFilesDirectoryPath);
        tmxFilesDirectory = new File(tmxFilesDirectoryPath);
        targetFilesDirectory = new File(targetFilesDirectoryPath);
        pdfFilesDirectory = new File(pdfFilesDirectoryPath);
        tmpFilesDirectory = new File(tmpFilesDirectoryPath);
        metricsFilesDirectory = new File(metricsFilesDirectoryPath);
        // The reports path is not kept as a string field; only this File is stored.
        projectReportDirectory = new File(getProjectDirectoryPath(FileManagerDirectoriesEnum.REPORTS));
        segmentIdImageFilesDirectory = new File(this.segmentIdImageFilesDirectoryPath);
    }

    /**
     * Client level: chosen root plus the type's disk name, e.g. "/data/c1/projects" plus the
     * BACKUP disk name.
     */
    private String getClientDirectoryPath(FileManagerDirectoriesEnum directoryType) {
        String finalBaseDirectory = (this.ssdDecisionMaker.isSSDBaseDirectoryFor(directoryType) ? this.baseSSDDirectory : this.baseDirectory) + File.separator + directoryType.getDiskName();
        return finalBaseDirectory;
    }

    /**
     * Customer level: chosen customer path (SSD or regular) plus the type's disk name.
     */
    private String getCustomerDirectoryPath(FileManagerDirectoriesEnum directoryType) {
        String finalBaseDirectory = (this.ssdDecisionMaker.isSSDBaseDirectoryFor(directoryType) ? this.customerSSDDirectoryPath : this.customerDirectoryPath) + File.separator + directoryType.getDiskName();
        return finalBaseDirectory;
    }

    /**
     * Returns the project directory itself for the chosen root without appending the type's disk
     * name; the type only steers the SSD choice.
     */
    private String getPlainProjectDirectoryPath(FileManagerDirectoriesEnum directoryType) {
        String finalBaseDirectory = (this.ssdDecisionMaker.isSSDBaseDirectoryFor(directoryType) ? this.projectSSDDirectoryPath : this.projectDirectoryPath);
        return finalBaseDirectory;
    }

    /**
     * Project level: chosen project path plus the type's disk name, e.g.
     * "/data/c1/projects/cust1/42" plus the disk name of SOURCE_FILES.
     */
    private String getProjectDirectoryPath(FileManagerDirectoriesEnum directoryType) {
        String finalBaseDirectory = (this.ssdDecisionMaker.isSSDBaseDirectoryFor(directoryType) ? this.projectSSDDirectoryPath : this.projectDirectoryPath) + File.separator + directoryType.getDiskName();
        return finalBaseDirectory;
    }

    /**
     * A null or empty argument checks the regular base directory instead of a file.
     */
    public boolean exists(String filePath) {
        String file = filePath != null && !"".equals(filePath) ? filePath : this.baseDirectory;
        File dir = new File(file);
        return dir.exists();
    }

    /**
     * Copies source into a time-stamped location under target, deletes the original and recreates
     * an empty file or directory at the same path; a missing source leaves both sides untouched.
     */
    public void createBackup(String source, String target) throws IOException {

        // Normalised first so the last-separator search below works on platform separators.
        source = FileUtils.manageFileSeparators(source);
        // Takes the text after the last separator, e.g. "/p/42/src" gives "src"; with no separator
        // lastIndexOf is -1 and the whole string is used.
        String backedUpDirName = source.substring(source.lastIndexOf(File.separator) + 1);

        // The timestamp is appended directly to the name with no separator, e.g. target "/b" and
        // source "/p/42/src" give "/b/src" followed by the formatted time.
        target = target + (source != null && !"".equals(source) ? File.separator + backedUpDirName + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") : DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S"));

        // An empty source falls back to the regular base directory, which is then the tree being
        // copied.
        source = source != null && !"".equals(source) ? source : this.baseDirectory;
        File sourceFile = new File(source);
        File targetFile = new File(target);

        // The copy happens before the delete, so a failed copy throws before anything is removed.
        if (sourceFile.exists()) {

            // Files and directories take different copy calls and are recreated differently, as an
            // empty file or an empty directory.
            if (sourceFile.isFile()) {
                org.apache.commons.io.FileUtils.copyFile(sourceFile, targetFile);
                org.apache.commons.io.FileUtils.deleteQuietly(sourceFile);
                // Recreates an empty file so that the path still exists after the move; the
                // boolean result is ignored.
                sourceFile.createNewFile();
            } else {
                org.apache.commons.io.FileUtils.copyDirectory(sourceFile, targetFile);
                org.apache.commons.io.FileUtils.deleteQuietly(sourceFile);
                // mkdir creates just this one directory, which works because its parent was not
                // removed.
                sourceFile.mkdir();
            }
        }
    }

    /**
     * @param ssd if <code>true</code> file will be written to a solid state
     * drive (SSD).
     */
    public void createFile(String fileName, String content, boolean ssd)
            throws IOException {

        // Picks the customer directory when projectId is null, otherwise the project directory,
        // each in its SSD or regular variant per the ssd flag.
        String direcotryPath = projectId == null ? ssd ? this.customerSSDDirectoryPath : customerDirectoryPath : ssd ? this.projectSSDDirectoryPath : projectDirectoryPath;
        File file = new File(direcotryPath
                + File.separator + fileName);

        // Creates the whole parent chain, including any sub-directories contained in fileName.
        file.getParentFile()
                .mkdirs();

        // No-op for an existing file; with null content a new file stays empty and an existing one
        // is left unchanged.
        file.createNewFile();
        // Non-null content truncates and overwrites the file, encoded with the platform default
        // charset via getBytes().
        if (content != null) {
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(content.getBytes());
            }
        }
    }

    /**
     * srcFileName is any readable path; tgtFileName is relative to the project's source files
     * directory, and commons-io copyFile creates missing parent directories.
     */
    public void saveSourceFile(String srcFileName, String tgtFileName) throws IOException {
        File srcFile = new File(srcFileName);
        File destFile = new File(sourceFilesDirectoryPath + File.separator + tgtFileName);
        org.apache.commons.io.FileUtils.copyFile(srcFile, destFile);
    }

    /**
     * Writes one archive entry under the source files directory, rejecting null streams and
     * entries whose resolved path leaves that directory.
     */
    public void saveSourceZipFileEntry(String entryName, InputStream inStream) throws IOException {
        if (inStream == null) {
            throw new IOException("Null input stream from file: " + entryName);
        }
        String outFilePath = sourceFilesDirectoryPath + File.separator + entryName;
        File outFile = new File(outFilePath);
        // Both sides are canonicalised so that ".." segments and links are resolved before the
        // comparison.
        String sourceDirCanonicalPath = new File(sourceFilesDirectoryPath).getCanonicalPath();
        // The trailing separator matters: with source dir "/p/src", an entry "../src2/x" resolves
        // to "/p/src2/x", which starts with "/p/src" but not with "/p/src/"; "../../etc/x"
        // resolves to "/etc/x" and is rejected too.
        if (!outFile.getCanonicalPath().startsWith(sourceDirCanonicalPath + File.separator)) {
            throw new IOException("Entry is outside of the source files directory: " + entryName);
        }
        // Only reached for entries inside the directory; the stream is consumed by the shared
        // FileUtils helper.
        FileUtils.writeIsToFile(inStream, outFile);
    }

    /**
     * Returns the copied File so callers can open the stored archive without rebuilding its path.
     */
    public File saveZipFile(String zipFileName, String tgtFileName) throws IOException {
        File srcFile = new File(zipFileName);
        File destFile = new File(zipFilesDirectoryPath + File.separator + tgtFileName);
        org.apache.commons.io.FileUtils.copyFile(srcFile, destFile);
        return destFile;
    }

    public void saveMaterialFile(String srcFileName, String tgtFileName) throws IOException {
        File srcFile = new File(srcFileName);
        File destFile = new File(materialFilesDirectoryPath + File.separator + tgtFileName);
        org.apache.commons.io.FileUtils.copyFile(srcFile, destFile);
    }

    /**
     * Stores bytes under a time-stamped .xlf name in the xliffs directory and returns the absolute
     * path.
     */
    protected String saveXliffFile(byte[] fileBytes) throws IOException {
        File file = prepareXliffPath();
        FileUtils.writeFile(fileBytes, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Stream variant of the same time-stamped naming.
     */
    public String saveXliffFile(InputStream xliffFileStream) throws IOException {
        File file = prepareXliffPath();
        FileUtils.writeIsToFile(xliffFileStream, file);
        return file.getAbsolutePath();
    }

    /**
     * Keeps the caller's file name, placing it inside a new time-stamped sub-directory so equal
     * names from different calls do not collide.
     */
    public String saveXliffFile(InputStream xliffFileStream, String filename) throws IOException {
        File file = prepareXliffUniquePath(filename);
        FileUtils.writeIsToFile(xliffFileStream, file);
        return file.getAbsolutePath();
    }

    /**
     * The name comes only from the current time in the given pattern, so two calls are distinct
     * only when their formatted times differ.
     */
    private File prepareXliffPath() {
        File file = null;
        String filePath = xliffsDirectoryPath + File.separator + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + ".xlf";
        file = new File(filePath);
        // mkdir creates a single level and its result is ignored, so the xliffs directory's own
        // parent must already exist for the later write to succeed.
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * The time-stamped directory is the parent here, so mkdir creates it only if the xliffs
     * directory already exists.
     */
    private File prepareXliffUniquePath(String filename) {
        File file = null;
        String filePath = xliffsDirectoryPath + File.separator + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + File.separator + filename;
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Same layout as the XLIFF variant, under the Excel directory: Excel dir, timestamp directory,
     * caller's name.
     */
    private File prepareExcelUniquePath(String filename) {
        File file = null;
        String filePath = excelFilesDirectoryPath + File.separator + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + File.separator + filename;
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Files the bytes under multi-XLIFF/targetLanguage with an import-prefixed, time-stamped .xlf
     * name.
     */
    public String saveMultiXliffFile(byte[] fileBytes, String targetLanguage) throws IOException {
        File file = prepareMultiXliffTempFile(targetLanguage);
        FileUtils.writeFile(fileBytes, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Byte variant goes to a per-language directory with a generated .xls name, while the stream
     * variant below keeps the caller's name.
     */
    public String saveExcelFile(byte[] fileBytes, String targetLanguage) throws IOException {
        File file = prepareExcelTempFile(targetLanguage);
        FileUtils.writeFile(fileBytes, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Stream variant keeps fileName and isolates it in its own timestamp directory.
     */
    public String saveExcelFile(InputStream stream, String fileName) throws IOException {
        File file = prepareExcelUniquePath(fileName);
        FileUtils.writeIsToFile(stream, file);
        return file.getAbsolutePath();
    }

    /**
     * Same per-language import naming as the byte variant.
     */
    public String saveMultiXliffFile(InputStream stream, String targetLanguage) throws IOException {
        File file = prepareMultiXliffTempFile(targetLanguage);
        FileUtils.writeIsToFile(stream, file);
        return file.getAbsolutePath();
    }

    /**
     * Builds multiXliff/lang/IMPORT_<time>.xlf, where the enum contributes its string form.
     */
    private File prepareMultiXliffTempFile(String targetLanguage) {
        File file = null;
        // Only the language directory is created by the mkdir below, so the multi-XLIFF directory
        // itself must already exist.
        String filePath = multiXliffFilesDirectoryPath + File.separator + targetLanguage + File.separator + FileManagerDirectoriesEnum.IMPORT + "_" + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + ".xlf";
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Same scheme as the multi-XLIFF temp file, under the Excel directory and with an .xls
     * extension.
     */
    private File prepareExcelTempFile(String targetLanguage) {
        File file = null;
        String filePath = excelFilesDirectoryPath + File.separator + targetLanguage + File.separator + FileManagerDirectoriesEnum.IMPORT + "_" + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + ".xls";
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Stores bytes under a generated import-prefixed .tipp name directly in the TIPP directory.
     */
    public String saveTippFile(byte[] fileBytes) throws IOException {
        File file = prepareTippTempFile();
        FileUtils.writeFile(fileBytes, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Keeps the caller's name inside a new timestamp directory under the TIPP directory.
     */
    public String saveTippFile(InputStream inputStream, String filename) throws IOException {
        File file = prepareTippUniquePath(filename);
        FileUtils.writeIsToFile(inputStream, file);
        return file.getAbsolutePath();
    }

    /**
     * No language segment here, so mkdir targets the TIPP directory itself.
     */
    private File prepareTippTempFile() {
        File file = null;
        String filePath = tippFilesDirectoryPath + File.separator + FileManagerDirectoriesEnum.IMPORT + "_" + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + ".tipp";
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Parent is the timestamp directory, created only when the TIPP directory exists.
     */
    private File prepareTippUniquePath(String filename) {
        File file = null;
        String filePath = tippFilesDirectoryPath + File.separator + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + File.separator + filename;
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Stores into the download directory, which is project-level or client-level depending on how
     * the manager was built.
     */
    public String saveProjectTargetFiles(InputStream inputStream, String filename) throws IOException {
        File file = prepareProjectTargetFilesUniquePath(filename);
        FileUtils.writeIsToFile(inputStream, file);
        return file.getAbsolutePath();
    }

    /**
     * Download dir, timestamp directory, caller's name; returns the File for the writer above.
     */
    private File prepareProjectTargetFilesUniquePath(String filename) {
        File file = null;
        // Uses downloadFilesDirectoryPath, not targetFilesDirectoryPath, despite serving project
        // target files.
        String filePath = downloadFilesDirectoryPath + File.separator + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + File.separator + filename;
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    /**
     * Ensures the reports directory exists before returning it, with parents.
     */
    public File getProjectReportsDirectory() {

        // mkdirs is repeated on every call and its result is ignored; an existing directory is
        // simply returned.
        this.projectReportDirectory.mkdirs();

        return projectReportDirectory;
    }

    /**
     * Makes a fresh, uniquely named working directory under the analysis directory, including any
     * missing parents.
     */
    public File createTmpAnalysisDir() throws IOException {
        Random ran = new SecureRandom();
        // nextInt may be negative, e.g. -12345 yields a name ending in "_-12345"; the random part
        // separates calls that share a timestamp.
        int suffix = ran.nextInt();

        String dateString = DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S");
        // Reads the path string, so replacing the File via setAnalysisFilesDirectory does not move
        // these directories.
        String tmpDirName = getAnalysisFilesDirectoryPath() + File.separator + dateString + "_" + suffix;
        File tmpDir = new File(tmpDirName);
        // forceMkdir creates parents and throws IOException if the directory cannot be created.
        org.apache.commons.io.FileUtils.forceMkdir(tmpDir);
        return tmpDir;
    }

    /**
     * Plain concatenation; the file need not exist.
     */
    public String getAbsoluteSourceFile(String fileName) {
        return sourceFilesDirectoryPath + File.separator + fileName;
    }

    public String getSourceFilesDirectoryPath() {
        return sourceFilesDirectoryPath;
    }

    public String getZipFilesDirectoryPath() {
        return zipFilesDirectoryPath;
    }

    public String getMaterialFilesDirectoryPath() {
        return materialFilesDirectoryPath;
    }

    public String getNonameProcessing() {
        return nonameProcessing;
    }

    public String getExcelPreview() {
        return excelPreview;
    }

    public String getAnalysisFilesDirectoryPath() {
        return analysisFilesDirectoryPath;
    }

    public String getJobsDirectoryPath() {
        return jobsDirectoryPath;
    }

    /**
     * Resolves an XLIFF inside the per-language jobs directory.
     */
    public String getAbsoluteXLiffFilePath(String targetLanguage, String xliffFileName) {
        // Appends ".xlf" only when missing, e.g. "doc" gives "doc.xlf" and "doc.xlf" stays
        // unchanged.
        return getJobsDirectoryPath() + File.separator + targetLanguage + File.separator + xliffFileName + (xliffFileName.endsWith(".xlf") ? "" : ".xlf");
    }

    /**
     * relativeTargetFilePath may contain sub-directories; they are appended as given.
     */
    public String getAbsoluteTargetFilePath(String targetLanguage, String relativeTargetFilePath) {
        return getTargetFilesDirectoryPath() + File.separator + targetLanguage + File.separator + relativeTargetFilePath;
    }

    /**
     * Searches the analysis runs newest first and returns the canonical path of the first file
     * with the given base name and extension, or null.
     */
    public String obtainAbsoluteSourceFileOfType(String fileName, String extension) {
        // Uses the File field, so setAnalysisFilesDirectory redirects this search; listFiles
        // returns null when the directory is missing.
        File[] analysisDirs = analysisFilesDirectory.listFiles();
        // Sorting in place gives the newest run first, so the newest match wins.
        sortSourceDirectories(analysisDirs);
        return obtainFileAbsolutePath(fileName, analysisDirs, new String[]{extension});
    }

    /**
     * Walks directories in the given order and stops at the first match; null means no run
     * contained the file.
     */
    private String obtainFileAbsolutePath(String fileName, File[] analysisDirs, String[] extTable) {
        String absoluteFilePath = null;
        boolean foundFile = false;
        // analysisDirs is null when the analysis directory does not exist
        for (int i = 0; analysisDirs != null && i < analysisDirs.length && !foundFile; i++) {
            // Plain files among the children are skipped by the directory check.
            File analysisDir = analysisDirs[i];
            if (analysisDir.isDirectory()) {
                File searchedFile = new File(fileName);
                File searchedParentFile = searchedFile.getParentFile();
                String searchedFileName = fileName;
                // A name with a parent, e.g. "sub/report", is looked up as "report" inside
                // analysisDir/sub of each run.
                if (searchedParentFile != null) {
                    // search file into sub directory
                    analysisDir = new File(analysisDir, searchedParentFile.getPath());
                    searchedFileName = searchedFile.getName();
                }
                // Lists candidates with the given extensions; the false flag is passed through to
                // the wrapper unchanged.
                Collection<File> analisysFiles = FileUtilsWrapper.listFiles(analysisDir, extTable, false);
                for (File file : analisysFiles) {
                    String reqFileNameNoExt = file.getName();
                    // Only the last extension is stripped, e.g. "report.v2.xml" becomes
                    // "report.v2" and does not match "report".
                    reqFileNameNoExt = reqFileNameNoExt.contains(".")
                            ? reqFileNameNoExt.substring(0, reqFileNameNoExt.lastIndexOf("."))
                            : reqFileNameNoExt;
                    // Exact, case-sensitive comparison of base names.
                    if (searchedFileName.equals(reqFileNameNoExt)) {
                        try {
                            absoluteFilePath = file.getCanonicalPath();
                            foundFile = true;
                            // Ends the inner loop; foundFile ends the outer loop through its
                            // condition.
                            break;
                        } catch (IOException e) {
                            // do nothing: absoluteFilePath remains null and next file will be analyzed
                            absoluteFilePath = null;
                        }
                    }
                }
            }
        }
        return absoluteFilePath;
    }

    /**
     * Orders by last-modified time, newest first; null input is left alone.
     */
    private void sortSourceDirectories(File[] analysisDirs) {

        if (analysisDirs != null) {
            Arrays.sort(analysisDirs, new Comparator<File>() {

                @Override
                public int compare(File o1, File o2) {
                    // The long difference is not cast to int directly: 5000000000 ms would wrap to
                    // a wrong sign as an int.
                    long val = o2.lastModified() - o1.lastModified();

                    // signum keeps only the sign, so the example above yields 1 and the order
                    // stays correct.
                    return (int) Math.signum(val);
                }
            });
        }
    }

    /**
     * Merge files share the per-language jobs directory with XLIFFs, but no extension is added.
     */
    public String getAbsoluteMergeFilePath(String targetLanguage, String mergeFileName) {
        return getJobsDirectoryPath() + File.separator + targetLanguage + File.separator + mergeFileName;
    }

    public String getAbsoluteTmxFilePath(String targetLanguage, String tmxFileName) {
        return getTmxFilesDirectoryPath() + File.separator + targetLanguage + File.separator + tmxFileName;
    }

    public String getAbsolutePdfFilePath(String targetLanguage, String pdfFileName) {
        return getPdfFilesDirectoryPath() + File.separator + targetLanguage + File.separator + pdfFileName;
    }

    public String getAbsoluteHtmlFilePath(String targetLanguage, String htmlFileName) {
        return getHtmlFilesDirectoryPath() + File.separator + targetLanguage + File.separator + htmlFileName;
    }

    public String getAbsoluteMSWordUncleanedFilePath(String targetLanguage, String uncleanedFileName) {
        return getMSWordUncleanedFilesDirectoryPath() + File.separator + targetLanguage + File.separator + uncleanedFileName;
    }

    public String getAbsoluteRenderedXliffPath(String renderedXliffFileName) {
        return getRenderedXliffDirectoryPath() + File.separator + renderedXliffFileName;
    }

    public String getAbsoluteRenderedXliffPath(String targetLanguage, String renderedXliffFileName) {
        return getRenderedXliffDirectoryPath() + File.separator + targetLanguage + File.separator + renderedXliffFileName;
    }

    public String getAbsoluteTmxFilesPath(String tmxFileName) {
        return getTmxFilesDirectoryPath() + File.separator + tmxFileName;
    }

    /**
     * Resolves against the download directory, whose level depends on whether customer and
     * projectId were both given.
     */
    public String getAbsoluteDownloadFilePath(String fileName) {
        return getDownloadFilesDirectoryPath() + File.separator + fileName;
    }

    public String getAbsoluteDownloadDirectoryPath() {
        return getDownloadFilesDirectoryPath();
    }

    public String getAbsoluteMaterialeFilePath(String materialFileName) {
        return getMaterialFilesDirectoryPath() + File.separator + materialFileName;
    }

    public String getAbsolutePreviewFilePath(String previewFileName) {
        return getPreviewFilesDirectoryPath() + File.separator + previewFileName;
    }

    public String getAbsoluteNonameProcessingFile(String materialFileName) {
        return getNonameProcessing() + File.separator + materialFileName;
    }

    public String getAbsoluteExcelPreviewFile(String fileName) {
        return getExcelPreview() + File.separator + fileName;
    }

    public String getAbsoluteXbenchPreviewFile(String fileName) {
        return getXbenchPreviewFilesDirectoryPath() + File.separator + fileName;
    }

    /**
     * Per-language directory inside jobs; not created here.
     */
    public String getAbsoluteXliffDirectory(String targetLanguage) {
        return getJobsDirectoryPath() + File.separator + targetLanguage;
    }

    public String getAbsoluteExcelDirectory(String targetLanguage) {
        return getExcelFilesDirectoryPath() + File.separator + targetLanguage;
    }

    public String getAbsoluteXliffImportFilePath(String xliffFileName) {
        return getXliffsDirectoryPath() + File.separator + xliffFileName;
    }

    public String getAbsoluteExcelImportFilePath(String excelFileName) {
        return getExcelFilesDirectoryPath() + File.separator + excelFileName;
    }

    public String getAbsoluteTippImportFilePath(String tippFileName) {
        return getTippFilesDirectoryPath() + File.separator + tippFileName;
    }

    public String getAbsoluteExcelFilePath(String targetLanguage, String excelFileName) {
        return getExcelFilesDirectoryPath() + File.separator + targetLanguage + File.separator + excelFileName;
    }

    public String getAbsoluteWordFilePath(String targetLanguage, String wordFileName) {
        return getWordFilesDirectoryPath() + File.separator + targetLanguage + File.separator + wordFileName;
    }

    /**
     * Returns the File set in init() or the one last passed to the setter below.
     */
    public File getSourceFilesDirectory() {
        return sourceFilesDirectory;
    }

    /**
     * Replaces only the File; saveSourceFile, saveSourceZipFileEntry and getAbsoluteSourceFile
     * keep using the original path string.
     */
    public void setSourceFilesDirectory(File sourceFilesDirectory) {
        this.sourceFilesDirectory = sourceFilesDirectory;
    }

    public File getMaterialFilesDirectory() {
        return materialFilesDirectory;
    }

    public void setMaterialFilesDirectory(File materialFilesDirectory) {
        this.materialFilesDirectory = materialFilesDirectory;
    }

    public File getPreviewFilesDirectory() {
        return previewFilesDirectory;
    }

    public void setPreviewFilesDirectory(File previewFilesDirectory) {
        this.previewFilesDirectory = previewFilesDirectory;
    }

    public String getPreviewFilesDirectoryPath() {
        return previewFilesDirectoryPath;
    }

    public File getAnalysisFilesDirectory() {
        return analysisFilesDirectory;
    }

    /**
     * Changes where obtainAbsoluteSourceFileOfType searches, while createTmpAnalysisDir still uses
     * the original path.
     */
    public void setAnalysisFilesDirectory(File analysisFilesDirectory) {
        this.analysisFilesDirectory = analysisFilesDirectory;
    }

    public File getJobsDirectory() {
        return jobsDirectory;
    }

    public void setJobsDirectory(File jobsDirectory) {
        this.jobsDirectory = jobsDirectory;
    }

    /**
     * Computed on each call at the customer level, unlike getBackupDirectory(), which returns the
     * client-level backup path.
     */
    public String getCustomerBackupDirectory() {
        return getCustomerDirectoryPath(FileManagerDirectoriesEnum.BACKUP);
    }

    /**
     * Always the regular variant; use getProjectSSDDirectoryPath() for the SSD one.
     */
    public String getProjectDirectory() {
        return projectDirectoryPath;
    }

    /**
     * Equal to getProjectDirectory() when a custom projects directory is configured.
     */
    public String getProjectSSDDirectoryPath() {
        return this.projectSSDDirectoryPath;
    }

    /**
     * New File on each call; the directory is not created.
     */
    public File getProjectDeletedDirectory() {
        return new File(getProjectDirectoryPath(FileManagerDirectoriesEnum.DELETED));
    }

    /**
     * TEMP's disk name is not inserted: e.g. project "/data/c1/projects/cust1/42" and name "t1"
     * give ".../42/t1" on the root chosen for TEMP.
     */
    public String getProjectTempDirectory(String tempDirectoryName) {
        return getPlainProjectDirectoryPath(FileManagerDirectoriesEnum.TEMP) + File.separator + tempDirectoryName;
    }

    /**
     * Falls back to the live project directory when no archive root is configured.
     */
    public String getArchivedProjectDirectory() {
        return this.archivedProjectDirectory;
    }

    /**
     * Client-level, shared by all customers and projects of the client.
     */
    public String getBackupDirectory() {
        return backupDirectory;
    }

    public File getTmFilesDirectory() {
        return tmFilesDirectory;
    }

    /**
     * Either project-level or client-level, as decided in init().
     */
    public String getDownloadFilesDirectoryPath() {
        return downloadFilesDirectoryPath;
    }

    public String getRenderedXliffDirectoryPath() {
        return renderedXliffDirectoryPath;
    }

    public String getTmxFilesDirectoryPath() {
        return tmxFilesDirectoryPath;
    }

    public String getMultiXliffFilesDirectoryPath() {
        return multiXliffFilesDirectoryPath;
    }

    public String getXliffsDirectoryPath() {
        return xliffsDirectoryPath;
    }

    public String getEstimatesDirectoryPath() {
        return estimatesDirectoryPath;
    }

    public String getAggregatedPODirectoryPath() {
        return aggregatedPODirectoryPath;
    }

    public String getUserReportDirectoryPath() {
        return userReportDirectoryPath;
    }

    public String getTippFilesDirectoryPath() {
        return tippFilesDirectoryPath;
    }

    public String getTmFilesDirectoryPath() {
        return tmFilesDirectoryPath;
    }

    public File getTmxFilesDirectory() {
        return tmxFilesDirectory;
    }

    public String getTargetFilesDirectoryPath() {
        return targetFilesDirectoryPath;
    }

    public String getXbenchPreviewFilesDirectoryPath() {
        return xbenchPreviewFilesDirectoryPath;
    }

    public File getTargetFilesDirectory() {
        return targetFilesDirectory;
    }

    public String getPdfFilesDirectoryPath() {
        return pdfFilesDirectoryPath;
    }

    public File getPdfFilesDirectory() {
        return pdfFilesDirectory;
    }

    public String getHtmlFilesDirectoryPath() {
        return htmlFilesDirectoryPath;
    }

    public String getXliffDocFilesDirectoryPath() {
        return xliffDocFilesDirectoryPath;
    }

    public String getMSWordUncleanedFilesDirectoryPath() {
        return msWordUncleanedFilesDirectoryPath;
    }

    public String getTmpFilesDirectoryPath() {
        return tmpFilesDirectoryPath;
    }

    /**
     * Mirrors tmpFilesDirectoryPath unless replaced; nothing is created.
     */
    public File getTmpFilesDirectory() {
        return tmpFilesDirectory;
    }

    public String getMetricsFilesDirectoryPath() {
        return metricsFilesDirectoryPath;
    }

    public File getMetricsFilesDirectory() {
        return metricsFilesDirectory;
    }

    /**
     * Relative paths with sub-directories are appended unchanged.
     */
    public String getAbsoluteMetricsFilePath(String relativeMetricsFilePath) {
        return getMetricsFilesDirectoryPath() + File.separator + relativeMetricsFilePath;
    }

    public String getExcelFilesDirectoryPath() {
        return excelFilesDirectoryPath;
    }

    public String getWordFilesDirectoryPath() {
        return wordFilesDirectoryPath;
    }

    public String getContinousProjectBackupDirectoryPath() {
        return continousProjectBackupDirectoryPath;
    }

    /**
     * Only updates the stored string; nothing else in this class reads it.
     */
    public void setContinousProjectBackupDirectoryPath(String continousProjectBackupDirectoryPath) {
        this.continousProjectBackupDirectoryPath = continousProjectBackupDirectoryPath;
    }

    /**
     * Creates aggregatedPO/<id>/ on each call and returns the file path in it, e.g. id 17 and
     * "po.pdf" give ".../17/po.pdf"; a null id becomes the segment "null".
     */
    public String getAbsoluteAggregatedFilePath(String fileName, Long aggregatedPOid) {
        String directory = getAggregatedPODirectoryPath() + File.separator + aggregatedPOid + File.separator;
        File file = new File(directory);
        // mkdirs creates the client-level directory too if missing; its result is ignored.
        file.mkdirs();
        file = new File(directory, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Ensures the client-level user report directory exists, then resolves fileName inside it.
     */
    public String getAbsoluteUserReportPath(String fileName) {
        String directory = getUserReportDirectoryPath();
        File file = new File(directory);
        file.mkdirs();
        file = new File(directory, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Each call makes a new UUID sub-directory, so equal file names from separate calls get
     * separate paths.
     */
    public String getAbsoluteEstimatesFilePath(String estimatesFileName) {
        // The directory is created with parents before the path is returned, but the file itself
        // is not.
        String directory = getEstimatesDirectoryPath() + File.separator + UUIDGenerator.generate();
        new File(directory).mkdirs();
        return directory + File.separator + estimatesFileName;
    }

    /**
     * Customer-level counterpart to getMaterialFilesDirectoryPath().
     */
    public String getMaterialFilesCustomerDirectoryPath() {
        return materialFilesCustomerDirectoryPath;
    }

    public String getHistoryPath() {
        return historyPath;
    }

    /**
     * Creates the directory with parents on each call and returns the File built in init().
     */
    public File getTermExtractionDirectory() {
        this.termExtractionDirectory.mkdirs();
        return termExtractionDirectory;
    }

    /**
     * Keeps fileName inside a new timestamp directory under the PDF review directory.
     */
    public String savePdfReviewFile(InputStream inputStream, String fileName) throws IOException {
        File file = preparePdfReviewUniquePath(fileName);
        FileUtils.writeIsToFile(inputStream, file);
        return file.getAbsolutePath();
    }

    /**
     * Same timestamp-directory scheme as the other unique paths; the PDF review directory must
     * already exist.
     */
    private File preparePdfReviewUniquePath(String fileName) {
        File file = null;
        String filePath = pdfReviewFilesDirectoryPath + File.separator + DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S") + File.separator + fileName;
        file = new File(filePath);
        if (!file.getParentFile()
                .exists()) {
            file.getParentFile()
                    .mkdir();
        }
        return file;
    }

    public String getPdfReviewFilesDirectoryPath() {
        return pdfReviewFilesDirectoryPath;
    }

    public File getSegmentIdImageFilesDirectory() {
        return segmentIdImageFilesDirectory;
    }

    public String getSegmentIdImageFilesDirectoryPath() {
        return segmentIdImageFilesDirectoryPath;
    }

    /**
     * Paired with getMeasuresFilesDirectoryPath(); the two setters below update them
     * independently.
     */
    public File getMeasuresFilesDirecotry() {
        return measuresFilesDirecotry;
    }

    public void setMeasuresFilesDirecotry(File measuresFilesDirecotry) {
        this.measuresFilesDirecotry = measuresFilesDirecotry;
    }

    public String getMeasuresFilesDirectoryPath() {
        return measuresFilesDirectoryPath;
    }

    /**
     * Changes only the string; the File from getMeasuresFilesDirecotry() keeps its old location.
     */
    public void setMeasuresFilesDirectoryPath(String measuresFilesDirectoryPath) {
        this.measuresFilesDirectoryPath = measuresFilesDirectoryPath;
    }

    public File getUserImagesFilesDirectory() {
        return userImagesFilesDirectory;
    }

    /**
     * The File and its path have separate setters, so a caller replacing one should also replace
     * the other.
     */
    public void setUserImagesFilesDirectory(File userImagesFilesDirectory) {
        this.userImagesFilesDirectory = userImagesFilesDirectory;
    }

    public String getUserImagesFilesDirectoryPath() {
        return userImagesFilesDirectoryPath;
    }

    public void setUserImagesFilesDirectoryPath(String userImagesFilesDirectoryPath) {
        this.userImagesFilesDirectoryPath = userImagesFilesDirectoryPath;
    }

    public String getSystemPreviewFilesDirectoryPath() {
        return systemPreviewFilesDirectoryPath;
    }

    public File getSystemPreviewFilesDirectory() {
        return systemPreviewFilesDirectory;
    }

    /**
     * Replaces only the File; getSystemPreviewFilesDirectoryPath() still returns the path from
     * init().
     */
    public void setSystemPreviewFilesDirectory(File systemPreviewFilesDirectory) {
        this.systemPreviewFilesDirectory = systemPreviewFilesDirectory;
    }

}
