/*
 * Performs the same conversions by delegating to connectionTO.convertRemote, passing the source
 * and target files, an optional preview-zip path, a JSON form of InDesignAdditionalDataTO and an
 * operation-type name. Each public method picks the operation name and fills only the relevant
 * field of the additional data, built through one of the prepare methods. PDF conversion also
 * packages .indb book sources into a zip of the InDesign files beside them. Interactive PDFs are
 * produced under a ".inter.pdf" name and renamed to the requested name afterwards. A
 * ProcessorException from the remote call becomes InDesignServerConnectorException.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.zip.Zip64Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A client for InDesign remote service.
 */
class RemoteInDesignServiceClientImpl implements IInDesignService {

    /**
     * Shared by all calls; every conversion goes through its convertRemote.
     */
    private InDesignServerConnectionTO connectionTO;

    /**
     * Create client using given connection TO
     *
     * @param connectionTO to be used for connecting to remote server.
     */
    public RemoteInDesignServiceClientImpl(InDesignServerConnectionTO connectionTO) {
        this.connectionTO = connectionTO;
    }

    @Override
    public void convertIdmlToIndd(String sourceFilePath, String targetFilePath)
            throws InDesignServerConnectorException {

        // Serialises a default TO with no fields set, so the remote side still gets a JSON object.
        String additionalDataJson = prepareEmptyAdditionalDataJson();
        remoteConvert(sourceFilePath, targetFilePath, null, additionalDataJson, "idml-to-indd");
    }

    @Override
    public void convertInddToIdml(String sourceFilePath, String targetFilePath, String systemPreviewDirectoryPath)
            throws InDesignServerConnectorException {

        Path systemPreviewPath = Paths.get(systemPreviewDirectoryPath);
        // Only the last path element is sent, e.g. a preview directory /data/preview/abc travels
        // as "abc".
        String directoryName = systemPreviewPath.getFileName().toString();
        String additionalDataJson = prepareAdditionalDataJson(new InddToIdmlConversionOptionsTO(directoryName));
        remoteConvert(sourceFilePath, targetFilePath, null, additionalDataJson, "indd-to-idml");
    }

    @Override
    public void convertInDesignFileToPDF(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            String targetLanguageCode, boolean interactive) throws InDesignServerConnectorException {

        // Kept so the temporary interactive output can be renamed back after the remote call.
        String originalTargetPath = targetFilePath;
        try {
            if (interactive) {
                // The remote call writes to a name ending in ".inter.pdf", which the rename below
                // turns back into the requested name.
                targetFilePath = FileExtensionsUtils.replaceExtension(targetFilePath, ".inter.pdf");
            }
            // The suffix test is case-sensitive, so "book.INDB" is sent unpackaged.
            if (sourceFilePath.endsWith(".indb")) {
                // From here on, the remote side receives the zip archive instead of the book file.
                sourceFilePath = prepareSourcePackageForIndb(sourceFilePath);
            }
            String additionalDataJson = prepareAdditionalDataJson(targetLanguageCode);
            remoteConvert(sourceFilePath, targetFilePath, previewFilesZipPath, additionalDataJson,
                    "indesign-to-pdf");
            // The rename runs only after remoteConvert returns normally; on failure the temporary
            // name is never renamed.
            if (interactive) {
                File targetFile = new File(targetFilePath);
                if (!targetFile.renameTo(new File(originalTargetPath))) {
                    throw new InDesignServerConnectorException("Could not rename " + targetFile.getName()
                            + " to " + originalTargetPath);
                }
            }
        } catch (IOException e) {
            throw new InDesignServerConnectorException(
                    "Could not ZIP all idml/indd files necessary to create PDF book", e);
        }
    }

    @Override
    public void convertInDesignFileToHTML(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            String targetLanguageCode) throws InDesignServerConnectorException {
        String additionalDataJson = prepareAdditionalDataJson(targetLanguageCode);
        remoteConvert(sourceFilePath, targetFilePath, previewFilesZipPath, additionalDataJson,
                "indesign-to-html");
    }

