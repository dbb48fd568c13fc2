/*
 * Defines a machine-translation step over a DOM document. init takes the document and language,
 * prepare sets up the environment, canPerformTranslation reports whether the inputs allow
 * translation, performTranslation runs it, and obtainDocument returns the result. getFinalError
 * exposes any error collected along the way. The interface states no call order, so
 * implementations decide what happens when methods are called out of sequence.
 */
package com.calrario.tm.api.specifications;

import com.calrario.tm.api.specifications.decorator.XliffDecoratorError;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

import org.w3c.dom.Document;

/**
 * Extending AutoCloseable lets implementations be used in try-with-resources, and close() may
 * throw a checked Exception that callers must handle. getFinalError is the only method here that
 * declares no MachineTranslationException.
 */
public interface IAnalysisMachineTranslation extends AutoCloseable {
    /**
     * Preparation environment for machine translation
     * 
     * @throws MachineTranslationException
     */
    public void prepare() throws MachineTranslationException;

    /**
     * Method perform machine translation
     * 
     * @throws MachineTranslationException
     */
    public void performTranslation() throws MachineTranslationException;

    /**
     * Method return translated document
     * 
     * @return translated document
     * @throws MachineTranslationException
     */
    public Document obtainDocument() throws MachineTranslationException;

    /**
     * Method return information can we perform machine translation for our input
     * parameters
     * 
     * @return true if machine translation can be performed, otherwise false
     * @throws MachineTranslationException
     */
    public boolean canPerformTranslation() throws MachineTranslationException;

    /**
     * Method sets source and language for machine translated document
     * 
     * @param document
     * @param lang
     * @throws MachineTranslationException
     */
    public void init(Document document, String lang) throws MachineTranslationException;

    /**
     * If exists errors appear while machine translation
     * 
     * @return errors from machine translation
     */
    public XliffDecoratorError getFinalError();
}
