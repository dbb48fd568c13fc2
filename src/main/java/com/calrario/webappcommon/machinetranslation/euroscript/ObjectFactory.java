/*
 * Gives JAXB a registry of no-argument factory methods, one per bound message and type class of
 * the translation service, so the binding layer and callers can create empty instances to fill.
 * Each method returns a fresh object with every field at its Java default, and nothing is shared
 * between calls.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.calrario.webappcommon.machinetranslation.euroscript package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.calrario.webappcommon.machinetranslation.euroscript
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Translate }
     * 
     */
    public Translate createTranslate() {
        // The constraint list stays null until getConstraint is first called. verbosity starts
        // null even though its element declares a default of 0.
        return new Translate();
    }

    /**
     * Create an instance of {@link LanguagePair }
     * 
     */
    public LanguagePair createLanguagePair() {
        return new LanguagePair();
    }

    /**
     * Create an instance of {@link TextSpan }
     * 
     */
    public TextSpan createTextSpan() {
        // si and ei are primitive ints and start at 0; every other field starts null.
        return new TextSpan();
    }

    /**
     * Create an instance of {@link TranslateResponse }
     * 
     */
    public TranslateResponse createTranslateResponse() {
        // The stok, ttok and tag lists start null and are created empty by their getters on first
        // access.
        return new TranslateResponse();
    }

    /**
     * Create an instance of {@link Capabilities }
     * 
     */
    public Capabilities createCapabilities() {
        return new Capabilities();
    }

    /**
     * Create an instance of {@link CapabilitiesResponse }
     * 
     */
    public CapabilitiesResponse createCapabilitiesResponse() {
        return new CapabilitiesResponse();
    }

    /**
     * Create an instance of {@link BatchTranslate }
     * 
     */
    public BatchTranslate createBatchTranslate() {
        return new BatchTranslate();
    }

    /**
     * Create an instance of {@link TranslationSegmentRequest }
     * 
     */
    public TranslationSegmentRequest createTranslationSegmentRequest() {
        // order, text, segmentID and documentID start null; the constraint list is created on
        // demand.
        return new TranslationSegmentRequest();
    }

    /**
     * Create an instance of {@link BatchTranslateResponse }
     * 
     */
    public BatchTranslateResponse createBatchTranslateResponse() {
        return new BatchTranslateResponse();
    }

    /**
     * Create an instance of {@link TranslationSegmentReply }
     * 
     */
    public TranslationSegmentReply createTranslationSegmentReply() {
        // Unlike TranslateResponse, this reply type also has a setTag method that can replace its
        // tag list.
        return new TranslationSegmentReply();
    }

}
