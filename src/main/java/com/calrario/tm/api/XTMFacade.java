/*
 * Contract for a translation-memory back end in which every operation takes one specification
 * object and reports failure with the checked TmProcessingException. analyseFiles and
 * matchXliffFile return nothing, so their results have to leave through the spec, and
 * obtainMetrics returns a list of Metrics. According to the method documentation, obtainTargets
 * fills XLIFF targets from a .tm file such as the ones the first two methods generate. The
 * authoring pair exchanges DOM Documents.
 */
package com.calrario.tm.api;

import com.calrario.tm.api.specifications.AnalyseFilesSpecs;
import com.calrario.tm.api.specifications.AuthoringSpec;
import com.calrario.tm.api.specifications.InitializeDocumentSpec;
import com.calrario.tm.api.specifications.MatchXliffFileSpec;
import com.calrario.tm.api.specifications.ObtainMetricsSpec;
import com.calrario.tm.api.specifications.ObtainTargetsSpec;
import com.calrario.tm.api.xml.xliff.metrics.Metrics;

import java.util.List;

import org.w3c.dom.Document;

/**
 * TM back-end facade.<br>
 * Call tm implementation through tm api, example calls which should be implemented.
 * 
 */
public interface XTMFacade {
	/**
	 * Used to generate {@code .tm} file starting with {@code .xliff} formated files.
	 * 
	 * @param xtmFilesSpec
	 *            {@code .xliff} formated files properties and specifications list.
	 * @throws TmProcessingException
	 *             in case of {@code .tm} generation failure.
	 */
	void analyseFiles(AnalyseFilesSpecs xtmFilesSpec) throws TmProcessingException;

	/**
	 * Generation of a {@code .tm} file using {@code .xliff} source file and a collection of {@code .xliff} files.
	 * 
	 * @param xtmFileSpec
	 *            {@code .xliff} source file properties.
	 * @throws TmProcessingException
	 *             in case matching failed.
	 */
	void matchXliffFile(MatchXliffFileSpec xtmFileSpec) throws TmProcessingException;

	/**
	 * Obtain metrics for different {@code .xliff} file versions.
	 * 
	 * @param xtmMetricsSpec
	 *            {@code .xliff} collection to obtain metrics for.
	 * @return list of metrics results.
	 * @throws TmProcessingException
	 *             in case obtaining metrics failed.
	 */
	List<Metrics> obtainMetrics(ObtainMetricsSpec xtmMetricsSpec) throws TmProcessingException;

	/**
	 * Populate xliff file translation with targets from {@code .tm} file.
	 * 
	 * @param xliffFileSpec
	 *            {@code .xliff} file to be filed with targets.
	 * @throws TmProcessingException
	 *             in case of targets cannot be populated.
	 */
	void obtainTargets(ObtainTargetsSpec xliffFileSpec) throws TmProcessingException;

	/**
	 * Takes an AuthoringSpec and returns a DOM Document. Check-out uses the same spec type, so one
	 * spec class describes both directions.
	 */
	Document checkInForAuthoring(AuthoringSpec authorSpec) throws TmProcessingException;

	/**
	 * Counterpart of checkInForAuthoring with an identical signature; the implementation decides
	 * what the returned Document holds.
	 */
	Document checkOutForAuthoring(AuthoringSpec authorSpec) throws TmProcessingException;

	/**
	 * Returns a boolean rather than a Document, so the caller gets only a yes/no result. Any
	 * detail about a failure can reach the caller only through a thrown TmProcessingException.
	 */
	boolean initializeDocument(InitializeDocumentSpec initializeDocumenntSpec) throws TmProcessingException;
}
