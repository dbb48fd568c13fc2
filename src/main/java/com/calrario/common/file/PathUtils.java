/*
 * Static helpers over java.nio.file for building and splitting paths, checking containment,
 * reading and setting modification times, and listing, deleting and moving directory trees. Most
 * helpers either pass IOException to the caller, or catch it, log it through the shared logger and
 * return a fallback such as false, the current time or nothing. moveSubFilesAndDirectories makes
 * sure the destination exists and then hands over to a private recursive worker that empties each
 * subdirectory before removing it.
 */
package com.calrario.common.file;

import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Useful functions concerned on java.nio.file.*
 *
 */
public class PathUtils {

    private static XTMLogger logger = new XTMLogger(PathUtils.class);

    /**
     * Generate Path, which may contain "nulls" and they will be ignored.
     * In opposite, if we export all strings in getPath we can have NPEs, because getPath(first, more) forbids "nulls" in "more" table
     */
    public static Path getWithNulls(String first, String... more) {
        // first must be non-null because Paths.get rejects null. Later parts that fail
        // TextUtils.isNotEmpty, which includes null, are skipped, and an absolute part replaces
        // the whole path built so far, as Path.resolve does.
        Path path = Paths.get(first);
        for (String pathPart : more) {
            if (TextUtils.isNotEmpty(pathPart)) {
                path = path.resolve(pathPart);
            }
        }
        return path;
    }

    public static long getLastModifideTimeDefault(Path filePath) {
        // Uses the current time as the fallback, so an unreadable or missing file looks freshly
        // modified.
        return getLastModifideTimeInMillis(filePath, new Date().getTime());
    }

    public static long getLastModifideTimeInMillis(Path filePath, long fallback) {
        long lastModifiedTimeInMillis;
        try {
            FileTime lastModifiedTime = Files.getLastModifiedTime(filePath);
            lastModifiedTimeInMillis = lastModifiedTime.toMillis();
        } catch (IOException e) {
            logger.errorFull("Cannot check last modification date, fallback is " + fallback, e);
            // Any IOException, for example for a missing file, is logged and replaced by the
            // caller's fallback.
            lastModifiedTimeInMillis = fallback;
        }

        return lastModifiedTimeInMillis;
    }

    public static boolean hasDirectoryAtLeastOneFile(Path directory) {
        boolean hasAtLeastOneFile;

        try {
            // A missing path returns false without walking, because Files.walk would throw
            // NoSuchFileException.
            if (directory.toFile().exists()) {
                try (Stream<Path> walker = Files.walk(directory)) {
                    // Files.walk yields the start path itself, so a regular file passed as the
                    // directory returns true. anyMatch stops the walk at the first regular file.
                    hasAtLeastOneFile = walker.anyMatch(path -> Files.isRegularFile(path));
                }
            } else {
                hasAtLeastOneFile = false;
            }
        } catch (IOException e) {
            logger.errorFull("Cannot check if there are any files, assuming NO", e);
            hasAtLeastOneFile = false;
        }

        return hasAtLeastOneFile;
    }

    public static void updateModifiedDateForAllFilesToNow(Path directory) {
        updateModifiedDateForAllFiles(directory, new Date().getTime());
    }

    public static void updateModifiedDateForAllFilesToFuture(Path directory, Long howMuchInTheFuture) {
        updateModifiedDateForAllFiles(directory, new Date().getTime() + howMuchInTheFuture);
    }

    public static void updateModifiedDateForAllFilesToPast(Path directory, Long howMuchInThePast) {
        updateModifiedDateForAllFiles(directory, new Date().getTime() - howMuchInThePast);
    }

    public static void updateModifiedDateForAllFiles(Path directory, Long newModDateInMillis) {
        try {
            try (Stream<Path> walker = Files.walk(directory)) {
                // The walk includes the start directory and every subdirectory, not only files. A
                // target time below zero makes File.setLastModified throw
                // IllegalArgumentException, which the catch below logs instead of passing on.
                walker.forEach(fileOrDirectory -> fileOrDirectory.toFile().setLastModified(newModDateInMillis));
            }
        } catch (Exception e) {
            logger.errorFull("Cannot check if there are any files, assuming NO", e);
        }
    }

