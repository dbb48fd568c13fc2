/*
 * Pairs a source language with a target language as one XML-bound value. The element order is
 * source first, then target. The class has only setters and getters, with no checks between the
 * two languages.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import com.calrario.common.locale.LocaleIANACodes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Language combination
 * 
 */
@XmlType(propOrder = { "sourceLanguage", "targetLanguage" })
public class XTMLanguageCombinationAPI implements Serializable {

    /** Source language. */
    private LocaleIANACodes.LANGUAGE_CODE sourceLanguage;

    /** Target language. */
    private LocaleIANACodes.LANGUAGE_CODE targetLanguage;

    public XTMLanguageCombinationAPI() {
    }

    public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage() {
        return sourceLanguage;
    }

    // Accepts any code, including null, and keeps it unchanged until the next call.
    public void setSourceLanguage(LocaleIANACodes.LANGUAGE_CODE sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @Override
    public String toString() {
        // String concatenation renders a null language as "null", so an incomplete pair still
        // prints safely.
        return "XTMLanguageCombinationAPI [sourceLanguage=" + sourceLanguage + ", targetLanguage=" + targetLanguage
                + "]";
    }
}
