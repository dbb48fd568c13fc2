/*
 * Resolves where a client's terminology files live on disk and returns File objects for term
 * images, exports and imports under that location. Every path starts from one client term
 * directory, which is computed once per instance. It comes either from the constructor's base
 * directory plus the client code, or from the client directory that XTMFileService reports, and is
 * then extended with disk names from FileManagerDirectoriesEnum. Relative paths supplied by
 * callers go through requireWithinDirectory, which throws FileManagerException when the normalized
 * result would leave the intended directory. Export and import paths get a timestamp folder so
 * each run lands in its own directory, and each concept image sits in a folder named after the
 * concept id.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.file.FileUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmterm.TermManagerImageUtils;

import java.io.File;
import java.nio.file.Path;

/**
 * Holds only the client, an optional base directory and the cached term directory, so one instance
 * serves a single client and lookup mode.
 */
public class TermFileManager {
    private static final String TERM_EXPORT_FILE_NAME = "terms";
    private static final String TERM_IMAGE_TEMP = "temp";

    /**
     * Client code, used as a folder name under the base directory or to look up the client's
     * directory in the file service.
     */
    private String client;

    /**
     * Directory with termbases for the client.
     */
    private File termClientDirectory;
    
    /**
     * Optional root. When it is non-empty, the client term directory becomes
     * <baseDirectory>/<client>/<TERM_MANAGER disk name> instead of the file service location, and
     * only the two-argument constructor sets it.
     */
    private String baseDirectory;

    /**
     * @param client
     *            The client code
     */
    public TermFileManager(final String client) {
        this.client = client;
    }

    /**
     * Only a value that TextUtils.isNotEmpty accepts switches lookups to the base directory;
     * otherwise the registry path is used.
     */
    public TermFileManager(final String client, final String baseDir) {
        this(client);
        this.baseDirectory = baseDir;
    }

    /**
     * Returns the term directory of the client, taken from the base directory if one is set, otherwise from the
     * registry.
     *
     * @return {@link File}
     */
    private File getTermClientDirectory() throws FileManagerException {
        // Both branches fill the same cached field, so the first call fixes the directory for the
        // life of the instance; this stays consistent because baseDirectory never changes after
        // construction.
        return TextUtils.isNotEmpty(baseDirectory) ? getTermClientDirectoryFromBaseDir() : getTermClientDirectoryFromRegistry();
    }

    private File getTermClientDirectoryFromRegistry() throws FileManagerException {
        if (termClientDirectory == null) {
            // Looked up only when nothing is cached yet, after which every later path method
            // reuses the file service result.
            FileClientService clientFileService = XTMFileService.getClientFileService(client);
            termClientDirectory = new File(clientFileService.getClientDirectory(), FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName());
        }
        return termClientDirectory;
    }

    private File getTermClientDirectoryFromBaseDir() throws FileManagerException {
        if (termClientDirectory == null) {
            StringBuilder sb = new StringBuilder();
            // Joins with the platform separator, so base "/data" and client "c1" give "/data/c1"
            // before the term manager folder is appended.
            sb.append(baseDirectory).append(File.separator).append(client);
            termClientDirectory = new File(sb.toString(), FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName());
        }
        return termClientDirectory;
    }
    
    /**
     * Returns the term images directory of the client.
     *
     * @return {@link File}
     */
    private File getTermImagesDirectory() throws FileManagerException {
        File termsDirectory = null;
        File clientDirectory = getTermClientDirectory();
        // Neither cached nor created on disk; each call rebuilds the path from the cached client
        // directory.
        termsDirectory = new File(clientDirectory, FileManagerDirectoriesEnum.TERM_IMAGES.getDiskName());
        return termsDirectory;
    }

    /**
     * Gets the temp directory for uploaded term images.
     *
     * @return {@link File}
     */
    public File getTermUploadImagesTempDirectory() throws FileManagerException {
        File termImageDirectory = getTermImagesDirectory();
        termImageDirectory = new File(termImageDirectory, FileManagerDirectoriesEnum.TERM_IMAGES_TEMP.getDiskName());
        return termImageDirectory;
    }

    /**
     * Gets image file for concept.
     *
     * @param conceptId
     *            {@link Long}
     * @return {@link File} or null if the concept has no image
     */
    public File getConceptImage(final Long conceptId) throws FileManagerException {
        File conceptImage = null;
        File termImagesDirectory = getTermImagesDirectory();
        // Concept id 1 maps to the folder "1", and a null id gives the folder "null" because
        // String.valueOf is used.
        File directoryWithImage = new File(termImagesDirectory, String.valueOf(conceptId));
        if (directoryWithImage.exists() && directoryWithImage.isDirectory()) {
            // listFiles gives no ordering guarantee, so if the folder holds several files, any one
            // of them may be returned.
            File[] files = directoryWithImage.listFiles();
            if (!ArrayUtils.isEmpty(files)) {
                conceptImage = files[0];
            }
        }
        return conceptImage;
    }

