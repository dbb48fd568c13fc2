/*
 * Diffs two texts into comment phrases for a locale. Both texts are escaped and tokenized the same
 * way, and the shared CommentsTokenDiff compares the token arrays. CJK results then lose empty and
 * single-space phrases, and the escaping is reverted in place on the phrases that remain.
 */
package com.calrario.webapps.preparators.editor.comment.utils;

import com.google.common.collect.Lists;
import com.calrario.common.comment.tos.CommentPhraseTO;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.diff.CommentsTokenDiff;
import com.calrario.common.text.token.TokenException;
import com.calrario.common.text.token.Tokens;

import java.util.List;

public class CommentsPhrasesHelper {

	private static final CommentsTokenDiff COMMENTS_TOKEN_DIFF = new CommentsTokenDiff();

	public List<CommentPhraseTO> markupTrackChangesDiffs(LocaleData locale, String previous, String current) throws TokenException {
		List<CommentPhraseTO> result = null;
		// If either text is null no diff is made and an empty list is returned, never null.
		if (previous != null && current != null) {
			String[] previousTokens = prepareTokensFromText(locale, previous);
			String[] currentTokens = prepareTokensFromText(locale, current);

			result = COMMENTS_TOKEN_DIFF.diff(previousTokens, currentTokens);
			if (locale.isCJK()) {
				// Filtering runs before revertEscape, so a real input space, still a token tag at
				// this point, is kept while a bare " " phrase is dropped.
				result = removeIncorrectCJKPhrases(result);
			}
			CommentsPhrasesConverter.revertEscape(result, locale.isCJK());
		} else {
			result = Lists.newArrayList();
		}

		return result;
	}

	private List<CommentPhraseTO> removeIncorrectCJKPhrases(List<CommentPhraseTO> result) {
		List<CommentPhraseTO> finalPhrases = Lists.newArrayList();
		for (CommentPhraseTO phrase : result) {
			if (TextUtils.isNotEmpty(phrase.getPhrase()) && phrase.getPhrase().equals(" ") == false) {
				finalPhrases.add(phrase);
			}
		}
		return finalPhrases;
	}

	private String[] prepareTokensFromText(LocaleData locale, String text) throws TokenException {
		text = CommentsPhrasesConverter.escape(text, locale.isCJK());
		String[] result = Tokens.tokenizeString(text, locale);
		return result;
	}

}
