package com.calrario.common.file;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.walkers.CleanDirectoryWithSkipFiles;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.CollatorComparators;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.common.uuid.UUIDGenerator;
import com.calrario.common.xml.XMLUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;

import org.apache.commons.httpclient.util.URIUtil;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

/**
 * Utils for file operations.
 */
public abstract class FileUtils {
    private static XTMLogger logger = new XTMLogger(FileUtils.class);

    public static final Set<Integer> INCORRECT_FILE_NAME_CODE_POINTS;
    public static final IntPredicate IS_INCORRECT_FILE_NAME_CODE_POINT;
    public static final String[] INCORRECT_FILE_CHARACTERS_EXPR = { ":", "\\*", "\\?", "\\\"", "<", ">", "\\|" };

    private static final String NEW_LINE = "\n";
    private static final String FILE_EXTENSION_REG_EX = "\\.([\\w]{2,})$";
    private static Pattern pattern = Pattern.compile(FILE_EXTENSION_REG_EX);

    /**
     * Constant for buffer size.
     */
    private static final int BUFFER_SIZE = 4096;

    private static FileFilter noDirectoryFilter;

    static {
        INCORRECT_FILE_NAME_CODE_POINTS = new LinkedHashSet<>();
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x5C);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x2F);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x3A);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x2A);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x3F);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x22);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x3C);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x3E);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x7C);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x7B);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x7D);
        INCORRECT_FILE_NAME_CODE_POINTS.add(0x9);
        IS_INCORRECT_FILE_NAME_CODE_POINT = codePoint -> INCORRECT_FILE_NAME_CODE_POINTS.contains(codePoint)
                || XMLUtils.isInvalidXmlCodePoint(codePoint);
        noDirectoryFilter = pathname -> !pathname.isDirectory();
    }

    /**
     * Writes bytes to file
     * 
     * @param bytes
     *            - bytes to write
     * @param filePath
     *            - file path
     * @throws IOException
     *             - if I/O error occurs while writing to file.
     */
    public static void writeFile(byte[] bytes, String filePath) throws IOException {
        File file = new File(filePath);

        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            outStream.write(bytes);
        } finally {
            StreamUtils.closeOutputStream(outStream);
        }
    }

    /**
     * Writes inputstream to file.
     *
     * @param inputStream
     *            input stream to read bytes from
     * @param outfile
     *            file to create
     * @throws IOException
     *             if I/O error occurs while writing to file.
     */
    public static void writeIsToFile(InputStream inputStream, File outfile) throws IOException {
        if (outfile.getParentFile() != null) {
            outfile.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(outfile);
            int len = 0;
            byte[] buf = new byte[1024];
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            StreamUtils.closeOutputStream(out);
            StreamUtils.closeCloseable(inputStream);
        }
    }

    /**
     * Gets file extension of a file name.
     * 
     * @param fileName
     *            the full name.
     * @return file extension.
     */
    public static String getFileExtension(String fileName) {
        String fileExt = "";
        if (fileName != null) {
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.find()) {
                fileExt = matcher.group(1);
            }
        }
        return fileExt;
    }

    public static String getFileName(String pathToFile) {
        String fileName = pathToFile;
        if (TextUtils.isNotEmpty(pathToFile)) {
            int lastBackslashIndex = pathToFile.lastIndexOf('\\');

            int lastSlashIndex = pathToFile.lastIndexOf('/');

            int fileNameStartIndex = Math.max(lastBackslashIndex, lastSlashIndex) + 1;
            fileName = pathToFile.substring(fileNameStartIndex);
        }
        return fileName;
    }

    /**
     * Writes string to a file with UTF-8 encoding.
     * 
     * @param output
     *            string to be written.
     * @param outputFile
     *            path to output file.
     * @throws FileException
     *             thrown when error occurred during writing.
     */
    public static void writeStringToFile(String output, String outputFile) throws FileException {
        OutputStreamWriter osw = null;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(outputFile));
            osw = new OutputStreamWriter(fos, "UTF-8");
            osw.write(output);

        } catch (FileNotFoundException e) {
            throw new FileException("File not found exception occured. " + e.getMessage());
        } catch (IOException e) {
            throw new FileException("IO Exception occured. " + e.getMessage());
        } finally {
            StreamUtils.closeCloseable(osw);
            StreamUtils.closeCloseable(fos);
        }

    }

    /**
     * Reads content of a file.
     * 
     * @param filePath
     * @return string with file contents. Empty string if file is empty.
     * @throws FileException
     *             thrown when file not found or error occurred during reading.
     */
    public static String readStringFromFile(File filePath) throws FileException {
        return readStringFromFile(filePath.getAbsolutePath());
    }

    /**
     * Reads content of a file.
     *
     * @param filePath
     * @return string with file contents. Empty string if file is empty.
     * @throws com.calrario.common.file.FileException
     *             thrown when file not found or error occurred during reading.
     */
    public static String readStringFromFile(String filePath) throws FileException {
        try (InputStream fis = new XTMFileInputStream(new File(filePath));
                Reader reader = new InputStreamReader(fis, "UTF-8");
                StringWriter writer = new StringWriter()) {

            char[] buffer = new char[BUFFER_SIZE];
            int n;

            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            writer.flush();

            return writer.toString();
        } catch (FileNotFoundException e) {
            throw new FileException("File not found exception occured. " + e.getMessage());
        } catch (IOException e) {
            throw new FileException("IO Exception occured. " + e.getMessage());
        }
    }

    /**
     * Reads bytes from a file.
     * 
     * @param source
     *            the location of a file.
     * @return the file as an output stream.
     * @throws FileException
     *             thrown when error occurred during reading.
     */
    public static ByteArrayOutputStream getBaosFromFile(File source) throws FileException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 1024];
        int counter = Integer.MAX_VALUE;
        XTMFileInputStream fis = null;
        try {
            fis = new XTMFileInputStream(source);
            while (counter > 0) {
                counter = fis.read(buffer);
                if (counter > 0) {
                    baos.write(buffer, 0, counter);
                }
            }
        } catch (FileNotFoundException e) {
            throw new FileException("Source file does not exist", e);
        } catch (IOException e) {
            throw new FileException("Unknow error while file reading", e);
        } finally {
            StreamUtils.closeCloseable(fis);
        }

        return baos;
    }

    /**
     * Attaches file to output stream with adding a new line character before
     * appending a file.
     * 
     * @param outStream
     *            an outpus stream.
     * @param file
     *            a file to attach.
     * @throws FileNotFoundException
     *             thrown if file does not exist.
     * @throws IOException
     *             thrown when error occurred during writing to a file.
     */
    public static void attachFileToStream(OutputStream outStream, File file)
                    throws FileNotFoundException, IOException {
        try (InputStream fileStream = new XTMFileInputStream(file)) {
            outStream.write(NEW_LINE.getBytes());
            int len;
            byte[] buf = new byte[1024];
            while ((len = fileStream.read(buf)) > 0) {
                outStream.write(buf, 0, len);
            }
        }
    }

    /**
     * Append string to output stream with adding a new line character before
     * appending the string.
     *
     * @param outStream
     *            an output stream.
     * @param content
     *            a string to add.
     * @throws FileNotFoundException
     *             thrown if file does not exist.
     * @throws IOException
     *             thrown when error occurred during writing to a file.
     */
    public static void attachStringToStream(OutputStream outStream, String content)
                    throws FileNotFoundException, IOException {
        outStream.write(NEW_LINE.getBytes());
        outStream.write(content.getBytes("UTF-8"));
    }

    /**
     * Obtains the relative file path from the absolute one.
     * 
     * @param baseDir
     *            the base directory.
     * @param filePath
     *            the absolute file path.
     * @return the path relative to the base directory.
     */
    public static String obtainRelativeFilePath(String baseDir, String filePath) {
        String relativeFilePath = filePath;
        baseDir = manageFileSeparators(baseDir);
        filePath = manageFileSeparators(filePath);
        if (filePath != null && filePath.startsWith(baseDir + File.separator)) {
            relativeFilePath = filePath.substring(baseDir.length() + 1);
        }
        return relativeFilePath;
    }

    /**
     * Translate slash to backslash on Microsoft Windows.
     * 
     * @param filePath
     *            the file path with slashes.
     * @return file path with system slashes.
     */
    public static String manageFileSeparators(String filePath) {
        File workingFile = new File(filePath);
        filePath = workingFile.getAbsolutePath();
        return filePath;
    }

    /**
     * Create temporary directory.
     * 
     * @param workDir
     *            working directory where to create.
     * @param tempPrefix
     *            a temporary prefix to be added to folder name.
     * @return a File of the created folder.
     * @throws IOException
     *             if cannot create a folder.
     */
    public static synchronized File createTempDir(String workDir, String tempPrefix)
                    throws IOException, ClassNotFoundException {

        File tempFile;
        boolean createSuccess;
        do {
            String uniqueDir = UUIDGenerator.generate();
            tempFile = new File(workDir + File.separator + tempPrefix + uniqueDir);
            createSuccess = tempFile.mkdir();

            if (!createSuccess && !tempFile.exists()) { // if it's failed and
                // directory was
                // not already
                // crated
                // there is some other error
                throw new IOException(
                        "Failed to create the temporary directory. This is not caused by directory already existent.");
            }
        } while (!createSuccess);

        return tempFile;
    }

    /**
     * Move file or directory into the destination directory.
     * 
     * @param srcFileOrDirectory
     *            file or directory to be moved.
     * @param destDirectory
     *            directory where to move.
     * @param mustExist
     *            if true, a missing source is a failure.
     * @param overwrite
     *            if true, an existing target is removed first.
     * @return true if moved successfull, false otherwise.
     */
    public static boolean moveFileQuietly(File srcFileOrDirectory, File destDirectory, boolean mustExist,
                    boolean overwrite) {
        boolean resp = true;

        try {

            if (srcFileOrDirectory.exists()) {

                File srcDirectoryInDestination = new File(
                        destDirectory + File.separator + srcFileOrDirectory.getName());
                if (srcFileOrDirectory.isDirectory()) {
                    if (overwrite) {
                        org.apache.commons.io.FileUtils.deleteDirectory(srcDirectoryInDestination);
                    }
                    org.apache.commons.io.FileUtils.moveDirectoryToDirectory(srcFileOrDirectory, destDirectory, true);
                } else {
                    if (overwrite) {
                        org.apache.commons.io.FileUtils.deleteQuietly(srcDirectoryInDestination);
                    }
                    if (!overwrite && (overwrite || srcDirectoryInDestination.exists())) {
                        resp = false;
                    } else {
                        // move is allowed
                        org.apache.commons.io.FileUtils.moveFileToDirectory(srcFileOrDirectory, destDirectory, true);
                    }
                }
            } else {
                resp = !mustExist;
            }
        } catch (IOException e) {
            resp = false;
        }
        return resp;
    }

    public static void copyOrMoveFile(File srcFile, File destFile, boolean moveFile) throws IOException {
        if (moveFile) {
            org.apache.commons.io.FileUtils.moveFile(srcFile, destFile);
        } else {
            org.apache.commons.io.FileUtils.copyFile(srcFile, destFile);
        }
    }

    /**
     * Gets files from specified directory which has similar name in source
     * file.
     * 
     * @param directory
     *            directory to search in.
     * @param sourceFile
     *            source file to get name from it.
     * @param fileFilter
     *            string predicate to test file name
     * @return list of relevant files (files in directory that contain source
     *         file name in it) if params ok, empty otherwise.
     */
    public static List<File> listSimilarFiles(File directory, final File sourceFile, final boolean withSourceFile,
                    final Function<String, Boolean> fileFilter) {
        List<File> result = new ArrayList<>();
        if (directory != null && directory.isDirectory() && sourceFile != null) {
            final String fileName = FilenameUtils.getBaseName(sourceFile.getName());

            File[] files = directory.listFiles(new FilenameFilter() {

                @Override
                public boolean accept(File dir, String name) {
                    boolean accept = false;
                    if (name.contains(fileName)) {
                        if (fileFilter.apply(name)) {
                            if (withSourceFile) {
                                accept = true;
                            } else {
                                if (!name.equals(sourceFile.getName())) {
                                    accept = true;
                                }
                            }
                        }
                    }
                    return accept;
                }
            });
            if (files != null) {
                result.addAll(Arrays.asList(files));
            }
        }

        return result;
    }

    /**
     * Gets files from specified directory which has date older than given time.
     * 
     * @param directory
     *            directory to search in
     * @return list of old files if params ok, empty otherwise.
     */
    public static List<File> listFileByOldDate(File directory, final Date date) {
        List<File> result = Lists.newArrayList();
        if (directory != null && directory.isDirectory()) {

            File[] files = directory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    boolean accept = false;
                    File f = new File(dir + "/" + name);
                    if (f.isFile() && !"zip".equals(getFileExtension(f.getName()))) {
                        long timeInMilis = f.lastModified();
                        long timeCompare = date.getTime();
                        if (timeInMilis < timeCompare) {
                            accept = true;
                        }
                    }
                    return accept;
                }
            });
            if (files != null) {
                result.addAll(Arrays.asList(files));
            }
        }

        return result;
    }

    /**
     * Gets file size in byte
     * 
     * @param file
     *            to gets it size
     * @return size of files if params ok, 0 otherwise.
     */
    public static Long getSize(File file) {
        Long size = 0L;
        if (file != null && file.isFile()) {
            size = file.length();
        }
        return size;
    }

    /**
     * Gets file size in byte
     * 
     * @return size of files if params ok, 0 otherwise.
     */
    public static Long getSize(List<File> files) {
        Long size = 0L;
        if (files != null) {
            for (File file : files) {
                size += getSize(file);
            }
        }
        return size;
    }

    /**
     * Creates relative path of an arbitrary general file with specified name,
     * in form 'some random string'/filename;
     * 
     * @param fileName
     *            name of targeted file (e.g. .txt, .xlf, etc)
     * @return relative path combinded with proposed filename
     */
    public static String createUniqueRelativePath(String fileName) {
        String uniqueDir = UUIDGenerator.generate();
        String relativePath = uniqueDir + File.separator + fileName;
        return relativePath;
    }

    /**
     * Deletes a directory recursively except some files.
     * 
     * @param directory
     * @param skipFiles
     *            set of files to skip
     * @throws IOException
     *             if an error occurs cleaning the directory
     */
    public static void deleteDirectory(File directory, Set<File> skipFiles) throws IOException {
        CleanDirectoryWithSkipFiles cleaner = new CleanDirectoryWithSkipFiles(directory, skipFiles);
        cleaner.clean();
    }

    /**
     * Deserializes object from file.
     * 
     * @param file
     *            from where object has to be deserialized
     * @return deserialized object
     * @throws IOException
     */
    public static <X> X deserializeObject(File file) throws IOException {
        InputStream stream = null;
        ObjectInputStream ois = null;
        X object = null;
        try {
            stream = new XTMFileInputStream(file);
            ois = new ObjectInputStream(stream);
            object = (X) ois.readObject();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            StreamUtils.closeCloseable(stream);
            StreamUtils.closeCloseable(ois);
        }
        return object;
    }

    /**
     * Deserializes object from URL.
     * 
     * @param url
     *            from where object has to be deserialized
     * @return deserialized object
     * @throws IOException
     */
    public static <X> X deserializeObject(URL url) throws IOException {
        InputStream stream = null;
        ObjectInputStream ois = null;
        X object = null;
        try {
            stream = url.openStream();
            ois = new ObjectInputStream(stream);
            object = (X) ois.readObject();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            StreamUtils.closeCloseable(stream);
            StreamUtils.closeCloseable(ois);
        }
        return object;
    }

    public static void serialize(Object object, File file) throws IOException {
        OutputStream output = null;
        ObjectOutputStream so = null;

        try {
            output = new FileOutputStream(file);
            so = new ObjectOutputStream(output);
            so.writeObject(object);
        } finally {
            if (so != null) {
                /** Finalize remaining bytes in the buffer */
                so.flush();
                so.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Removes CRs from a UTF16LE file.
     * 
     * @param fileName
     *            a full path to input file.
     */
    public static void removeCarriageReturnUTF16LE(String fileName) {
        XTMFileInputStream fin = null;
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        try {
            fin = new XTMFileInputStream(fileName);
            baos = new ByteArrayOutputStream();
            int tmp;
            int previous = -1;
            while ((tmp = fin.read()) != -1) {
                if (tmp == '\r') {
                    // do nothing
                } else if (tmp == 0 && previous == '\r') {
                    // the zero high byte of a UTF-16LE CR goes with it
                } else {
                    baos.write(tmp);
                }
                previous = tmp;
            }

            fos = new FileOutputStream(fileName);
            fos.write(baos.toByteArray());

        } catch (IOException e) {
            logger.errorFull(e);
        } finally {
            StreamUtils.closeOutputStream(fos);
            StreamUtils.closeCloseable(fin);
            StreamUtils.closeCloseable(baos);
        }
    }

    /**
     * Copies a source file as a public file into directory used during file
     * preview
     * 
     * @param filePath
     *            source file path.
     * @param generatedFilesDirPath
     *            path to directory with generated files.
     * @param xtrfFilesDirPath
     *            path to directory with files generated during preview.
     * @return external link for the XTM file.
     */
    public static String prepareFileExternalLink(String filePath, String generatedFilesDirPath,
                    String xtrfFilesDirPath) {
        String externalLink = null;
        try {
            LinksContextHelper linksContextHelper = BaseXTMRegistryHelpers.getLinksContextHelper();

            File srcFile = new File(filePath);

            String uuid = UUIDGenerator.generate();

            String xtrfFilePath = xtrfFilesDirPath + File.separator + uuid + File.separator + srcFile.getName();
            String xtrfFilesFullPath = generatedFilesDirPath + File.separator + xtrfFilePath;

            String applicationUrl = linksContextHelper.getServerExternalLink();
            org.apache.commons.io.FileUtils.copyFile(srcFile, new File(xtrfFilesFullPath));
            externalLink = applicationUrl + "/" + xtrfFilePath;
            externalLink = externalLink.replaceAll("\\\\", "/");
            externalLink = URIUtil.encodePath(externalLink);
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return externalLink;
    }

    /**
     * Compares file paths by directory where they're located.
     * 
     * @param filePath1
     *            first full file path.
     * @param filePath2
     *            second full file path.
     * @return an integer value. 0 if both file paths are the same, positive if
     *         first filePath is greater than the second one and negative
     *         otherwise.
     */
    public static int compareFileNamesByDirectories(String filePath1, String filePath2) {
        int result;
        if (filePath1 != null && filePath2 != null) {
            filePath1 = filePath1.replaceAll("\\\\", "/");
            filePath2 = filePath2.replaceAll("\\\\", "/");

            String[] sourceFilePathParts1 = filePath1.split("/");
            String[] sourceFilePathParts2 = filePath2.split("/");
            String sourceFileDirPath1 = TextUtils.concat(sourceFilePathParts1, 0,
                    sourceFilePathParts1.length - 2, "/");
            String sourceFileDirPath2 = TextUtils.concat(sourceFilePathParts2, 0,
                    sourceFilePathParts2.length - 2, "/");

            result = CollatorComparators.getDefaultCollator().compare(sourceFileDirPath1, sourceFileDirPath2);
            if (result == 0) {
                result = CollatorComparators.getDefaultCollator().compare(filePath1, filePath2);
            }
        } else if (filePath1 == null && filePath2 == null) {
            result = 0;
        } else if (filePath1 == null) {
            result = -1;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Get paths list from file list.
     * 
     * @param files
     *            a list of files.
     * @return a list with absolute paths.
     */
    public static List<String> convertFilesToPaths(List<File> files) {
        List<String> paths = null;
        if (files != null) {
            paths = new ArrayList<>();
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Get files list from paths list.
     * 
     * @param paths
     *            a list of files paths.
     * @return a list of files.
     */
    public static List<File> convertPathsToFiles(List<String> paths) {
        List<File> files = null;
        if (paths != null) {
            files = new ArrayList<>();
            for (String path : paths) {
                files.add(new File(path));
            }
        }
        return files;
    }

    /**
     * Lists all files including files in all subdirectories. Names are already
     * formated with '/' as a separator.
     * 
     * @param directory
     *            to read content from
     * @return List of file names read from directory
     */
    public static List<String> listFilesWithSubdirsRelative(File directory) {
        List<File> existingFiles = Lists.newArrayList();
        List<String> existingFileNames = new ArrayList<>();

        if (directory.exists()) {
            try {
                existingFiles.addAll(org.apache.commons.io.FileUtils.listFiles(directory, null, true));
            } catch (Exception e) {
                logger.info("", e);
            }
        }
        for (File file : existingFiles) {
            String relativePath = obtainRelativeFilePath(directory.getAbsolutePath(), file.getAbsolutePath());
            existingFileNames.add(relativePath.replace('\\', '/'));
        }
        return existingFileNames;
    }

    /**
     * Lists all files by extension including in all subdirectories. Names are
     * already formated with '/' as a separator.
     * 
     * @param directory
     *            to read content from
     * @param extension
     *            to filter
     * @return List of file names read from directory
     */
    public static List<String> listFilesWithSubdirsRelativeByExtension(File directory, String[] extension) {
        List<String> existingFileNames = new ArrayList<>();
        List<File> existingFiles = new ArrayList<>(org.apache.commons.io.FileUtils.listFiles(directory, extension,
                true));

        for (File file : existingFiles) {
            String relativePath = obtainRelativeFilePath(directory.getAbsolutePath(), file.getAbsolutePath());
            existingFileNames.add(relativePath.replace('\\', '/'));
        }
        return existingFileNames;
    }

    /**
     * Lists files by extension, optionally including subdirectories, sorted by
     * path.
     * 
     * @param directory
     *            to read content from
     * @param extensions
     *            to filter
     * @param recursive
     *            true for including subdirs for false otherwise
     * @return sorted list of files read from directory
     */
    public static List<File> listSortedFilesByPath(File directory, String[] extensions, boolean recursive) {
        Collection<File> listFiles = org.apache.commons.io.FileUtils.listFiles(directory, extensions, recursive);
        List<File> outfiles = Lists.newArrayList(listFiles);

        Collections.sort(outfiles);
        return outfiles;
    }

    /**
     * Get newline (\r\n or \n) characters for a file.
     *
     * @param filePath
     *            a file path.
     * @return newline string.
     */
    public static String getNewlineCharacters(String filePath) {
        String charset = Charset.defaultCharset().name();
        return getNewlineCharacters(filePath, charset);
    }

    /**
     * Get newline (\r\n or \n) characters for a file.
     *
     * @param filePath
     *            a file path.
     * @param charset
     *            a charset to use to read the file.
     * @return newline string.
     */
    public static String getNewlineCharacters(String filePath, String charset) {
        String content = null;
        File file = new File(filePath);
        try (Scanner scanner = new Scanner(file, charset)) {
            scanner.useDelimiter(NEW_LINE);
            if (scanner.hasNext()) {
                content = scanner.next();
            }
        } catch (FileNotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return (content != null && content.endsWith(String.valueOf('\r'))) ? "\r\n" : "\n";
    }

    /**
     * Reads file and removes unicode BOM.
     *
     * @param fileName
     *            to file to be read
     * @param charset
     *            an encoding to use
     * @throws FileNotFoundException
     *             if file was not found
     */
    public static InputStream readFileWithoutBOM(String fileName, String charset)
                    throws FileNotFoundException {
        InputStream result = null;
        try (InputStream is = new XTMFileInputStream(fileName)) {

            StringWriter writer = new StringWriter();
            IOUtils.copy(is, writer, charset);
            String str = writer.toString();
            str = TextUtils.removeBOM(str);

            result = new ByteArrayInputStream(str.getBytes(charset));
        } catch (Exception ex) {
            logger.errorFull(ex);
        }

        if (result == null) {
            result = new XTMFileInputStream(fileName);
        }
        return result;
    }

    /**
     * Checks if file starts with UTF8 BOM.
     *
     * @param file
     *            to check if it has BOM.
     * @return true when file has BOM or false.
     * @throws IOException
     *             if an I/O error occurs.
     */
    public static boolean checkIfStartsWithBom(File file) throws IOException {
        return checkIfStartsWithBom(file.toPath());
    }

    /**
     * Checks if file starts with UTF8 BOM.
     *
     * @param filePath
     *            to check if it has BOM.
     * @return true when file has BOM or false.
     * @throws IOException
     *             if an I/O error occurs.
     */
    public static boolean checkIfStartsWithBom(Path filePath) throws IOException {
        try (InputStream fileInput = new BufferedInputStream(Files.newInputStream(filePath))) {
            return TextUtils.startsWithBom(fileInput);
        }
    }

    /**
     * Deletes files in the collection.
     *
     * @param filesToDelete
     *            files that should be deleted.
     */
    public static void deleteFiles(Collection<File> filesToDelete) {
        if (!ArrayUtils.isEmpty(filesToDelete)) {
            for (File file : filesToDelete) {
                if (file != null && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Remove all files and directories from given directory without removing
     * .svn directory
     *
     * @param directory
     *            to be cleared
     * @throws IOException
     *             if I/O error occurs
     */
    public static void clearDirectoryLeavingSVN(File directory) throws IOException {
        clearDirectoryLeavingSVN(directory, new HashSet<File>());
    }

    /**
     * Remove all files and directories from given directory without removing
     * .svn directory and skipping files from set
     *
     * @param directory
     *            to be cleared
     * @param skipFiles
     *            files that should be skiped
     * @throws IOException
     *             if I/O error occurs
     */
    public static void clearDirectoryLeavingSVN(File directory, Set<File> skipFiles) throws IOException {
        String svnHiddenFilePath = directory.getAbsolutePath() + File.separator + ".svn";
        skipFiles.add(new File(svnHiddenFilePath));
        deleteDirectory(directory, skipFiles);
    }

    /**
     * Creates the system temp directory given by the java.io.tmpdir property
     * when it does not exist.
     *
     * Failing to create this directory only logs the exception and does not
     * throw.
     */
    public static void createSystemTempDirectorySilently() {
        try {
            File systemTempDirectory = getSystemTempDirectory();
            systemTempDirectory.mkdirs();
        } catch (Exception e) {
            logger.errorFull("Cannot create temp dir but maybe it won't be necessary", e);
        }
    }

    public static File getSystemTempDirectory() {
        String tmpDirPath = System.getProperty("java.io.tmpdir");
        File tmpDir = new File(tmpDirPath);
        return tmpDir;
    }

    public static List<File> getFiles(File directory) {
        List<File> files = Lists.newArrayList(directory.listFiles(noDirectoryFilter));
        return files;
    }

    public static byte[] getFileAsByteArray(String fileName) throws TextUtilsException {

        XTMFileInputStream input;
        try {
            input = new XTMFileInputStream(fileName);
        } catch (FileNotFoundException e) {
            throw new TextUtilsException(e);
        }
        BufferedInputStream urlInput = new BufferedInputStream(input);
        byte[] fileByteBuffer = StreamUtils.getISAsByteArray(urlInput);

        return fileByteBuffer;
    }

    public static FileFilter getDirectoryFilter() {
        FileFilter result = new FileFilter() {

            @Override
            public boolean accept(File paramFile) {
                boolean result = paramFile.isDirectory();
                return result;
            }
        };

        return result;
    }
    
    public static FileFilter getFileFilter() {
        FileFilter result = new FileFilter() {

            @Override
            public boolean accept(File paramFile) {
                boolean result = paramFile.isFile();
                return result;
            }
        };

        return result;
    }

    public static FileFilter getFileOrDirectoryFilter() {
        FileFilter result = new FileFilter() {

            @Override
            public boolean accept(File paramFile) {
                boolean result = paramFile.isDirectory() || paramFile.isFile();
                return result;
            }
        };

        return result;
    }
    
    public static IOFileFilter getFilesWhenStartsFromPrefix(String[] prefixes) {
        IOFileFilter result = new IOFileFilter() {

            @Override
            public boolean accept(File paramFile, String paramString) {
                boolean result = false;
                for (String prefix : prefixes) {
                    if (paramString.startsWith(prefix)){
                        result = true;
                        break;
                    }
                }
                
                return result;
            }

            @Override
            public boolean accept(File paramFile) {
                String name = paramFile.getName();
                return accept(null, name);
            }
        };

        return result;
    }

    public static IOFileFilter getFilesExceptFilter(String[] exceptions) {
        IOFileFilter result = new IOFileFilter() {

            @Override
            public boolean accept(File paramFile, String paramString) {
                boolean result = true;
                for (String prefix : exceptions) {
                    if (paramString.equals(prefix)) {
                        result = false;
                        break;
                    }
                }
                
                return result;
            }

            @Override
            public boolean accept(File paramFile) {
                String name = paramFile.getName();
                return accept(null, name);
            }
        };
        return result;
    }
    
    /**
     * Replaces Windows path separators with Unix ones (/). Should be used for TM
     * paths names
     * 
     * @param path path to be converted
     * @return path string with Unix separators
     */
    public static String normalizePathSepararators(String path) {
        String result = path.replace('\\', '/');
        return result;
    }

    /**
     * Saves file from Data handler to harddrive
     * @param fileDatahandler which contains file
     * @param fileToBeSaved file where data should be saved 
     * @throws IOException
     */
    public static void saveFile(DataHandler fileDatahandler, File fileToBeSaved) throws IOException {
        writeIsToFile(fileDatahandler.getInputStream(), fileToBeSaved);
    }
    
    /**
     * Writes file bytes to file passed as a parameter
     * @param fileToImport file to be written
     * @param base64FileString file new contents (Base64 encoded)
     * @throws IOException
     */
    public static void writeAjaxFileBytes(File fileToImport, String base64FileString)
                    throws IOException {
        
        // cut off encoding data in front of file data
        if (base64FileString.indexOf(",") >= 0) {
            base64FileString = base64FileString.substring(base64FileString.indexOf(",") + 1,
                            base64FileString.length());
        }
        byte[] fileBytes = Base64.getDecoder().decode(base64FileString.getBytes());
        
        org.apache.commons.io.FileUtils.writeByteArrayToFile(fileToImport, fileBytes);

    }
    
    /**
     * Gets last parent of file. Last parent is highest direcotry in which
     * filename/folder is placed e.g.: input: src/main/resources/ last parent
     * will be src
     * 
     * @param fileName
     *            to get last parent from
     * @return last parent of file, "/" if the name starts with a separator,
     *         null if the name contains no separator
     */    
    public static String getLastParent(String fileName) {
        String substring = null;

        if (TextUtils.isNotEmpty(fileName)) {
            fileName = fileName.replaceAll("\\\\", "/");
            int index = fileName.indexOf("/");
            if (index == -1) {
                substring = null;
            } else if (index == 0) {
                substring = "/";
            } else {
                substring = fileName.substring(0, index);
            }
        }

        return substring;
    }

    /**
     * Replaces filename in path string with provided one
     * 
     * @param path
     *            path string, that contains filename to replace
     * @param filename
     *            file name which should be placed
     * @return path with replaced filename
     */
    public static String replaceFilename(String path, String filename) {
        String basePath = FilenameUtils.getFullPath(path).replace("\\", "/");
        String result = basePath.lastIndexOf("/") > -1 ? basePath + filename : filename;
        return result;
    }

    /**
     * Deletes all files in the directory tree given by Path type parameter
     * 
     * @param directoryPath
     *            path to clear
     */
    public static void clearDirectory(Path directoryPath) {
        if (directoryPath != null) {
            try {
                java.nio.file.Files.walkFileTree(directoryPath, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        java.nio.file.Files.delete(file);
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
            }
        }
    }

    /**
     * Get size of specified file or directory
     * 
     * @param filePath
     *            file or directory to get size
     * @return size in bytes
     * @throws IOException
     */
    public static Long sizeOfFileOrDirectory(Path filePath) throws IOException {
        Long actualSize = java.nio.file.Files.size(filePath);
        if (java.nio.file.Files.isDirectory(filePath)) {
            //This is a directory
            actualSize = org.apache.commons.io.FileUtils.sizeOfDirectory(filePath.toFile());
        }
        return actualSize;
    }

    /**
     * Get content type of specified file. Failing simply logs exception
     * 
     * @param file file or directory to get type
     * @return file content type or null
     */
    public static String probeContentTypeQuietly(Path file) {
        String contentType = null;
        try {
            contentType = java.nio.file.Files.probeContentType(file);
        } catch (IOException e) {
            logger.error("Can not probe content type of " + file, e);
        }
        return contentType;
    }

    /**
     * Check if file or directory exists for a give file path
     * 
     * @param directoryOrFileAbsolutePath absolute path
     * @return true if path represents existing file or directory
     */
    public static boolean doesFileOrDirectoryExists(String directoryOrFileAbsolutePath) {
        boolean exists = false;
        if( TextUtils.isNotEmpty(directoryOrFileAbsolutePath)) {
            File file = new File(directoryOrFileAbsolutePath);
            exists = file.exists();
        } 
        return exists;
    }
    
    /**
     * Check if file provided as parameter exists and is not null
     * 
     * @param file to be validated
     * @return true if file exists and is not null
     */
    public static boolean fileExists(File file) {
        boolean result = file != null && file.exists();
        return result;
    }

    /**
     * Replaces file separators in given file path with default separator for current opreation system
     * @param filePath path to be replaced
     * @return file path with applied default separators
     */
    public static String replaceFileSeparatorsWithSystemDefault(String filePath) {
        char charToReplace = File.separatorChar == '/' ? '\\' : '/';
        String result = filePath != null ? filePath.replace(charToReplace, File.separatorChar)
                        : null;
        return result;
    }

    /**
     * Compares two paths by last modified date ascending.
     * 
     * @param path1
     * @param path2
     * @return comparison result
     */
    public static int comparePathsByLastModifiedDateAsc(Path path1, Path path2) {
        return comparePathsByLastModifiedDate(path1, path2, false);
    }

    /**
     * Compares two paths by last modified date descending.
     * 
     * @param path1
     * @param path2
     * @return comparison result
     */
    public static int comparePathsByLastModifiedDateDesc(Path path1, Path path2) {
        return comparePathsByLastModifiedDate(path1, path2, true);
    }

    /**
     * Compares two paths by last modified date.
     * 
     * @param path1
     * @param path2
     * @param descending
     *            if true then compares in descending order
     * @return comparison result
     */
    private static int comparePathsByLastModifiedDate(Path path1, Path path2, boolean descending) {
        long lastModified1 = path1.toFile().lastModified();
        long lastModified2 = path2.toFile().lastModified();
        int result;
        if (descending) {
            result = lastModified1 == lastModified2 ? 0 : lastModified1 < lastModified2 ? 1 : -1;
        } else {
            result = lastModified1 == lastModified2 ? 0 : lastModified1 > lastModified2 ? 1 : -1;
        }
        return result;
    }

    /**
     * Get number of files in source directory. There is no requirement to check
     * whether directory exists. The method assumes that.
     *
     * @return int the number of files in source directory.
     */
    public static int getNumberOfFilesInDirectory(File directory) {
        int numberOfFilesInDirectory;

        String[] files = directory.list();
        numberOfFilesInDirectory = files != null ? files.length : 0;

        return numberOfFilesInDirectory;
    }
}