    /**
     * Returns the concept's image folder rather than a file inside it, and does not check that the
     * folder exists; saveConceptImage passes this folder to the image writer.
     */
    public String getConceptImagePath(final Long conceptId) throws FileManagerException {
        File termImagesDirectory = getTermImagesDirectory();
        File directoryWithImage = new File(termImagesDirectory, String.valueOf(conceptId));
        return directoryWithImage.getAbsolutePath();
    }
    
    /**
     * Gets file in folder exports based on relativeFilePath.
     * 
     * If folder doesn't exists creates folder. 
     * 
     * @param relativeFilePath {@link String} file name with relative path.
     * @return {@link File}
     */
    public File getExportFile(final String relativeFilePath) throws FileManagerException {
        File termExportDir = getTermExportDirectory();
        // A relative path such as "../x" that normalizes outside the export directory is rejected
        // before any directory is created.
        File exportFile = requireWithinDirectory(termExportDir, new File(termExportDir, relativeFilePath));
        File parent = exportFile.getParentFile();
        // Creates missing parent folders but not the file itself; the result of mkdirs is ignored,
        // so an already existing parent is fine.
        parent.mkdirs();
        return exportFile;
    }

    /**
     * Prepares file path that includes dated exports directory and file with given extension.
     * 
     * @param fileExtension {@link String} with extension (eg. xml).
     * @return {@link String}
     */
    public String prepareExportRelativeFilePath(String fileExtension) {
        String exportRelativeFilePath = null;
        // A timestamp down to the millisecond field keeps exports from different runs in separate
        // folders.
        final String currentDate = DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S");
        // The extension is lower-cased, so "XML" yields "<timestamp>/terms.xml"; a null extension
        // throws NullPointerException here.
        final File datedExportDir = new File(currentDate, TERM_EXPORT_FILE_NAME + "." + fileExtension.toLowerCase());
        exportRelativeFilePath = datedExportDir.getPath();
        return exportRelativeFilePath;
    }

    /**
     * @return the term export directory of the client.
     */
    private File getTermExportDirectory() throws FileManagerException {
        File termsExportDirectory = null;
        File termClientDirectory = getTermClientDirectory();
        termsExportDirectory = new File(termClientDirectory, FileManagerDirectoriesEnum.TERM_EXPORT.getDiskName());
        return termsExportDirectory;
    }
    
    /**
     * Gets file with given name in a new dated directory in folder imports.
     * 
     * @param fileName {@link String} file name.
     * @return {@link File}
     */
    public File getTermImportFile(final String fileName) throws FileManagerException {
        File importDirectory = getTermImportDirectory();
        // Each call makes a new timestamp, so two calls return different parents, and nothing is
        // created on disk.
        String relativePath = prepareImportRelativeFilePath();
        File importFile = new File(importDirectory, relativePath);
        // The dated folder is the base for the check, so a fileName with ".." that climbs out of
        // it is rejected.
        return importFile = requireWithinDirectory(importFile, new File(importFile, fileName));
    }
    
    /**
     * Gets file in folder imports based on relativePath.
     * 
     * Can return file or directory from import folder.
     * 
     * @param relativePath {@link String} file name with relative path.
     * @return {@link File}
     */
    public File getTermImportPath(final String relativePath) throws FileManagerException {
        File importDirectory = getTermImportDirectory();
        // May name either a file or a directory, and existence is not checked.
        File importFile = requireWithinDirectory(importDirectory, new File(importDirectory, relativePath));
        return importFile;
    }
    
    /**
     * Gets import report directory in folder imports based on relativePath.
     * 
     * If folder doesn't exists creates folder.
     * 
     * @param relativePath {@link String}
     * @return {@link File}
     */
    public File getTermImportReportPath(final String relativePath) throws FileManagerException {
        File importDirectory = getTermImportDirectory();
        File importFile = requireWithinDirectory(importDirectory, new File(importDirectory, relativePath));
        // The report folder sits inside the given import folder and is created when absent.
        importFile = new File(importFile, FileManagerDirectoriesEnum.TERM_IMPORT_REPORT.getDiskName());
        if (!importFile.exists()) {
            importFile.mkdirs();
        }
        return importFile;
    }

    /**
     * @return the term import directory of the client.
     */
    private File getTermImportDirectory() throws FileManagerException {
        File termImportDirectory = null;
        File termClientDirectory = getTermClientDirectory();
        termImportDirectory = new File(termClientDirectory, FileManagerDirectoriesEnum.TERM_IMPORT.getDiskName());
        return termImportDirectory;
    }

