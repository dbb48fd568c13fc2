/*
 * Checks escape and both revertEscape overloads, with and without CJK handling, on short sample
 * strings.
 */
package com.calrario.webapps.preparators.editor.comment.utils;

import com.google.common.collect.Lists;
import com.calrario.common.comment.tos.CommentPhraseTO;

import org.junit.Assert;
import org.junit.Test;

public class CommentsPhrasesConverterTest {

	@Test
	public void test1() {
		String escaped = CommentsPhrasesConverter.escape("aaa<aaa", false);
		Assert.assertEquals("aaa&lt;aaa", escaped);
	}

	@Test
	public void test2() {
		String escaped = CommentsPhrasesConverter.escape("aaaaaa", false);
		Assert.assertEquals("aaaaaa", escaped);
	}

	@Test
	public void test3() {
		// Only "<" is escaped and ">" stays, giving "aaa&lt;>aaa".
		String escaped = CommentsPhrasesConverter.escape("aaa<>aaa", false);
		Assert.assertEquals("aaa&lt;>aaa", escaped);
	}

	@Test
	public void test4() {
		// The inserted tag keeps its "<" because "<" is replaced before the tag is added.
		String escaped = CommentsPhrasesConverter.escape("aa aa", true);
		Assert.assertEquals("aa<xtm_space_tok/>aa", escaped);
	}

	@Test
	public void test5() {
		// With no whitespace and no "<", this CJK sample comes back unchanged.
		String escaped = CommentsPhrasesConverter.escape("aaaa", true);
		Assert.assertEquals("aaaa", escaped);
	}

	@Test
	public void test6() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa&lt;>aaa", Lists.newArrayList());
		CommentsPhrasesConverter.revertEscape(phrase, false);
		Assert.assertEquals("aaa<>aaa", phrase.getPhrase());
	}

	@Test
	public void test7() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa&lt;>aaa", Lists.newArrayList());
		// Reverting "&lt;" gives the same result with or without the CJK flag.
		CommentsPhrasesConverter.revertEscape(phrase, true);
		Assert.assertEquals("aaa<>aaa", phrase.getPhrase());
	}

	@Test
	public void test8() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaaaaa", Lists.newArrayList());
		CommentsPhrasesConverter.revertEscape(phrase, false);
		Assert.assertEquals("aaaaaa", phrase.getPhrase());
	}

	@Test
	public void test9() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa aaa", Lists.newArrayList());
		CommentsPhrasesConverter.revertEscape(phrase, false);
		Assert.assertEquals("aaa aaa", phrase.getPhrase());
	}

	@Test
	public void test10() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa aaa", Lists.newArrayList());
		// In CJK mode a literal space is removed rather than kept, so "aaa aaa" becomes "aaaaaa";
		// only the token tag turns back into a space.
		CommentsPhrasesConverter.revertEscape(phrase, true);
		Assert.assertEquals("aaaaaa", phrase.getPhrase());
	}

	@Test
	public void test11() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa<xtm_space_tok/>aaa", Lists.newArrayList());
		// Without the CJK flag the token tag is left as plain text.
		CommentsPhrasesConverter.revertEscape(phrase, false);
		Assert.assertEquals("aaa<xtm_space_tok/>aaa", phrase.getPhrase());
	}

	@Test
	public void test12() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa<xtm_space_tok/>aaa", Lists.newArrayList());
		CommentsPhrasesConverter.revertEscape(phrase, true);
		Assert.assertEquals("aaa aaa", phrase.getPhrase());
	}

	@Test
	public void test13() {
		CommentPhraseTO phrase = new CommentPhraseTO("aaa<xtm_space_tok/>aaa", Lists.newArrayList());
		CommentPhraseTO phrase1 = new CommentPhraseTO("bbb bbb", Lists.newArrayList());
		// The list overload changes each phrase in place, so the original objects are checked
		// after the call.
		CommentsPhrasesConverter.revertEscape(Lists.newArrayList(phrase, phrase1), true);
		Assert.assertEquals("aaa aaa", phrase.getPhrase());
		Assert.assertEquals("bbbbbb", phrase1.getPhrase());
	}

}
