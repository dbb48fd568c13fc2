/*
 * Wraps the ZipUtils and Zip64Utils helpers for the web layer. Each reader method opens an input
 * stream, either from a file on disk through XTMFileInputStream or from an uploaded Struts
 * FormFile, and passes it to the matching ZipUtils or Zip64Utils call. If an IOException occurs,
 * the method logs the stack trace and returns null instead of throwing. The writer methods either
 * stream a one-entry archive into an HTTP response after setting download headers, or build an
 * archive from IGeneralZipEntry items in memory or directly into a file. makeZipIfSingleFile
 * chains these: it calls zipFiles, which calls compressedFiles. The only shared state is the
 * logger.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.zip.FileZipEntry;
import com.calrario.common.zip.IGeneralZipEntry;
import com.calrario.common.zip.Zip64Utils;
import com.calrario.common.zip.ZipUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.upload.FormFile;

public class ZipWebappUtils {

    /**
     * Shared by every static method; each caught IOException is written here as a full stack trace,
     * and only compressedFiles rethrows it.
     */
    private static XTMLogger logger = new XTMLogger(ZipWebappUtils.class);

    /**
     * Directory segment that createZipDirectory inserts between the projects directory and the
     * brand directory.
     */
    public static final String ZIPDIR = "ZipFiles";

    /**
     * Checks whether given file is a zip file
     *
     * @param fileName file name to be checked
     * @return true - if file name is not null and ends with ".zip" (case insensitive)
     */
    public static boolean isZipFile(String fileName) {
        // Lower-casing makes the check case-insensitive, so "Report.ZIP" counts. Only the name is
        // examined, never the content.
        boolean isZipFile = fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".zip");
        return isZipFile;
    }

    /**
     * Returns zip file entries or null if an exception thrown during reading of entries
     *
     * @param zipFile compressed file
     * @return entries compressed in the task which were in uploaded file
     */
    public static ZipEntry[] getEntries(FormFile zipFile) {
        // Stays null when getInputStream or ZipUtils.getEntries throws IOException, so callers
        // must treat null as a failed read.
        ZipEntry[] entries = null;
        try {
            InputStream inStream = zipFile.getInputStream();
            entries = ZipUtils.getEntries(inStream);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return entries;
    }

    /**
     * Returns array of entries names extracted from the uploaded zip file
     *
     * @param zipFile uploaded zip file
     */
    public static String[] getEntriesString(File zipFile) {
        String[] entriesString = null;
        try {
            // The File overload differs from the FormFile overload below only in where the stream
            // comes from. Null is returned on failure.
            InputStream is = new XTMFileInputStream(zipFile);
            entriesString = ZipUtils.getEntriesString(is);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return entriesString;
    }

    /**
     * Unzips a compressed file into the specified directory and returns references to the uncompressed files
     *
     * @param zipFile        zipped file to unzip
     * @param destinationDir directory for unzipped files
     * @return references to the uncompressed files
     */
    public static List<File> unzipFile(File zipFile, File destinationDir) {
        // Null signals an IOException from opening the file or unzipping it; the error itself is
        // only logged.
        List<File> unzippedFiles = null;
        try {
            InputStream is = new XTMFileInputStream(zipFile);
            unzippedFiles = ZipUtils.unzipFile(is, destinationDir);

        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return unzippedFiles;
    }

    /**
     * Unzips a compressed file into the specified directory and returns references to the uncompressed files
     * Takes in account files larger than 4GB.
     *
     * @param zipFile        zipped file to unzip
     * @param destinationDir directory for unzipped files
     * @return references to the uncompressed files
     */
    public static List<File> unzipFileWithZip64(File zipFile, File destinationDir) {
        List<File> unzippedFiles = null;
        try {
            // Unlike unzipFile, Zip64Utils receives the File itself rather than a stream. A
            // failure is logged with a message and yields null.
            unzippedFiles = Zip64Utils.unzipFile(zipFile, destinationDir);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot unzip archive with Zip64", e));
        }
        return unzippedFiles;
    }


    /**
     * Returns array of entries names extracted from the uploaded zip file
     *
     * @param zipFile uploaded zip file
     */
    public static String[] getEntriesString(FormFile zipFile) {
        String[] entriesString = null;
        try {
            InputStream is = zipFile.getInputStream();
            entriesString = ZipUtils.getEntriesString(is);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return entriesString;
    }

    /**
     * Returns ZipInputStream containing entry descriptor for zip entry by sequential number
     *
     * @param zipFile          uploaded zip file
     * @param currentEntryTask entry position in zip file, begins with zero
     * @return ZipInputStream containing entry descriptor
     */
    public static ZipInputStream setEntryDescriptor(File zipFile, int currentEntryTask) {
        // On success the caller receives the ZipInputStream that ZipUtils returns and reads the
        // entry from it. On IOException the caller receives null.
        ZipInputStream zf = null;
        try {
            InputStream is = new XTMFileInputStream(zipFile);
            zf = ZipUtils.setEntryDescriptor(is, currentEntryTask);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return zf;
    }

    /**
     * Returns ZipInputStream containing entry descriptor for zip entry by sequential number
     *
     * @param zipFile          uploaded zip file
     * @param currentEntryTask entry position in zip file, begins with zero
     * @return ZipInputStream containing entry descriptor
     */
    public static ZipInputStream setEntryDescriptor(FormFile zipFile, int currentEntryTask) {
        ZipInputStream zf = null;
        try {
            // Same as the File overload, but the stream comes from the uploaded form file.
            InputStream is = zipFile.getInputStream();
            zf = ZipUtils.setEntryDescriptor(is, currentEntryTask);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return zf;
    }

    /**
     * Returns the name of zip entry
     *
     * @param zipFile      uploaded zip file
     * @param currentEntry entry position in zip file, begins with zero
     * @return entry name
     */
    public static String getEntryName(FormFile zipFile, int currentEntry) {
        // Null here means reading the upload or locating the entry failed.
        String entryName = null;
        try {
            InputStream inStream = zipFile.getInputStream();
            entryName = ZipUtils.getEntryName(inStream, currentEntry);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return entryName;
    }

    /**
     * Returns entries names of compressed file from the given file
     *
     * @param zipFile zipped multi file
     * @return array of entries names
     */
    public static String[] getEntriesNames(File zipFile) {
        // The result stays null if opening or reading the file throws.
        String[] entriesNames = null;
        InputStream is = null;
        try {
            is = new XTMFileInputStream(zipFile);
            entriesNames = ZipUtils.getEntriesNames(is);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        } finally {
            StreamUtils.closeCloseable(is);
        }
        return entriesNames;
    }

    /**
     * Returns entries names of compressed file from the given file
     *
     * @param zipFile zipped multi file
     * @return array of entries names
     */
    public static String[] getEntriesNamesZip64(File zipFile) {
        String[] entriesNames = null;
        // Declared outside the try so the finally block can reach it. It is still null there if
        // the XTMFileInputStream constructor threw.
        InputStream is = null;
        try {
            is = new XTMFileInputStream(zipFile);
            entriesNames = Zip64Utils.getEntriesNames(is);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        } finally {
            // Runs whether reading succeeded or failed, so the stream is handed to closeCloseable
            // on both paths.
            StreamUtils.closeCloseable(is);
        }
        return entriesNames;
    }

    /**
     * Returns entries names of compressed file from the given file
     *
     * @param zipFile zipped multi file
     * @return array of entries names
     */
    public static String[] getEntriesNames(FormFile zipFile) {
        String[] entriesNames = null;
        try {
            InputStream is = zipFile.getInputStream();
            entriesNames = ZipUtils.getEntriesNames(is);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return entriesNames;
    }

    /**
     * Downloads compressed file to the browser with specified by user file name
     *
     * @param fileName  name of file
     * @param inputStream      stream with the content of the file
     * @param response httpServletResponse
     * @throws IOException thrown during writing bytes to output stream
     */
    public static void downloadCompressedFile(String fileName, InputStream inputStream, HttpServletResponse response)
        throws IOException {
        // Content type and the attachment header are set before the output stream is obtained and
        // written to, because headers cannot change once the body has started. The downloaded name
        // is the cleaned name plus ".zip": "report" becomes "report.zip". The entry inside the
        // archive uses the unmodified fileName.
        response.setContentType("xml/data; charset=UTF-8");
        response.addHeader("Content-Disposition", "attachment; filename=" + stripLineBreaks(fileName) + ".zip");
        ServletOutputStream outputStream = response.getOutputStream();
        try {
            // IOException from compressing is logged and swallowed. The declared IOException can
            // therefore only come from getOutputStream.
            ZipUtils.zipFile(outputStream, fileName, inputStream);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }

    /**
     * Downloads compressed file to the browser with specified by user file name
     *
     * @param fileName  name of file
     * @param bytes      array of bytes of entries
     * @param response httpServletResponse
     * @throws IOException thrown during writing bytes to output stream
     */
    public static void downloadCompressedFile(String fileName, byte[] bytes, HttpServletResponse response)
        throws IOException {
        // Same header handling as the stream overload. Only the source of the entry content
        // differs.
        response.setContentType("xml/data; charset=UTF-8");
        response.addHeader("Content-Disposition", "attachment; filename=" + stripLineBreaks(fileName) + ".zip");
        ServletOutputStream outputStream = response.getOutputStream();
        try {
            // Compression errors are logged, not rethrown, so the client may receive a partial or
            // empty body.
            ZipUtils.zipFile(outputStream, fileName, bytes);
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }

    /**
     * Removes line breaks so the file name cannot inject additional response headers
     */
    private static String stripLineBreaks(String fileName) {
        // Removes every CR and LF: "a\r\nb" becomes "ab". Null passes through unchanged, and
        // string concatenation in the header then yields "filename=null.zip".
        return fileName == null ? null : fileName.replaceAll("[\\r\\n]", "");
    }

    /**
     * Compresses file(s)
     *
     * @param zipTOs list of entries to compress
     * @return object containing compressed multiple files
     */
    public static ByteArrayOutputStream compressedFiles(List<IGeneralZipEntry> zipTOs) throws IOException {
        // An empty list returns this empty stream, never null. If zipFiles throws, the error is
        // logged and rethrown.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (zipTOs.size() > 0) {
            try {
                outputStream = ZipUtils.zipFiles(zipTOs);
            } catch (IOException e) {
               logger.error(ExceptionUtil.getStackTrace(e));
               throw e;
            }
        }
        return outputStream;
    }

    /**
     * Allows to compress files supporting Zip64 Method (supports more than 65536 files in one archive)
     * if parameter forceZip64Method sets to true, this method will force zip64 capabilities to any archive.
     * @param zipTOs list of IGeneralZipEntry
     * @param outputFile file to archive
     * @param forceZip64Method sets to true to force use Zip64Method
     */
    public static void compressFilesWithZip64(List<IGeneralZipEntry> zipTOs, File outputFile, boolean forceZip64Method) {
        // An empty list does nothing, so no output file is created. Errors are logged and not
        // rethrown, so the caller cannot tell a failure from success.
        if (zipTOs.size() > 0) {
            try {
                Zip64Utils.zipFileEntries(zipTOs, outputFile, forceZip64Method);
            } catch (IOException e) {
                logger.error(ExceptionUtil.getStackTrace("Could not compress files", e));
            }
        }
    }

    /**
     * Creates and returns directory for zip files
     *
     * @param custProjectsDirStr current projects directory
     * @param brandDirectory brand directory name
     * @return path string to the directory, or null if it could not be created
     */
    public static String createZipDirectory(String custProjectsDirStr, String brandDirectory){
        // Example: "/data/projects/cust1" with brand "brandA" gives
        // "/data/projects/ZipFiles/brandA/cust1". The last path segment becomes the customer
        // directory, and its parent becomes the projects directory.
        File custProjectsDir = new File(custProjectsDirStr);
        String customerDir = custProjectsDir.getName();
        String projectsDirStr = custProjectsDir.getParent();
        String zipFilesDirStr = projectsDirStr + "/" + ZIPDIR + "/" + brandDirectory + "/" + customerDir;
        File zipFilesDir = new File(zipFilesDirStr);
        // An existing directory returns the path unchanged. Otherwise mkdirs also creates any
        // missing parents, and a false result turns the return value into null.
        if (!zipFilesDir.exists()) {
            boolean isMake = zipFilesDir.mkdirs();
            if (!isMake) {
                zipFilesDirStr = null;
            }
        }
        return zipFilesDirStr;
    }

    /**
     * Modifies file name for zip file if necessary
     *
     * @param fileName initial file name
     * @return zip file name
     */
    public static String prepareZipFileName(String fileName) {
        // Case-sensitive, unlike isZipFile: "a.ZIP" becomes "a.ZIP.zip". A null fileName throws
        // NullPointerException.
        if (!fileName.endsWith(".zip")) {
            fileName += ".zip";
        }
        return fileName;
    }

    /**
     * Obtains zip file name from provided IGeneralZipEntry object.
     *
     * @param zipEntry file name from {@link IGeneralZipEntry} object
     * @return {@link String} zip file name
     */
    public static String obtainZipFileName(final IGeneralZipEntry zipEntry) {
        // Returns an empty string rather than null when the entry or its name is missing.
        // File.getName keeps only the last path segment: "dir/sub/file.txt" gives "file.txt".
        String result = "";

        if (zipEntry != null && !TextUtils.isEmpty(zipEntry.getFileName())) {
            final File file = new File(zipEntry.getFileName());
            result = file.getName();
        }
        return result;
    }

    /**
     * Method that allows zip files.
     *
     * @param zipTOs list of IGeneralZipEntry
     * @param outputZipFile file to archive
     * @throws IOException when input or output are corrupted
     */
    public static void zipFiles(final List<IGeneralZipEntry> zipTOs, final File outputZipFile)
            throws IOException {

        // A null or empty list, or a null target, returns without creating anything.
        if(zipTOs == null || zipTOs.size() <= 0 || outputZipFile == null) {
            return;
        }

        // Creates missing parent directories before FileOutputStream opens the file, which would
        // otherwise fail. The boolean result is ignored.
        outputZipFile.getParentFile().mkdirs();

        // The whole archive is built in memory by compressedFiles first, then copied into the file
        // with a single writeTo call. Try-with-resources closes both streams. An IOException here
        // comes from building the archive or from opening or writing the file.
        try (ByteArrayOutputStream zipOutputStream = compressedFiles(zipTOs);
             FileOutputStream fileOutputStream = new FileOutputStream(outputZipFile)) {

            zipOutputStream.writeTo(fileOutputStream);
        }

    }

    /**
     * Uses the same guards as zipFiles but writes straight to the file through
     * Zip64Utils.zipFileEntries, with no memory buffer. An IOException from that call is passed
     * to the caller.
     */
    public static void zipFilesWithZip64(List<IGeneralZipEntry> zipTOs, final File outputZipFile,
                                         final boolean forceZip64Method) throws IOException {
        if(zipTOs == null || zipTOs.size() <= 0 || outputZipFile == null) {
            return;
        }

        // Parent directories must exist before Zip64Utils writes the output file.
        outputZipFile.getParentFile().mkdirs();

        Zip64Utils.zipFileEntries(zipTOs, outputZipFile, forceZip64Method);
    }

    /**
     * If the target is not already a zip according to ZipUtils.isZipFile, writes "<path>.zip" next
     * to it containing one entry and leaves the original in place. Example: "/out/doc.xml"
     * produces "/out/doc.xml.zip". Nothing is returned, and errors are only logged.
     */
    public static void makeZipIfSingleFile(String targetFilePath, String targetFileRelativePath, String originalFileName) {
        List<IGeneralZipEntry> zipTOs = new ArrayList<>();
        boolean isZipFile = ZipUtils.isZipFile(targetFilePath);
        File destinationForTargetZipFile = null;
        if (!isZipFile) {
            destinationForTargetZipFile = new File(targetFilePath + ".zip");
            FileZipEntry zipEntry = new FileZipEntry();
            zipEntry.setFile(new File(targetFilePath));
            // The entry name uses originalFileName when it is non-empty and falls back to the
            // relative path otherwise.
            String entryName = TextUtils.isNotEmpty(originalFileName) ? originalFileName : targetFileRelativePath;
            zipEntry.setEntryFileName(entryName);
            zipTOs.add(zipEntry);
            try {
                zipFiles(zipTOs, destinationForTargetZipFile);
            } catch (IOException e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }
    }

}
