/*
 * Checks extractCommentPhraseType: the stored first type comes back for ADDED, DELETED and
 * CONSTANT phrases, and the fallback for a null phrase, an empty type list or a null type list.
 */
package com.calrario.webapps.preparators.editor.comment.utils;

import com.google.common.collect.Lists;
import com.calrario.common.comment.enums.CommentPhraseType;
import com.calrario.common.comment.tos.CommentPhraseTO;

import java.util.function.Function;

import org.junit.Assert;
import org.junit.Test;

public class CommentPhraseUtilsTest {

	@Test
	public void test1() {
		CommentPhraseTO phrase = phraseCreator.apply(CommentPhraseType.ADDED);

		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, CommentPhraseType.CONSTANT);
		Assert.assertEquals(CommentPhraseType.ADDED, extractedType);
	}

	@Test
	public void test2() {
		CommentPhraseTO phrase = phraseCreator.apply(CommentPhraseType.DELETED);

		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, CommentPhraseType.CONSTANT);
		Assert.assertEquals(CommentPhraseType.DELETED, extractedType);
	}

	@Test
	public void test3() {
		CommentPhraseTO phrase = phraseCreator.apply(CommentPhraseType.CONSTANT);

		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, CommentPhraseType.ADDED);
		// The fallback differs from the stored type here, so the result shows the stored CONSTANT
		// wins over the fallback.
		Assert.assertEquals(CommentPhraseType.CONSTANT, extractedType);
	}

	@Test
	public void test4() {
		CommentPhraseTO phrase = null;

		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, CommentPhraseType.CONSTANT);
		Assert.assertEquals(CommentPhraseType.CONSTANT, extractedType);
	}

	@Test
	public void test5() {
		CommentPhraseTO phrase = phraseCreator.apply(CommentPhraseType.CONSTANT);

		// A null fallback is never returned while the phrase has a type.
		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, null);
		Assert.assertEquals(CommentPhraseType.CONSTANT, extractedType);
	}

	@Test
	public void test6() {
		// An empty type list counts as no type, so the ADDED fallback comes back.
		CommentPhraseTO phrase = new CommentPhraseTO("", Lists.newArrayList());

		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, CommentPhraseType.ADDED);
		Assert.assertEquals(CommentPhraseType.ADDED, extractedType);
	}

	@Test
	public void test7() {
		// The null type list is checked before isEmpty is called, so it also yields the fallback
		// instead of a NullPointerException.
		CommentPhraseTO phrase = new CommentPhraseTO("", null);

		CommentPhraseType extractedType = CommentPhraseUtils.extractCommentPhraseType(phrase, CommentPhraseType.ADDED);
		Assert.assertEquals(CommentPhraseType.ADDED, extractedType);
	}

	/**
	 * Builds a phrase with text "test" and a one-element type list; as a field initializer it is
	 * ready when each test method runs.
	 */
	private Function<CommentPhraseType, CommentPhraseTO> phraseCreator = type -> {
		CommentPhraseTO phrase = new CommentPhraseTO("test", Lists.newArrayList(type));
		return phrase;
	};

}
