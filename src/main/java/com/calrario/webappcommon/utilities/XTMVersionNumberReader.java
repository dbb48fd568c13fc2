/*
 * Finds version_number.txt in the application's folder under the configured WWW root and returns
 * either its first line or all its lines, trimmed. Both public methods share obtainVersion, and
 * every failure ends as an empty string instead of an exception.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.XTMRegistry;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

/**
 * This class reads the version number file from the application's WWW root directory.
 */
public class XTMVersionNumberReader {

    private static final XTMLogger logger = new XTMLogger(XTMVersionNumberReader.class);

    public static final String VERSION_NUMBER_FILE_NAME = "version_number.txt";

    /**
     * Creates a new instance of this reader.
     */
    public static XTMVersionNumberReader create() {
        return new XTMVersionNumberReader();
    }

    /**
     * Private, so instances come only from create().
     */
    private XTMVersionNumberReader() {
    }

    /**
     * Reads all lines of the version number file, trimmed and joined with spaces.
     * 
     * @return The full release version number or empty string in case of exception.
     */
    public String obtainVersionFull() {
        return obtainVersion(false);
    }

    /**
     * Reads only the first line of the version number file, trimmed.
     * 
     * @return The short release version number or empty string in case of exception.
     */
    public String obtainVersionShort() {
        return obtainVersion(true);
    }

    private String obtainVersion(final boolean obtainShort) {
        String versionNumber = "";

        List<String> lines = null;

        try {
            // The path is the WWW root, then the application name, then the file name, joined with
            // the platform separator.
            final String pathToVersionFile =
                            BaseXTMRegistryHelpers.getCommonContextHelper().getWWWRootDirectory() + File.separator
                                            + XTMRegistry.getApplicationName() + File.separator + VERSION_NUMBER_FILE_NAME;

            lines = FileUtils.readLines(new File(pathToVersionFile));
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot read version number file", e));
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot read common conf file", e));
        }

        // Example: the lines "1.2 " and " build 7" give "1.2 build 7" in full form and "1.2" in
        // short form. A file with no lines gives an empty string.
        if (ArrayUtils.isNotEmpty(lines)) {
            versionNumber = obtainShort ? lines.get(0).trim() : lines.stream().map(String::trim)
                            .collect(Collectors.joining(" "));
        }

        return versionNumber;
    }
}
