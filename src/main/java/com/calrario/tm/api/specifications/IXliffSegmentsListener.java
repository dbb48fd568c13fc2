/*
 * Receives events from reading an XLIFF file one unit at a time: file start and end, unit start
 * and end, and the values read inside a unit, namely id, source, target, status, comments,
 * alternative translations, revisions and segment key. It also receives group separators and the
 * document status. Only fileStart declares a checked ProcessorException, so it is the one event
 * where an implementation can stop reading with a checked failure. getCurrentWorkflowStep is a
 * query the reader makes of the listener, not an event.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.process.ProcessorException;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public interface IXliffSegmentsListener {
	public void fileStart() throws ProcessorException;
	public void unitStart();
	public void unitIdRead(final String idString);
	public void unitSourceTextRead(final String sourceText);
	/**
	 * isModified comes with the target text, so the listener learns whether the target changed
	 * without comparing texts itself.
	 */
	public void unitTargetTextRead(final String targetText, final String targetLang, final String targetStateString, final boolean isModified);
	public void unitStatusRead(final String targetStateString, final String targetStateQualifierString, final String targetAgentNameString, final String targetModificationDateString, final String targetAgentEmailString);
	public void unitCommentRead(final Calendar commentDate, final String commentAgentName, final Calendar modificationDate, final String commentText, final String commentState);
	public void unitAltTransRead(final String origin, final String matchQuality, final String segmentSourceText, final String segmentTranslationText, final String matchTool, final String segmentSourceLang, final String segmentTranslationLang);
	public void unitEnd();
	public void groupSeparator();
	public void fileEnd();
	public String getCurrentWorkflowStep(); 
	/**
	 * A second source event that also carries extra source information as lists of values keyed by
	 * name.
	 */
	public void unitSourceTextReadWithAdditionalInfo(final String sourceText, final Map<String, List<String>> additionalSourceInfo);
	
	public void segmentKeyRead(String segmentKey);
	public void unitRevisionsRead(String revisionsAuthor, String revisionsDate, String revisionsText, String revisionsStatusMark, String revisionsType);
	
	/**
	 * The status arrives as a raw int. The interface gives no meaning to its values.
	 */
	public void xliffDocStatusRead(int status);
}
