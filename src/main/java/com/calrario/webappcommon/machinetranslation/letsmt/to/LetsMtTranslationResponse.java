/*
 * Holds one translation result: the translated text, sentence and token counts, a quality
 * estimate, and sentence ranges for both source and translation as lists of integer lists; every
 * field is public, boxed and may be null.
 */
package com.calrario.webappcommon.machinetranslation.letsmt.to;

import java.util.List;

public class LetsMtTranslationResponse {

	public Integer countSentences;
	public Integer countTokens;
	public List<List<Integer>> originalSentenceRanges;
	public Integer qualityEstimate;
	public String translation;
	public List<List<Integer>> translationSentenceRanges;

	@Override
	public String toString() {
		return "LetsMtTranslationResponse [countSentences=" + countSentences + ", countTokens=" + countTokens + ", originalSentenceRanges=" + originalSentenceRanges
				+ ", qualityEstimate=" + qualityEstimate + ", translation=" + translation + ", translationSentenceRanges=" + translationSentenceRanges + "]";
	}
}