    public static String relativize(Path basePath, Path fullPath) {
        // Example: base /a/b and full /a/b/c/d give "c/d". Path.relativize throws
        // IllegalArgumentException when only one of the two paths is absolute.
        Path relativizedPartOfPath = basePath.relativize(fullPath);
        String relativePath = relativizedPartOfPath.toString();
        return relativePath;
    }

    public static Path getSubFolderIfOne(Path parentDirectory) throws IOException {
        Path subFolderPath = null;
        try (DirectoryStream<Path> parentDirectoryStream = Files.newDirectoryStream(parentDirectory)) {
            // Any entry counts, file or directory, so the parent must hold exactly one entry; a
            // second entry throws at once.
            for (Path childDirectory : parentDirectoryStream) {
                if (subFolderPath == null) {
                    subFolderPath = childDirectory;
                } else {
                    throw new IOException("To many folders in " + parentDirectory);
                }
            }
        }

        if (subFolderPath == null) {
            throw new IOException("No directories in " + parentDirectory);
        }

        return subFolderPath;
    }

    public static Path findFolderPathByName(Path parentDirectory, String subDirectoryName) throws IOException {
        Path finalSubDirectoryPath = null;

        Path subDirectoryPath = parentDirectory.resolve(subDirectoryName);
        // Only existence is checked, so a regular file with that name is returned too.
        if (subDirectoryPath.toFile().exists()) {
            finalSubDirectoryPath = subDirectoryPath;
        } else {
            throw new IOException("No such directory in " + parentDirectory + " - " + subDirectoryName);
        }

        return finalSubDirectoryPath;
    }


    /**
     * Gives collection of direct subdirectories and files (of any kind) in folder
     */
    public static List<Path> findDirectSubFolders(Path parentFolder) throws IOException {
        List<Path> subFolders;
        // Files.list is not recursive, and its stream must be closed to release the directory
        // handle, hence the try-with-resources.
        try (Stream<Path> directoryStream = Files.list(parentFolder)) {
            subFolders = directoryStream.collect(Collectors.toList());
        }
        return subFolders;
    }

    /**
     * Splits the path into its first component and the rest of it (null when there is only one component)
     */
    public static Tuple<Path, Path> splitIntoFirstAndOthers(Path relativeDirectoryPath) throws NullPointerException {
        // Name elements exclude the root, so /a/b/c splits into a and b/c, both relative. A
        // root-only path such as / has no element 0, and getName throws IllegalArgumentException.
        Path firstDirectory = relativeDirectoryPath.getName(0);
        Path subpathAfterFirstDirectory = null;

        if (relativeDirectoryPath.getNameCount() > 1) {
            subpathAfterFirstDirectory = relativeDirectoryPath.subpath(1, relativeDirectoryPath.getNameCount());
        }

        Tuple<Path, Path> splittedPath = new Tuple<>(firstDirectory, subpathAfterFirstDirectory);
        return splittedPath;
    }

    /**
     * Delete directory and all files with subdirectories inside
     * When directory does not exist - do nothing (silently)
     *
     * @throws IOException when the directory cannot be walked
     */
    public static void deleteWholeDirectoryIfExist(Path directoryToDelete) throws IOException {
        if (directoryToDelete.toFile().exists()) {
            try (Stream<Path> walker = Files.walk(directoryToDelete)) {
                // Reverse lexical order puts each child path before its parent, so contents are
                // removed before the directory holding them; File.delete needs a directory to be
                // empty.
                walker.sorted(Comparator.reverseOrder())
                        .map(Path::toFile)
                        .forEach(File::delete);
            }
        }
    }

    /**
     * Creates destination directory if not exists and moves all subfiles and subdirectories
     * from source folder to destination directory.
     */
    public static void moveSubFilesAndDirectories(Path sourcePath, Path destinationPath, boolean overwriteFiles) throws
            IOException {
        if (!destinationPath.toFile().exists()) {
            Files.createDirectories(destinationPath);
        }

        // deleteSource false keeps the top-level source directory; only the subdirectories beneath
        // it are removed, after they are emptied.
        moveSubFilesAndDirectoriesRecursive(sourcePath, destinationPath, overwriteFiles, false);
    }

