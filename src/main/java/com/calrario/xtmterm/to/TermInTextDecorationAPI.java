/*
 * Decoration request that adds source and target languages and concept and term custom-field lists
 * to the inherited TermDecorationAPI settings. It can be built with both languages or empty and
 * then filled through setters. Its toString also reports the inherited fields.
 */
package com.calrario.xtmterm.to;

import com.calrario.xtmcommon.customfields.CustomFieldTO;

import java.util.List;

public class TermInTextDecorationAPI extends TermDecorationAPI {

    /**
     * Protected, unlike the custom-field lists, so subclasses can read and set the languages
     * directly.
     */
    protected String sourceLanguage;
    protected String targetLanguage;

    private List<CustomFieldTO> conceptCustomFields;
    private List<CustomFieldTO> termCustomFields;


    /**
     * Leaves both custom-field lists null until their setters are called.
     */
    public TermInTextDecorationAPI(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    /**
     * Needed for setter-based population. Every field starts null here.
     */
    public TermInTextDecorationAPI() {

    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    /**
     * Combines this class's fields with inherited ones such as textContent, customer and
     * useApprovedTermsOnly, so changes to the parent's fields may need to be mirrored here.
     */
    public String toString() {
        return "TermInTextDecorationAPI [sourceLanguage=" + sourceLanguage + ", targetLanguage=" + targetLanguage
                + ", textContent=" + textContent + ", customer=" + customer + ", additionalCustomers=" + additionalCustomers
                + ", writeExtraTermInfo=" + writeExtraTermInfo + ", useTerminologyStemming=" + useTerminologyStemming
                + ", shouldDecorateIceLeverege=" + shouldDecorateIceLeverege
                + ", decorateTermsWithoutTranslations=" + decorateTermsWithoutTranslations
                + ", useApprovedTermsOnly=" + useApprovedTermsOnly
                + ", conceptCustomFields=" + conceptCustomFields
                + ", termCustomFields=" + termCustomFields + "]";
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CustomFieldTO> getConceptCustomFields() {
        return conceptCustomFields;
    }

    public void setConceptCustomFields(List<CustomFieldTO> conceptCustomFields) {
        this.conceptCustomFields = conceptCustomFields;
    }

    public List<CustomFieldTO> getTermCustomFields() {
        return termCustomFields;
    }

    public void setTermCustomFields(List<CustomFieldTO> termCustomFields) {
        this.termCustomFields = termCustomFields;
    }

}
