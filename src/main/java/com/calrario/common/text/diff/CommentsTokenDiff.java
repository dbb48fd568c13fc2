/*
 * Turns two token arrays into a list of comment phrases. DiffMatchPatch compares the arrays, and
 * each resulting Diff becomes one CommentPhraseTO that carries the Diff's text and a single type
 * tag, in the same order as the diffs.
 */
package com.calrario.common.text.diff;

import com.google.common.collect.Lists;
import com.calrario.common.comment.enums.CommentPhraseType;
import com.calrario.common.comment.tos.CommentPhraseTO;
import com.calrario.common.text.diff.DiffMatchPatch.Diff;

import java.util.LinkedList;
import java.util.List;

public class CommentsTokenDiff {

	public List<CommentPhraseTO> diff(String[] tokens1, String[] tokens2) {
		DiffMatchPatch diffMatchPatch = new DiffMatchPatch();
		
		// The arrays go in their given order, so tokens only in tokens1 come back as DELETE and
		// tokens only in tokens2 as INSERT.
		LinkedList<Diff> diffs = diffMatchPatch.diff(tokens1, tokens2);
		
		List<CommentPhraseTO> phrases = convertToPhrases(diffs);
		
		return phrases;
	}

	private List<CommentPhraseTO> convertToPhrases(LinkedList<Diff> diffs) {
		List<CommentPhraseTO> phrases = Lists.newArrayList();
		
		for (Diff diff : diffs) {

			CommentPhraseTO phrase = buildPhraseTO(diff);
			
			phrases.add(phrase);
		}
		
		return phrases;
	}

	private CommentPhraseTO buildPhraseTO(Diff diff) {
		CommentPhraseTO phrase = null;
		switch (diff.operation) {
			case DELETE:
				phrase = new CommentPhraseTO(diff.text, Lists.newArrayList(
						CommentPhraseType.DELETED));
				break;
			case INSERT:
				phrase = new CommentPhraseTO(diff.text, Lists.newArrayList(
						CommentPhraseType.ADDED));
				break;
			// EQUAL diffs, and any other operation, end up here and are tagged CONSTANT.
			default:
				phrase = new CommentPhraseTO(diff.text, Lists.newArrayList(
						CommentPhraseType.CONSTANT));
				break;
		}
		return phrase;
	}
	
}