    /**
     * List files in directory, including files in subdirectories
     *
     * @return list of paths to all files in directory
     */
    public static Set<Path> listFilesInDirectoryRecursively(Path directory) throws IOException {
        Set<Path> foundFiles = Sets.newHashSet();
        if (directory.toFile().exists()) {
            try (Stream<Path> walker = Files.walk(directory)) {
                // Directories are filtered out, and a missing directory yields the empty set
                // created above instead of an exception.
                foundFiles = walker.filter(path -> Files.isRegularFile(path)).collect(Collectors.toSet());
            }
        }
        return foundFiles;
    }

    /**
     * Checks if file is within directory or within one of subdirectories
     */
    public static boolean isFileWithinDirectory(Path file, Path directory) {
        // normalize removes "." and ".." only as text and does not resolve symbolic links, unlike
        // the canonical check in FileSecurityUtils. startsWith then compares whole name elements,
        // so /aa/bbb is not within /aa/bb.
        Path fileAbsolutePath = file.toAbsolutePath().normalize();
        Path directoryAbsolutePath = directory.toAbsolutePath().normalize();

        boolean isFileWithinDirectory = fileAbsolutePath.startsWith(directoryAbsolutePath);
        return isFileWithinDirectory;
    }

    /**
     * Delete file, if exists. Exceptions are handled
     */
    public static void deleteFileSilently(Path path) {
        try {
            Files.deleteIfExists(path);
        } catch (Throwable t) {
            // Catching Throwable turns even errors into a warning; a file that does not exist is
            // not an error for deleteIfExists.
            logger.warnVeryShort("Cannot delete file: " + path.toString(), t);
        }
    }

    /**
     * Check if file name ends with extension
     */
    public static boolean hasExtension(Path file, String extension) {
        // A plain, case-sensitive suffix test on the last name element, so the caller decides
        // whether to include the dot: "xml" also matches data_xml.
        boolean hasExtension = file.getFileName().toString().endsWith(extension);
        return hasExtension;
    }

    /**
     * Create parent directories for the file
     */
    public static void createParentDirectories(Path file) throws IOException {
        Path directory = file.getParent();
        // A single-name relative path has no parent, so nothing is created.
        if (directory != null) {
            Files.createDirectories(directory);
        }
    }

    private static void moveSubFilesAndDirectoriesRecursive(Path sourcePath, Path destinationPath, boolean overwriteFiles,
                                                            boolean deleteSource) throws IOException {
        try (DirectoryStream<Path> pathDirectoryStream = Files.newDirectoryStream(sourcePath)) {
            for (Path sourceSubPath : pathDirectoryStream) {
                // Relativizing against the entry's own parent yields just its name, which is then
                // placed under the destination.
                Path subPathName = sourcePath.relativize(sourceSubPath);
                Path destinationSubPath = destinationPath.resolve(subPathName);
                // Directories are merged: an existing destination directory is reused, and the
                // recursion moves the entries into it.
                if (sourceSubPath.toFile().isDirectory()) {
                    if (!destinationSubPath.toFile().exists()) {
                        // Non existing folders - need to be created first
                        Files.createDirectory(destinationSubPath);
                    }

                    moveSubFilesAndDirectoriesRecursive(sourceSubPath, destinationSubPath, overwriteFiles, true);
                } else {
                    // With overwriting, REPLACE_EXISTING replaces a file at the destination.
                    // Without it, a file already at the destination is left as it is, and so is
                    // the source file.
                    if (overwriteFiles) {
                        Files.move(sourceSubPath, destinationSubPath, StandardCopyOption.REPLACE_EXISTING);
                    } else if (!destinationSubPath.toFile().exists()) {
                        // Do not overwrite files
                        Files.move(sourceSubPath, destinationSubPath);
                    }
                }
            }
        }

        // Files.delete succeeds only on an empty directory, so a subdirectory is removed only
        // after all its entries have moved out; a subdirectory still holding entries is kept.
        if (deleteSource) {
            boolean sourceIsEmpty;
            try (Stream<Path> remainingEntries = Files.list(sourcePath)) {
                sourceIsEmpty = !remainingEntries.findAny().isPresent();
            }
            if (sourceIsEmpty) {
                Files.delete(sourcePath);
            }
        }
    }
}
