/*
 * Bundles the input files with the source and target languages. Target languages can optionally be
 * overridden per file URL, and getTargetLanguagesForFile picks between the per-file set and the
 * shared list.
 */
package com.calrario.tm.api.dto;

import com.google.common.collect.Lists;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups input XML files information in a Java bean.
 */
public class XmlInputFilesList {
    private List<InputFile> inputFiles;

    private List<String> targetLanguages;

    private String sourceLanguage;

    /**
     * May be null. When present, it maps a file URL to the languages used instead of
     * targetLanguages.
     */
    private final Map<URL, Set<String>> xmlUrlToTargetLanguagesMapping;

    public XmlInputFilesList(List<InputFile> inputFiles, String sourceLanguage, List<String> targetLanguages) {
        this(inputFiles, sourceLanguage, targetLanguages, null);
    }

    public XmlInputFilesList(List<InputFile> inputFiles, String sourceLanguage, List<String> targetLanguages,
            Map<URL, Set<String>> xmlUrlToTargetLanguagesMapping) {
        super();
        this.inputFiles = inputFiles;
        this.targetLanguages = targetLanguages;
        this.sourceLanguage = sourceLanguage;
        this.xmlUrlToTargetLanguagesMapping = xmlUrlToTargetLanguagesMapping;
    }

    public List<InputFile> getInputFiles() {
        return inputFiles;
    }

    public List<String> getTargetLanguages() {
        return targetLanguages;
    }

    /**
     * When the URL, the map and its entry are all non-null, returns a new list copied from the
     * file's set, in the set's iteration order. Otherwise it returns the shared list itself. For
     * example, with {a.xml→{fr}} and shared [de, es], a.xml gives [fr] and b.xml gives [de, es].
     */
    public List<String> getTargetLanguagesForFile(URL fileUrl) {
        List<String> targetLangs;
        if (fileUrl != null && xmlUrlToTargetLanguagesMapping != null
                && xmlUrlToTargetLanguagesMapping.get(fileUrl) != null) {
            targetLangs = Lists.newArrayList(xmlUrlToTargetLanguagesMapping.get(fileUrl));
        } else {
            targetLangs = targetLanguages;
        }

        return targetLangs;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public Map<URL, Set<String>> getXmlUrlToTargetLanguagesMapping() {
        return xmlUrlToTargetLanguagesMapping;
    }

}
