/*
 * Holds the input XLIFF URLs, one source language and the target languages used when analysing
 * files. It has no setters and returns each list as it is stored.
 */
package com.calrario.tm.api.dto;

import java.net.URL;
import java.util.List;

/**
 * Data structure used by the TM client. It presents a list of input XLIFF files, source language and a list of
 * target languages. Its used in the analyze files scenario.
 * 
 */
public class InputFilesList {

	/** the input files **/
    private List<URL> inputFiles;
    /** 
     * The list of target languages into which the xliff file is to be translated.
     */
    private List<String> targetLanguages;
    /** The source language for the xliff files **/
    private String sourceLanguage;

    /**
     * The arguments come in the order files, source, targets, which differs from the getter order.
     * The lists are stored by reference and are not checked for null or emptiness.
     */
    public InputFilesList(List<URL> inputFiles, String sourceLanguage, List<String> targetLanguages) {
        this.inputFiles = inputFiles;
        this.targetLanguages = targetLanguages;
        this.sourceLanguage = sourceLanguage;
    }

    public List<URL> getInputFiles() {
        return inputFiles;
    }

    public List<String> getTargetLanguages() {
        return targetLanguages;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

}