    /**
     * Prepares import relative file path that contains dated import directory.
     * 
     * @return {@link String}
     */
    public String prepareImportRelativeFilePath() {
        String importRelativeFilePath = null;
        final String currentDate = DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S");
        // Wrapping the string in File and taking getPath returns the timestamp string unchanged,
        // as a relative path with no file name.
        final File datedImportDir = new File(currentDate);
        importRelativeFilePath = datedImportDir.getPath();
        return importRelativeFilePath;
    }

    /**
     * @return the directory under which import reports are kept (the term import directory).
     */
    private File getTermImportReportDirectory() throws FileManagerException {
        File termImportDirectory = null;
        File termClientDirectory = getTermClientDirectory();
        // Resolves to the same folder as getTermImportDirectory, so reports are found under each
        // import's own dated folder.
        termImportDirectory = new File(termClientDirectory, FileManagerDirectoriesEnum.TERM_IMPORT.getDiskName());
        return termImportDirectory;
    }
    
    /**
     * Lists report files from the report directory next to the imported file.
     */
    public File[] getImportReportFiles(final String relativeFilePath) throws FileManagerException {
        File termImportReportDir = getTermImportReportDirectory();
        // Only the parent of relativeFilePath is used, so for "<timestamp>/terms.xml" the reports
        // are looked up in "<timestamp>/<report folder>".
        File importReportFile = new File(termImportReportDir, new File(relativeFilePath).getParent());
        // The returned File is discarded; the call is made only so that it throws when the parent
        // leaves the import directory.
        requireWithinDirectory(termImportReportDir, importReportFile);
        importReportFile = new File(importReportFile, FileManagerDirectoriesEnum.TERM_IMPORT_REPORT.getDiskName());
        // listFiles returns null rather than an empty array when the report folder does not exist
        // or is not a directory.
        File[] files = importReportFile.listFiles();
        
        return files;
    }
    
    /**
     * Gets the first file of the import directory given by relativeFilePath, or the directory itself if it
     * cannot be listed.
     */
    public File getImportFile(final String relativeFilePath) throws FileManagerException {
    	File importDirectory = getTermImportDirectory();
    	File importRelativePath = requireWithinDirectory(importDirectory, new File(importDirectory, relativeFilePath));
    	// A path that names a file is replaced by its folder, so the folder's contents are listed.
    	if(importRelativePath.isFile()) {
    		importRelativePath = new File(importRelativePath.getParent());
    	}
    	// The listing is filtered by FileUtils.getFileFilter, and a non-empty result makes the
    	// first entry the answer.
    	File[] files = importRelativePath.listFiles(FileUtils.getFileFilter());
    	File result = null;
    	if(files != null) {
    		if(files.length == 0) {
    			throw new FileManagerException("Not found imported file or too many files.");
    		}
    		result = files[0];
    	} else if(importRelativePath.isDirectory()) {
    		result = new File(importDirectory, relativeFilePath);
    	} else {
    		// Reached when the path can be neither listed nor treated as a directory.
    		throw new FileManagerException("Not found imported file or too many files.");
    	}
    	return result;
    }
    /**
     * Deletes the concept image if it exists.
     * 
     * @param conceptId {@link Long} id of the concept.
     */
    public void deleteConceptImage(final Long conceptId) throws FileManagerException {
        // Removes only the entry returned by getConceptImage and leaves the concept folder in
        // place; the boolean from delete is ignored.
        File conceptImage = getConceptImage(conceptId);
        if (conceptImage != null && conceptImage.exists()) {
            conceptImage.delete();
        }
    }

    /**
     * Save concept image.<br/>
     * If image exists, override it.
     * 
     * @param base64Image {@link String}
     * @param id {@link Long}
     * @param imageName {@link String}
     * @param maxWidth int
     * @param maxHeight int
     * @throws FileManagerException
     */
    public void saveConceptImage(String base64Image, final Long id, String imageName, int maxWidth, int maxHeight) throws FileManagerException {
        // The folder path is taken before deletion, and deletion leaves the folder in place for
        // the new image.
        String pathImage = getConceptImagePath(id);
        // Delete previous image when uploading new one
        deleteConceptImage(id);
        // maxWidth and maxHeight are passed unchanged to TermManagerImageUtils, which writes the
        // image into the concept folder.
        TermManagerImageUtils.saveImage(base64Image, pathImage, imageName, maxWidth, maxHeight);
    }

    /**
     * Returns the given file if it lies within the given directory.
     */
    private static File requireWithinDirectory(final File directory, final File file) throws FileManagerException {
        // Both sides are made absolute and normalized first, so "." and ".." segments are resolved
        // before comparison; symbolic links are not resolved.
        Path base = directory.toPath().toAbsolutePath().normalize();
        Path target = file.toPath().toAbsolutePath().normalize();
        // Path.startsWith compares whole name elements, so "/t/export2" is not inside "/t/export",
        // while the directory itself counts as inside.
        if (!target.startsWith(base)) {
            throw new FileManagerException("Path is outside of directory " + directory.getPath() + ": " + file.getPath());
        }
        return file;
    }
}
