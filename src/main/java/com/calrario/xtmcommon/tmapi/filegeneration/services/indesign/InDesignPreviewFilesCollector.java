/*
 * Collects paths of preview files, system preview files and font files, then writes them into one
 * zip for a remote server. Files can be added in any order, and duplicates are dropped because
 * each group is a HashSet. zipCollectedFiles writes each group under its own top-level folder.
 * Preview and system preview entries keep their path relative to a root directory, while fonts
 * keep only their file name.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class InDesignPreviewFilesCollector {
    private static final XTMLogger logger = new XTMLogger(InDesignPreviewFilesCollector.class);

    private static final String PREVIEW_FILES_DIRECTORY = "Preview files";
    private static final String SYSTEM_PREVIEW_FILES_DIRECTORY = "System Preview files";
    private static final String DOCUMENT_FONTS_DIRECTORY = "Document fonts";

    private final Set<Path> previewFiles;
    private final Set<Path> systemPreviewFiles;
    private final Set<Path> fontFiles;

    private final Path previewFilesRootDirectory;
    private final Path systemPreviewFilesRootDirectory;

    public InDesignPreviewFilesCollector(Path previewFilesRootDirectory) {
        // With no system preview root, any system preview files added later are left out of the
        // zip.
        this(previewFilesRootDirectory, null);
    }

    public InDesignPreviewFilesCollector(Path previewFilesRootDirectory, Path systemPreviewFilesRootDirectory) {
        this.previewFilesRootDirectory = previewFilesRootDirectory;
        this.systemPreviewFilesRootDirectory = systemPreviewFilesRootDirectory;
        previewFiles = new HashSet<>();
        systemPreviewFiles = new HashSet<>();
        fontFiles = new HashSet<>();
    }

    public void addPreviewFile(Path previewFile) {
        previewFiles.add(previewFile);
    }

    public void addSystemPreviewFile(Path systemPreviewFile) {
        systemPreviewFiles.add(systemPreviewFile);
    }

    public void addFontFile(Path fontFile) {
        fontFiles.add(fontFile);
    }

    /**
     * Returns false instead of throwing: any failure while opening, writing or closing the zip is
     * logged, and a partly written file may remain at the given path.
     */
    public boolean zipCollectedFiles(Path zip) {
        boolean success = true;

        try (ZipOutputStream zipOutputStream = new ZipOutputStream(Files.newOutputStream(zip), StandardCharsets.UTF_8)) {
            addPreviewFilesToZip(zipOutputStream, previewFiles, PREVIEW_FILES_DIRECTORY, previewFilesRootDirectory);
            addPreviewFilesToZip(zipOutputStream, systemPreviewFiles, SYSTEM_PREVIEW_FILES_DIRECTORY, systemPreviewFilesRootDirectory);
            addPreviewFilesToZip(zipOutputStream, fontFiles, DOCUMENT_FONTS_DIRECTORY);
        } catch (Exception e) {
            logger.error(ExceptionUtil.getShortStackTrace("Could not create zip with preview files for remote InDesign", e));
            success = false;
        }

        return success;
    }

    /**
     * A null root skips the whole group. Example: root /p and file /p/img/a.png give the entry
     * 'Preview files/img/a.png'.
     */
    private void addPreviewFilesToZip(ZipOutputStream zipOutputStream, Set<Path> files, String directory, Path rootDirectory) throws IOException {
        if (rootDirectory != null) {
            for (Path previewFile : files) {
                // Subdirectory files
                Path relativePath = rootDirectory.relativize(previewFile);
                String zipEntryName = directory + "/" + relativePath.toString();
                ZipEntry zipEntry = new ZipEntry(zipEntryName);
                zipOutputStream.putNextEntry(zipEntry);

                try (InputStream previewFileInputStream = Files.newInputStream(previewFile)) {
                    StreamUtils.copy(previewFileInputStream, zipOutputStream);
                }

                zipOutputStream.closeEntry();
            }
        }
    }

    /**
     * Font entries use the file name alone, so two fonts from different folders with the same name
     * map to one entry name. ZipOutputStream rejects the duplicate, and zipCollectedFiles then
     * returns false.
     */
    private void addPreviewFilesToZip(ZipOutputStream zipOutputStream, Set<Path> files, String directory) throws IOException {
        for (Path previewFile : files) {
            String fileName = previewFile.getFileName().toString();
            String zipEntryName = directory + "/" + fileName;
            ZipEntry zipEntry = new ZipEntry(zipEntryName);
            zipOutputStream.putNextEntry(zipEntry);

            try (InputStream previewFileInputStream = Files.newInputStream(previewFile)) {
                StreamUtils.copy(previewFileInputStream, zipOutputStream);
            }

            zipOutputStream.closeEntry();
        }
    }

    /**
     * Returns the collector's own set rather than a copy, so changes made by the caller change
     * what gets zipped.
     */
    public Set<Path> getFontFiles() {
        return fontFiles;
    }
}
