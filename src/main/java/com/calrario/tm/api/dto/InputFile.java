/*
 * Bundles an XLIFF file's URL with a related File and a map of string paths. It has no setters,
 * but the map is handed out as it is stored.
 */
package com.calrario.tm.api.dto;

import com.google.common.collect.Maps;

import java.io.File;
import java.net.URL;
import java.util.Map;

/**
 * Aggregation structure for providing additional data about
 * the XLIFF file. As such its top level class.
 * 
 */
public class InputFile {
    private URL xmlInputFileURL;
    private File sourceFile;
    private Map<String, String> xliffPaths;

    public InputFile(URL xmlInputFileURL, File sourceFile) {
        // The two-argument form starts with an empty mutable HashMap, so getXliffPaths never
        // returns null for objects built this way.
        this(xmlInputFileURL, sourceFile, Maps.newHashMap());    
    }


    public InputFile(URL xmlInputFileURL, File sourceFile, Map<String, String> xliffPaths) {
        this.xmlInputFileURL = xmlInputFileURL;
        this.sourceFile = sourceFile;
        // The given map is kept by reference, so the caller's later changes show through
        // getXliffPaths, and a null argument stays null.
        this.xliffPaths = xliffPaths;
    }

    public URL getXmlInputFileURL() {
        return xmlInputFileURL;
    }

    public File getSourceFile() {
        return sourceFile;
    }

    public Map<String, String> getXliffPaths() { return xliffPaths; }
}
