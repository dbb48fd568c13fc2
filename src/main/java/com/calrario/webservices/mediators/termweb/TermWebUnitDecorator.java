/*
 * Decorates a segment with terminology in four steps. XLIFF markup is stripped, and the plain text
 * is sent to TermWebConnector.segmentSearch. Each mrk tag in the returned text becomes a numbered
 * TermDTO, and the tag itself is rewritten by a chain of attribute processors. The original markup
 * is then reinserted through TermWebUnitTagsProcessor. The connector logs in at construction and
 * out in close, and initialize must run before decorate.
 */
package com.calrario.webservices.mediators.termweb;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.tm2.document.processing.IUnitTerminologyDecorator;
import com.calrario.tm2.document.processing.TerminologyDecoratorException;
import com.calrario.webservices.mediators.termweb.connector.TermWebConnector;
import com.calrario.webservices.mediators.termweb.mrk.IMrkAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermAbbreviationAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermAnyAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermConceptIdAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermContextAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermDefinitionAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermDeprecatedAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermDomainAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermIdAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermModifiedByAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermModifiedDateAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermReferenceAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermRemarksAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermSourceConceptIdAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermSourceTermAttributeProcessor;
import com.calrario.webservices.mediators.termweb.mrk.MrkTermTgtAttributeProcessor;
import com.calrario.xtmterm.to.TermAdditionalInfo;
import com.calrario.xtmterm.to.TermDTO;
import com.calrario.xtmterm.to.TermDecorationRequestOverwritingTO;
import com.calrario.xtmterm.to.TermDecorationTO;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class TermWebUnitDecorator implements IUnitTerminologyDecorator {

	private static final XTMLogger logger = new XTMLogger(TermWebUnitDecorator.class);

	/**
	 * Group 1 is an mrk opening tag and group 2 the run of self-closing mrk tags right after it.
	 * Group 3 holds only the last of those, so it is unused. Group 4 is the text up to the next
	 * '<', taken as source text: for "<mrk a><mrk b/>disk</mrk>" it is "disk".
	 */
	private static final Pattern MAIN_MRK_PATTERN = Pattern.compile("(<mrk [^>]*>)((<mrk [^>]*/>)*)([^<]*)");

	private static final Pattern SINGLE_MRK_PATTERN = Pattern.compile("<mrk[^>]*>");
	private static final int MAIN_MRK_GROUP = 1;
	private static final int NESTED_MRKS_GROUP = 2;
	private static final int SOURCE_GROUP = 4;

	/**
	 * fillTerm applies these in list order, and a processor that rewrites the tag hands its output
	 * to the ones after it.
	 */
	private static final List<IMrkAttributeProcessor> ATTRIBUTE_PROCESSORS = new LinkedList<IMrkAttributeProcessor>();
	static {
		ATTRIBUTE_PROCESSORS.add(new MrkTermIdAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermTgtAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermDomainAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermDefinitionAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermContextAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermReferenceAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermRemarksAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermModifiedByAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermModifiedDateAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermAbbreviationAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermDeprecatedAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermSourceConceptIdAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermConceptIdAttributeProcessor());
		ATTRIBUTE_PROCESSORS.add(new MrkTermSourceTermAttributeProcessor());

		// The catch-all processor goes last and receives, as names to ignore, the attributes whose
		// processors report shouldBeExcluded, plus mtype and term-id.
		List<String> attributesToIgnore = ATTRIBUTE_PROCESSORS.stream()
				.filter(m -> m.shouldBeExcluded()).map(m -> m.getAttributeName()).collect(Collectors.toList());
		attributesToIgnore.add("mtype");
		attributesToIgnore.add("term-id");
		ATTRIBUTE_PROCESSORS.add(new MrkTermAnyAttributeProcessor(attributesToIgnore));
	}

	private TermWebConnector termWebConnector;
	private String sourceLanguage;
	private String targetLanguage;

	public TermWebUnitDecorator(TermWebConnector termWebConnector) {
		this.termWebConnector = termWebConnector;
		// A login failure is only logged, so construction never fails on it.
		try {
			termWebConnector.loginWithApiKey();
		} catch (TermWebException e) {
			logger.error(ExceptionUtil.getStackTrace("Could not login to TermWeb.", e));
		}
	}

	@Override
	public void suspend() {
		// No operation
	}

	@Override
	public void restore() {
		// No operation
	}

	@Override
	public void initialize(String sourceLanguage, String targetLanguage) {
		// Both codes are set once and reused by every decorate call; decorating before initialize
		// leaves them null.
		this.sourceLanguage = LocaleUtils.getLanguageCode(sourceLanguage);
		this.targetLanguage = LocaleUtils.getLanguageCode(targetLanguage);
	}

	@Override
	public TermDecorationTO decorate(String segment) {
		// This fallback, the unchanged segment with an empty term map, is returned when the search
		// yields null or throws TermWebException.
		TermDecorationTO decoration = new TermDecorationTO();
		decoration.setDecoratedText(segment);
		decoration.setTermDTO(new HashMap<Long, TermDTO>());

		try {
			TermWebUnitTagsProcessor termWebUnitTagsProcessor = TermWebUnitTagsProcessor.of(segment);
			String segmentTextOnly = termWebUnitTagsProcessor.getSegmentTextOnly();

			// Only the markup-free text is searched, so the returned mrk tags sit in that text and
			// the markup must be mapped back afterwards.
			String termWebResult = termWebConnector.segmentSearch(segmentTextOnly, sourceLanguage, targetLanguage);
			if (termWebResult != null) {
				decoration = decorateTermWebResult(termWebResult, termWebUnitTagsProcessor);
			}
		} catch (TermWebException e) {
			logger.error(ExceptionUtil
					.getStackTrace("Exception while decorating terminolygy with TermWeb for text: " + segment, e));
		}

		return decoration;
	}

	@Override
	public TermDecorationTO decorate(String text, TermDecorationRequestOverwritingTO overwritingTO)
			throws TerminologyDecoratorException {
		// We ignore overwriting settings
		return decorate(text);
	}
	
	/**
	 * Stores a new TermDTO under termNumber, where a repeated number would replace the earlier
	 * entry, and returns the rewritten tag.
	 */
	private static String decorateMrk(Map<Long, TermDTO> terms, String mrk, long termNumber, String source) {
		// Parse term part
		TermDTO term = new TermDTO();

		String mrkReplacement = fillTerm(term, mrk, termNumber, source);

		terms.put(termNumber, term);

		return mrkReplacement;
	}

	/**
	 * Each match is rebuilt as rewritten main tag, rewritten nested tags, then unchanged source
	 * text, and text between matches is copied by appendReplacement and appendTail. Numbers run
	 * from 0 in order of appearance, main before nested: in "<mrk a><mrk b/><mrk c/>disk</mrk>"
	 * tags a, b and c get 0, 1 and 2, all with source "disk".
	 */
	private static TermDecorationTO decorateTermWebResult(String termWebText,
			TermWebUnitTagsProcessor termWebUnitTagsProcessor) {

		Map<Long, TermDTO> termMap = Maps.newHashMap();
		StringBuffer buffer = new StringBuffer();

		Matcher mrkMatcher = MAIN_MRK_PATTERN.matcher(termWebText);
		long termNumber = 0; // This number depends on a position of a term
								// within a string.

		while (mrkMatcher.find()) {
			String mainMrk = mrkMatcher.group(MAIN_MRK_GROUP);
			String source = mrkMatcher.group(SOURCE_GROUP);
			
			// Here we process main mrk
			String mrkReplacement = decorateMrk(termMap, mainMrk, termNumber++, source);
			// quoteReplacement stops '$' or a backslash in tag text from being read as a group
			// reference. The whole match is consumed here, so nested tags and the source must be
			// appended next.
			mrkMatcher.appendReplacement(buffer, Matcher.quoteReplacement(mrkReplacement));

			// Now process nested mrks
			String nestedMrks = mrkMatcher.group(NESTED_MRKS_GROUP);
			// Without nested tags the group is an empty string, and the loop finds nothing.
			if (nestedMrks != null) {
				Matcher nestedMrkMatcher = SINGLE_MRK_PATTERN.matcher(nestedMrks);
				while (nestedMrkMatcher.find()) {
					String nestedMrk = nestedMrkMatcher.group();

					// Here we process nested mrk
					String nestedMrkReplacement = decorateMrk(termMap, nestedMrk, termNumber++, source);
					nestedMrkMatcher.appendReplacement(buffer, Matcher.quoteReplacement(nestedMrkReplacement));
				}
			} 
			
			buffer.append(source);
		}
		mrkMatcher.appendTail(buffer);

		String decoratedSegmentTextOnly = buffer.toString();
		String decoratedSegment = termWebUnitTagsProcessor.restoreXliffMarkup(decoratedSegmentTextOnly);
		TermDecorationTO decoration = new TermDecorationTO();
		decoration.setTermDTO(termMap);
		decoration.setDecoratedText(decoratedSegment);

		return decoration;
	}

	/**
	 * A processor's output becomes the working tag only if it reports replacesAttributeWithinMrk
	 * and returns non-null. Otherwise later processors still see the previous tag.
	 */
	private static String fillTerm(TermDTO term, String mrk, long termId, String sourceTerm) {
		String currentMrk = mrk;
		TermAdditionalInfo additionalInfo = new TermAdditionalInfo();
		term.setAdditionalInfo(additionalInfo);

		for (IMrkAttributeProcessor mrkAttributeProcessor : ATTRIBUTE_PROCESSORS) {
			String mrkAfterProcessing =  mrkAttributeProcessor.extractAttributeToTermDTO(currentMrk, term, termId);
			if(mrkAttributeProcessor.replacesAttributeWithinMrk() && mrkAfterProcessing != null) {
				currentMrk = mrkAfterProcessing;
			}
		}

		// An empty target term after all processors marks the term as noTranslation.
		term.setNoTranslation(TextUtils.isEmpty(term.getTerm()));
		
		// A source term set by a processor wins, and otherwise the group 4 text is used.
		if (TextUtils.isEmpty(term.getAdditionalInfo().getSourceTerm())) {
			term.getAdditionalInfo().setSourceTerm(sourceTerm);
		}
		
		return currentMrk;
	}

	@Override
	public void close() {
		// Ends the session opened in the constructor.
		termWebConnector.logout();
	}
}
