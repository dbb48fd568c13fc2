/*
 * Turns text into lists of comment phrases for one target language. prepareAutoComment looks up
 * the locale and has CommentsPhrasesHelper diff the old and new text into typed phrases, while
 * prepareManualComment wraps typed-in text in a single CONSTANT phrase without any diffing.
 */
package com.calrario.webapps.preparators.editor.comment;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.comment.enums.CommentPhraseType;
import com.calrario.common.comment.tos.CommentPhraseTO;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleException;
import com.calrario.common.text.token.TokenException;
import com.calrario.webapps.preparators.editor.comment.utils.CommentsPhrasesHelper;

import java.util.List;

public class CommentsPhrasesProvider {

	private static XTMLogger logger = new XTMLogger(CommentsPhrasesProvider.class);

	/**
	 * Language code read on every prepareAutoComment call to look up the locale, such as "en" or
	 * "zh" in the tests; the locale it yields decides whether the helper takes its CJK path.
	 */
	private String targetLanguage;

	public CommentsPhrasesProvider(String targetLanguage) {
		this.targetLanguage = targetLanguage;
	}

	/**
	 * Prepare phrases based on two text input. System should compare previous and current text to prepare phrases which should be added as a comment.
	 * 
	 * @param previous
	 *            text before modification
	 * @param current
	 *            text after modification
	 * @return phrases to be added as a comment
	 */

	public List<CommentPhraseTO> prepareAutoComment(String previous, String current) {
		// Starts as an empty list, so a tokenizer or locale failure, which is only logged, still
		// returns an empty list rather than null or an exception to the caller.
		List<CommentPhraseTO> phrases = Lists.newArrayList();
		try {
			LocaleData locale = LocaleData.getLocaleData(targetLanguage);
			CommentsPhrasesHelper phrasesHelper = new CommentsPhrasesHelper();
			phrases = phrasesHelper.markupTrackChangesDiffs(locale, previous, current);
		} catch (TokenException e) {
			logger.error("Error while tokenization to obtain differences", e);
		} catch (LocaleException e) {
			logger.error("Cannot obtain locale for " + targetLanguage, e);
		}
		return phrases;
	}

	/**
	 * Prepare phrases based on one text input. This text is introduced by the user. One phrase will be prepared.
	 * 
	 * @param text
	 *            introduced as a comment
	 * @return phrases to be added as a comment
	 */

	public List<CommentPhraseTO> prepareManualComment(String text) {
		// The text is not escaped, tokenized or compared, so "Yes, this is comment." comes back
		// whole as one CONSTANT phrase.
		CommentPhraseTO phrase = new CommentPhraseTO(text, Lists.newArrayList(CommentPhraseType.CONSTANT));
		return Lists.newArrayList(phrase);
	}

}
