/*
 * Escapes text before tokenizing and reverses it on the diffed phrases. "&" always becomes "&amp;"
 * and "<" "&lt;", and for CJK text each whitespace character becomes a space token before
 * TextUtils.prepareTextForCJK runs. revertEscape undoes this in place on each phrase.
 */
package com.calrario.webapps.preparators.editor.comment.utils;

import com.calrario.common.comment.tos.CommentPhraseTO;
import com.calrario.common.text.TextUtils;

import java.util.List;

public class CommentsPhrasesConverter {

	/**
	 * Escape text before sending it to preparing phrases.
	 * 
	 * @param text to be escaped.
	 * @param isCJK specifies if text is written in one of CJK alphabets.
	 * @return escaped text.
	 */
	public static String escape(String text, boolean isCJK) {
		text = text.replaceAll("&", "&amp;");
		text = text.replaceAll("<", "&lt;");
		if (isCJK) {
			text = text.replaceAll("\\s", "<xtm_space_tok/>");
			text = TextUtils.prepareTextForCJK(text, false);
		}
		return text;
	}

	/**
	 * Revert escaped phrase values.
	 * 
	 * @param phrase to be modified.
	 * @param isCJK specifies if text is written in one of CJK alphabets.
	 */
	public static void revertEscape(CommentPhraseTO phrase, boolean isCJK) {
		String text = phrase.getPhrase();
		text = text.replaceAll("&lt;", "<");
		text = text.replaceAll("&amp;", "&");
		if (isCJK) {
			// Escape already turned the input's whitespace into tokens, so any whitespace left in
			// a CJK phrase is dropped here, and only tokens become spaces again.
			text = text.replaceAll("\\s", "");
			text = text.replaceAll("<xtm_space_tok/>", " ");
		}
		phrase.setPhrase(text);
	}

	/**
	 * Revert escaped phrase values.
	 * 
	 * @param phrases to be modified.
	 * @param isCJK specifies if text is written in one of CJK alphabets.
	 */
	public static void revertEscape(List<CommentPhraseTO> phrases, boolean isCJK) {
		for (CommentPhraseTO phrase: phrases) {
			revertEscape(phrase, isCJK);
		}
	}

}
