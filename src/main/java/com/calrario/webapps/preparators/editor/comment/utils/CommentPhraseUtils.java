/*
 * Reads the first type of a phrase, returning the fallback when the phrase is null or its type
 * list is null or empty; any later types are ignored.
 */
package com.calrario.webapps.preparators.editor.comment.utils;

import com.calrario.common.comment.enums.CommentPhraseType;
import com.calrario.common.comment.tos.CommentPhraseTO;

public class CommentPhraseUtils {

	public static CommentPhraseType extractCommentPhraseType(CommentPhraseTO phrase, CommentPhraseType fallbackValue) {
		CommentPhraseType type = fallbackValue;
		if (phrase != null && phrase.getTypes() != null && phrase.getTypes().isEmpty() == false) {
			type = phrase.getTypes().get(0);
		}
		return type;
	}

}
