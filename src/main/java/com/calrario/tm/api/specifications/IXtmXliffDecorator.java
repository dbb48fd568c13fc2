/*
 * Decorates an XLIFF DOM document for a target language. The input file URL is passed along with
 * the document. Errors met during decoration are collected in an XliffDecoratorErrorsContainer,
 * which is read afterwards. decorateXliff can also abort with
 * MachineTranslationAnalysisTerminatingException, which is separate from the ordinary
 * XliffDecoratorException.
 */
package com.calrario.tm.api.specifications;

import com.calrario.tm.api.XliffDecoratorException;
import com.calrario.tm.api.specifications.decorator.XliffDecoratorErrorsContainer;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationAnalysisTerminatingException;

import java.net.URL;

import org.w3c.dom.Document;

public interface IXtmXliffDecorator {
    /**
     * Method call xliff decorator process
     * 
     * @param xliffDocument
     *            - xliff document that will be processed for decoration
     * @param targetLang
     *            - target language
     * @param inputFileUrl
     *            - URL of input file from parsing process
     * @return the decorated xliff document
     * @throws XliffDecoratorException
     * @throws MachineTranslationAnalysisTerminatingException
     */
    public Document decorateXliff(
            final Document xliffDocument, final String targetLang, final URL inputFileUrl) throws
            XliffDecoratorException,
            MachineTranslationAnalysisTerminatingException;

    /**
     * Returns the same container type that IAnalysisListener.onXliffFileSuccess accepts, so errors
     * from decoration can be handed on to analysis listeners.
     */
    public XliffDecoratorErrorsContainer getEncounteredErrorsContainer();
}
