/*
 * Callbacks through which per-file analysis progress is reported: file start, an XLIFF document
 * ready and then decorated, success or failure per target language, TM document or file ready,
 * source-file finish, and a final finish. The interface itself enforces no order of calls.
 * AnalysisListenersWrapper forwards each of these calls to a list of implementations.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.exception.ErrorTO;
import com.calrario.tm.api.specifications.decorator.XliffDecoratorErrorsContainer;
import com.calrario.tm.api.xml.xliff.metrics.IMetrics;

import java.io.File;
import java.net.URL;

import org.w3c.dom.Document;

public interface IAnalysisListener {
	public void onFileStart(URL xmlFileURL);
	/**
	 * Implementations may name the first parameter differently, since only its position binds it.
	 * AnalysisListenersWrapper calls it xtmDocumentId.
	 */
	public void onXliffDocumentReady(String transformerId, URL xmlFileURL, String targetLanguageName, IMetrics metrics, Document xliffDocument);
	public void onXliffDocumentDecorated(String transformerId, URL xmlFileURL, String targetLanguageName, IMetrics metrics, Document xliffDocument);
    /**
     * Success carries the decoration errors container along with the metrics. Failure carries only
     * an ErrorTO, with no metrics.
     */
    public void onXliffFileSuccess(String transformerId, URL xmlFileURL, String targetLanguageName, IMetrics metrics, XliffDecoratorErrorsContainer xliffDecoratorErrors);
	public void onXliffFileFailure(URL xmlFileURL, String targetLanguageName, ErrorTO errorTO);
	public void onTMDocumentReady(URL xmlFile, Document tmDocument);
	public void onTMFileReady(URL xmlFile, File tmFile);
    public void onSourceFileFinish(URL xmlFileURL);
    public void onFinish();
}
