/*
 * Gives out UTF-8 Writers for XLIFF files registered by input file and target language. get first
 * makes sure the parent directory exists, then opens the file. If opening fails, it waits briefly
 * and tries once more. Directory and first-open failures are only logged; just a second open
 * failure reaches the caller, wrapped in TmProcessingException.
 */
package com.calrario.tm.api.dto;

import com.calrario.common.XTMLogger;
import com.calrario.common.thread.ThreadUtils;
import com.calrario.tm.api.TmProcessingException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides a working Writer specialized for XLIFF exports.
 */
public class XliffFileWriter implements XtmWriterFactory<URLStringKey> {
    private static XTMLogger logger = new XTMLogger(XliffFileWriter.class);

    private Map<URLStringKey, File> files = new HashMap<URLStringKey, File>();

    @Override
    public Writer get(URLStringKey key) throws TmProcessingException {
        try {
            File xliffFile = files.get(key);

            makeSureXlifFileHasParentCreated(xliffFile);
            FileOutputStream fos = createFileOutputStream(xliffFile);

            logger.info("**T** getting the writer for " + xliffFile);
            return new OutputStreamWriter(fos, "UTF-8");
        } catch (FileNotFoundException e) {
            throw new TmProcessingException("Could not open the output stream.", e);
        } catch (UnsupportedEncodingException e) {
            throw new TmProcessingException("The UTF-8 encoding is not supported.", e);
        }
    }

    /**
     * mkdirs returns false both on failure and when the directory already exists, so the exists
     * check separates the two cases. On a real failure it creates the grandparent, then tries
     * mkdirs and mkdir on the parent. The results are only logged, never thrown.
     */
    private void makeSureXlifFileHasParentCreated(File xliffFile) {
        File parentFile = xliffFile.getParentFile();
        File parentFile2 = parentFile.getParentFile();
        boolean mkdirs = parentFile.mkdirs();
        if (!mkdirs && !parentFile.exists()) {
            logger.error("Cannot prepare the path to the file " + xliffFile + " parent " + parentFile.exists()
                    + " parent2: " + parentFile2.exists());
            parentFile2.mkdirs();
            boolean mkdirs2 = parentFile.mkdirs();
            boolean mkdir = parentFile.mkdir();
            if (!mkdir || !mkdirs2) {
                logger.error("Cannot prepare the path to the file again " + xliffFile + " mkdir " + mkdir
                        + " mkdirs2: " + mkdirs2);
            }
        }
    }

    /**
     * Only one retry: after the first FileNotFoundException it waits 50 ms, sets up the
     * directories again and reopens the file. A second failure propagates to get.
     */
    private FileOutputStream createFileOutputStream(File xliffFile) throws FileNotFoundException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(xliffFile);
        } catch (FileNotFoundException e) {
            logger.errorFull("Cannot create output stream for xliff, let's try again in 50ms: " + xliffFile, e);
            ThreadUtils.sleepSilently(50L);
            makeSureXlifFileHasParentCreated(xliffFile);
            fos = new FileOutputStream(xliffFile);
        }
        return fos;
    }

    public void addMapping(URLStringKey key, File file) {
        files.put(key, file);
    }
}
