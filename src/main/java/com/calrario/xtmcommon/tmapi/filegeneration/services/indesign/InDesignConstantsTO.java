/*
 * Holds shared string keys naming the EPUB and INDD processing-info files, so writers and readers
 * use the same key.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

/**
 * This class has one sole purpose: to have all related string constants in one place.
 *
 */
public class InDesignConstantsTO {
    public static final String EPUB_PROCESSING_INFO_FILE_KEY = "epub-processing-info-file";
    public static final String INDD_PROCESSING_INFO_FILE_KEY = "indd-processing-info-file";
}