    @Override
    public void convertInDesignFileToEpub(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            InDesignToEpubConversionOptionsTO options) throws InDesignServerConnectorException {

        String additionalDataJson = prepareAdditionalDataJson(options);
        remoteConvert(sourceFilePath, targetFilePath, previewFilesZipPath, additionalDataJson,
                "indesign-to-epub");
    }

    /**
     * operationType names the remote conversion, e.g. "indesign-to-epub"; a ProcessorException is
     * rethrown with both file names in the message.
     */
    private void remoteConvert(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            String additionalDataJson, String operationType) throws InDesignServerConnectorException {

        File sourceFile = new File(sourceFilePath);
        File targetFile = new File(targetFilePath);
        try {
            connectionTO.convertRemote(sourceFile, targetFile, previewFilesZipPath, additionalDataJson,
                    operationType);
        } catch (ProcessorException e) {
            throw new InDesignServerConnectorException(
                    "Could not remote convert " + sourceFile.getName() + " to " + targetFile.getName(), e);
        }
    }

    /**
     * Lists only the direct children of the book's directory that isInDesignFormat accepts, adds
     * the book file itself and zips them beside it, e.g. book.indb produces book.indb.zip; returns
     * the archive's absolute path.
     */
    private String prepareSourcePackageForIndb(String sourceFilePath) throws IOException {

        File sourceIndbFile = new File(sourceFilePath);
        File parentDirectory = sourceIndbFile.getParentFile();
        List<File> inDesignFiles;
        try (Stream<Path> paths = Files.list(parentDirectory.toPath())) {
            inDesignFiles = paths.filter(path -> {
                String filePath = path.toString();
                return FileExtensionsUtils.isInDesignFormat(filePath);
            })
                    .map(Path::toFile)
                    .collect(Collectors.toList());
        }
        inDesignFiles.add(sourceIndbFile);

        File archiveFile = new File(sourceFilePath + ".zip");
        Zip64Utils.zipFiles(inDesignFiles, archiveFile, false);
        String result = archiveFile.getAbsolutePath();
        return result;
    }

    private String prepareEmptyAdditionalDataJson() {
        InDesignAdditionalDataTO additionalData = new InDesignAdditionalDataTO();
        String additionalDataJson = JsonUtils.toGson(additionalData);
        return additionalDataJson;
    }

    /**
     * Used for PDF and HTML, where the language code is the only extra data.
     */
    private String prepareAdditionalDataJson(String targetLanguageCode) {
        InDesignAdditionalDataTO additionalData = new InDesignAdditionalDataTO();
        additionalData.setTargetLanguageCode(targetLanguageCode);
        String additionalDataJson = JsonUtils.toGson(additionalData);
        return additionalDataJson;
    }

    /**
     * The overload is chosen by the argument's static type; this one embeds the full EPUB options
     * object.
     */
    private String prepareAdditionalDataJson(InDesignToEpubConversionOptionsTO epubConversionOptions) {
        InDesignAdditionalDataTO additionalData = new InDesignAdditionalDataTO();
        additionalData.setEpubConversionOptions(epubConversionOptions);
        String additionalDataJson = JsonUtils.toGson(additionalData);
        return additionalDataJson;
    }

    /**
     * Carries only the preview directory name set up in convertInddToIdml.
     */
    private String prepareAdditionalDataJson(InddToIdmlConversionOptionsTO inddToIdmlConversionOptionsTO) {
        InDesignAdditionalDataTO additionalData = new InDesignAdditionalDataTO();
        additionalData.setInddToIdmlConversionOptions(inddToIdmlConversionOptionsTO);
        String additionalDataJson = JsonUtils.toGson(additionalData);
        return additionalDataJson;
    }
}
