/*
 * Converts InDesign documents by running a JSX script through InDesignCommandLineRunner against a
 * server picked per call by InDesignServerLoadBalancer. Each public conversion builds a map of
 * extra script arguments. The PDF, HTML and EPUB methods first rework IDML files beside the source
 * using an unzipped preview-files archive: fonts are copied and image paths are rewritten to
 * remote paths. Every call then goes through convertFileToFormat, which hands the paths from
 * SourceTargetFileNameEncoder to prepareArrayForProcessingAndInvokeJS; that method checks the
 * files, maps local paths to remote ones via pathMapper and assembles the command line. Script
 * failures surface as InDesignServerConnectorException, while preprocessing failures are only
 * logged, so conversion still goes ahead.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.zip.ZipUtils;
import com.calrario.xtmcommon.tmapi.filegeneration.IdmlImagePathReplacer;
import com.calrario.xtmcommon.tmapi.filegeneration.LocalToRemotePathMapper;
import com.calrario.xtmcommon.tmapi.filegeneration.services.SourceTargetFileNameEncoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

class LocalInDesignServiceClientImpl implements IInDesignService {

    private static final XTMLogger logger = new XTMLogger(LocalInDesignServiceClientImpl.class);

    private static final int CONNECTION_TIMEOUT = 3600000;
    private static final long TIME_BETWEEN_ERRORS_MILIS = 5000L;
    /**
     * Sent as the value after the "-repeat" switch, so every script invocation carries "-repeat
     * 5".
     */
    private static final int REPETITIONS_AFTER_ERROR = 5;
    /**
     * The preview zip is unpacked into a sibling directory of this name, e.g. a zip in /data/job
     * unpacks into /data/job/preview-files.
     */
    private static final String PREVIEW_FILES_DIRECTORY = "preview-files";

    /**
     * The whole host string from the connection TO is handed to the load balancer on every
     * conversion, which returns the single server used for that call.
     */
    private final String servers;
    /**
     * Checked for existence before every conversion and passed on the command line right after the
     * repeat count.
     */
    private final String jsxFilePath;

    private final LocalToRemotePathMapper pathMapper;
    private final InDesignCommandLineRunner inDesignRunner;
    private final IndesignPreviewFontsHandler indesignPreviewFontsHandler;

    /**
     * toString yields the value placed in the "targetFormat=" argument, e.g. INTERACTIVE_PDF
     * becomes "targetFormat=interactivePdf".
     */
    private enum TargetFormatEnum {
        INDD("indd"),
        IDML("idml"),
        PDF("pdf"),
        INTERACTIVE_PDF("interactivePdf"),
        HTML("html"),
        EPUB("epub");

        private final String formatTarget;

        TargetFormatEnum(String formatTarget) {
            this.formatTarget = formatTarget;
        }

        @Override
        public String toString() {
            return formatTarget;
        }
    }

    // -----------------------------------------------------------------------------------
    // ---- INITIALIZATION
    // -----------------------------------------------------------------------------------

    LocalInDesignServiceClientImpl(InDesignServerConnectionTO inDesignServerConnectionTO,
            LocalToRemotePathMapper pathMapper) {

        super();
        servers = inDesignServerConnectionTO.getHost();
        jsxFilePath = inDesignServerConnectionTO.getScriptPath();
        this.pathMapper = pathMapper;

        // One runner is built per client and reused by every conversion made through it.
        inDesignRunner = new InDesignCommandLineRunner(CONNECTION_TIMEOUT, TIME_BETWEEN_ERRORS_MILIS);
        indesignPreviewFontsHandler = new IndesignPreviewFontsHandler();
    }

    // -----------------------------------------------------------------------------------
    // ---- PUBLIC METHODS
    // -----------------------------------------------------------------------------------

    @Override
    public void convertIdmlToIndd(String sourceFilePath, String targetFilePath)
            throws InDesignServerConnectorException {

        // Left empty, so the script gets only src, tgt and targetFormat.
        Map<String, String> additionalScriptArgs = new HashMap<>();
        convertFileToFormat(sourceFilePath, targetFilePath, TargetFormatEnum.INDD, additionalScriptArgs);
    }

    @Override
    public void convertInddToIdml(String sourceFilePath, String targetFilePath, String systemPreviewDirectoryPath)
            throws InDesignServerConnectorException {

        Map<String, String> additionalScriptArgs = new HashMap<>();
        // The script runs on the server, so it needs the server's view of the preview directory;
        // it is sent as "systemPreviewDirectoryPath=<remote path>".
        String remoteSystemPreviewDirectoryPath = mapLocalPathToRemotePath(systemPreviewDirectoryPath);
        additionalScriptArgs.put("systemPreviewDirectoryPath", remoteSystemPreviewDirectoryPath);
        convertFileToFormat(sourceFilePath, targetFilePath, TargetFormatEnum.IDML, additionalScriptArgs);
    }

    @Override
    public void convertInDesignFileToPDF(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            String targetLanguageCode, boolean interactive) throws InDesignServerConnectorException {

        Map<String, String> additionalScriptArgs = new HashMap<>();
        TargetFormatEnum targetFormat = interactive ? TargetFormatEnum.INTERACTIVE_PDF : TargetFormatEnum.PDF;
        // Must run before the conversion because it edits the IDML files in the source's directory
        // in place, so the script sees the rewritten image paths.
        preprocessIdmlUsingPreviewFiles(sourceFilePath, previewFilesZipPath, targetLanguageCode);
        convertFileToFormat(sourceFilePath, targetFilePath, targetFormat, additionalScriptArgs);
    }

    @Override
    public void convertInDesignFileToHTML(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            String targetLanguageCode) throws InDesignServerConnectorException {

        Map<String, String> additionalScriptArgs = new HashMap<>();
        preprocessIdmlUsingPreviewFiles(sourceFilePath, previewFilesZipPath, targetLanguageCode);
        convertFileToFormat(sourceFilePath, targetFilePath, TargetFormatEnum.HTML, additionalScriptArgs);
    }

    @Override
    public void convertInDesignFileToEpub(String sourceFilePath, String targetFilePath, String previewFilesZipPath,
            InDesignToEpubConversionOptionsTO options) throws InDesignServerConnectorException {

        Map<String, String> additionalScriptArgs = new HashMap<>();

        // A null page number or unit id is left out of the arguments entirely rather than sent as
        // the text "null".
        Integer pageNumber = options.getPageNumber();
        addArgIfNotNull(additionalScriptArgs, "pageNumber", pageNumber);

        Integer unitId = options.getUnitId();
        addArgIfNotNull(additionalScriptArgs, "unitId", unitId);

        // The document language also serves as the target language when image paths are taken from
        // the preview files.
        String languageCode = options.getDocumentLanguage();
        preprocessIdmlUsingPreviewFiles(sourceFilePath, previewFilesZipPath, languageCode);

        convertFileToFormat(sourceFilePath, targetFilePath, TargetFormatEnum.EPUB, additionalScriptArgs);
    }

    // -----------------------------------------------------------------------------------
    // ---- PRIVATE METHODS
    // -----------------------------------------------------------------------------------

    private void addArgIfNotNull(Map<String, String> additionalScriptArgs, String argumentName, Integer argumentValue) {

        if (argumentValue != null) {
            additionalScriptArgs.put(argumentName, argumentValue.toString());
        }
    }

    /**
     * Returns true only for an existing regular path; a directory yields false, so conversion
     * refuses it.
     */
    private boolean doesFileExist(String sourceFilePath) {

        boolean fileExists = false;
        File sourceFile = new File(sourceFilePath);
        if (sourceFile.exists() && !sourceFile.isDirectory()) {
            fileExists = true;
        }
        return fileExists;
    }

    private void convertFileToFormat(String sourceFilePath, String targetFilePath, TargetFormatEnum targetFormat,
            Map<String, String> additionalScriptArgs) throws InDesignServerConnectorException {

        // The lambda receives paths from the encoder rather than the original ones, and those are
        // the paths that get checked, mapped and sent to the script.
        SourceTargetFileNameEncoder encoder = new SourceTargetFileNameEncoder(sourceFilePath, targetFilePath);

        try {
            encoder.invokeWithHashedNames((sourcePath, targetPath) -> {
                prepareArrayForProcessingAndInvokeJS(sourcePath, targetPath,
                        targetFormat, additionalScriptArgs);
            });
        } catch (Exception e) {
            throw new InDesignServerConnectorException("Conversion using InDesign Server failed", e);
        }
    }

    private void prepareArrayForProcessingAndInvokeJS(String sourceFilePath, String targetFilePath,
            TargetFormatEnum targetFormat, Map<String, String> additionalScriptArgs) {

        if (!doesFileExist(sourceFilePath)) {
            throw new RuntimeException("Cannot convert - source file hasn't been found.");
        }

        if (!doesFileExist(jsxFilePath)) {
            throw new RuntimeException("Cannot convert - jsx file hasn't been found.");
        }

        String mappedHashedSourcePath = mapLocalPathToRemotePath(sourceFilePath);
        String mappedHashedTargetPath = mapLocalPathToRemotePath(targetFilePath);

        // The server is chosen per conversion, not at construction, so successive calls may go to
        // different hosts.
        InDesignServerLoadBalancer inDesignServerLoadBalancer = InDesignServerLoadBalancer.getInstance();
        String server = inDesignServerLoadBalancer.getServerToUse(servers);

        // Order: -host, server, -repeat, 5, script path, then key=value pairs. For an EPUB with
        // page 1 the tail is "targetFormat=epub", "pageNumber=1"; extra pairs follow HashMap
        // iteration order.
        ArrayList<String> argumentsAsList = new ArrayList<>();
        argumentsAsList.add("-host");
        argumentsAsList.add(server);
        argumentsAsList.add("-repeat");
        argumentsAsList.add(String.valueOf(REPETITIONS_AFTER_ERROR));
        argumentsAsList.add(jsxFilePath);
        argumentsAsList.add("src=" + mappedHashedSourcePath);
        argumentsAsList.add("tgt=" + mappedHashedTargetPath);
        argumentsAsList.add("targetFormat=" + targetFormat.toString());

        for (Map.Entry<String, String> additionalScriptArgsEntry : additionalScriptArgs.entrySet()) {
            String scriptArgument = additionalScriptArgsEntry.getKey() + "=" + additionalScriptArgsEntry.getValue();
            argumentsAsList.add(scriptArgument);
        }
        String[] toInDesignArray = argumentsAsList.toArray(new String[argumentsAsList.size()]);

        try {
            inDesignRunner.executeJsScript(toInDesignArray);
        } catch (InDesignServerConnectorException e) {
            // Rethrown unchecked so it can leave the lambda; convertFileToFormat wraps it again in
            // a checked exception.
            throw new RuntimeException("Could not execute JS script", e);
        }
    }

    private String mapLocalPathToRemotePath(String filePath) {
        return pathMapper.mapLocalPathToRemotePath(filePath);
    }

    private void preprocessIdmlUsingPreviewFiles(String sourceFilePath, String previewFilesZipPath,
            String targetLanguageCode) {
        // With a null path or a missing zip, preprocessing is skipped silently and the files are
        // converted unchanged.
        Path previewFilesZip = (previewFilesZipPath != null ? Paths.get(previewFilesZipPath) : null);
        if (previewFilesZip != null && previewFilesZip.toFile().exists()) {
            Path previewFilesDirectory = previewFilesZip.getParent().resolve(PREVIEW_FILES_DIRECTORY);
            try (InputStream zipInputStream = Files.newInputStream(previewFilesZip)) {
                ZipUtils.unzipFile(zipInputStream, previewFilesDirectory.toFile(), true);
            } catch (IOException e) {
                logger.error(ExceptionUtil
                        .getShortStackTrace("Could not unzip preview files for processing: " + sourceFilePath, e));
                // Nulling the directory marks the unzip failure so the rewriting step below is
                // skipped.
                previewFilesDirectory = null;
            }

            // Also skipped when unzipping did not create the directory.
            if (previewFilesDirectory != null && previewFilesDirectory.toFile().exists()) {
                // Every IDML file under the source's parent directory is processed, not only the
                // source file itself.
                Path idmlFilesDirectory = Paths.get(sourceFilePath).getParent();
                preprocessIdmlFilesUsingPreviewFiles(idmlFilesDirectory, previewFilesDirectory, targetLanguageCode);
            }
        }
    }

    private void preprocessIdmlFilesUsingPreviewFiles(Path idmlFilesDirectory, Path previewFilesDirectory,
            String targetLanguageCode) {
        // Files.walk descends recursively, and the try-with-resources closes the stream and its
        // directory handles.
        try (Stream<Path> walker = Files.walk(idmlFilesDirectory)) {
            File previewFilesDirectoryAsFile = previewFilesDirectory.toFile();
            walker.forEach(file -> {
                // The extension test ignores case, so "Book.IDML" qualifies as well.
                if (file.toFile().isFile()
                        && file.getFileName().toString().toLowerCase().endsWith(".idml")) {
                    File idmlFile = file.toFile();
                    indesignPreviewFontsHandler.copyFontsFromPreviewDirectory(idmlFile, previewFilesDirectory, null, null);

                    String previewFilesDirectoryAbsolutePath = previewFilesDirectory.toAbsolutePath().toString();
                    // Image links written into the IDML must point at the server's view of the
                    // preview directory, hence the mapped path.
                    String remotePreviewFilesDirectory = mapLocalPathToRemotePath(previewFilesDirectoryAbsolutePath);

                    // The replacer is given the remote path to write into the file and the local
                    // directory as a File.
                    IdmlImagePathReplacer imagePathReplacer = new IdmlImagePathReplacer(remotePreviewFilesDirectory,
                            previewFilesDirectoryAsFile, targetLanguageCode, null);
                    imagePathReplacer.replaceImagePaths(file.toAbsolutePath().toString());
                }
            });
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace("Preprocessing idml files using preview files failed", e));
        }
    }

    /**
     * Manual timing run: converts one IDML file to EPUB through InDesignServerConnector with
     * language de_DE, page 1 and no preview zip, then prints the elapsed milliseconds.
     */
    public static void main(String[] args) throws InDesignServerConnectorException {
        String url = "http://203.0.113.10:6000";
        String jsxFile = "C:/trunk/calrario-common/xtmresources/indesign-server/inDesignConnectorScript.jsx";
        String sourceDirectory = "C:\\tomcat\\xtm\\data\\23\\17333\\SourceFiles";
        String idmlFilePath = sourceDirectory + "/document-with-links.idml";
        String epubFilePath = sourceDirectory + "/document-with-links.epub";

        InDesignServerConnectionTO inDesignServerConnectionTO = new InDesignServerConnectionTO(url, jsxFile, "C:/tomcat/xtm/data", "E:/");
        long start, end;
        start = System.currentTimeMillis();
        InDesignServerConnector connector = new InDesignServerConnector(inDesignServerConnectionTO);
        InDesignToEpubConversionOptionsTO options = new InDesignToEpubConversionOptionsTO();
        options.setDocumentLanguage("de_DE");
        options.setPageNumber(1);
        connector.convertInDesignFileToEpub(idmlFilePath, epubFilePath, null, options);
        end = System.currentTimeMillis();
        System.out.println("" + (end - start) + "ms");
    }

}
