/*
 * Checks the phrases prepareAutoComment builds from pairs of texts: replaced, added and removed
 * words, a tag, Chinese text, and empty and null inputs, plus the single phrase from
 * prepareManualComment. Each test builds the expected list with the added, deleted and constant
 * helpers and compares it to the result with assertEquals. compareNiceString writes both lists
 * side by side as the failure message. Most tests use the English provider made in setUp, and the
 * Chinese ones replace it with a "zh" one.
 */
package com.calrario.webapps.preparators.editor.comment;

import com.google.common.collect.Lists;
import com.calrario.common.comment.enums.CommentPhraseType;
import com.calrario.common.comment.tos.CommentPhraseTO;

import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CommentsPhrasesProviderTest {

	private CommentsPhrasesProvider differenceProvider;

	@Before
	public void setUp() {
		// Runs before every test, so a test that swaps in a "zh" provider leaves the other tests
		// on English.
		this.differenceProvider = new CommentsPhrasesProvider("en");
	}

	@Test
	public void oneWordDifference() {
		String previous = "Very good sentence.";
		String current = "Very bad sentence.";
		// A replaced word splits into DELETED for the old word and ADDED for the new one, with the
		// following space as a CONSTANT between them, so all phrase texts joined read "Very good
		// bad sentence.".
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Very "), deleted("good"), constant(" "), added("bad"), constant(" sentence."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		// List equality compares element by element, so the count and the order of the phrases
		// must both match exactly.
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void oneWordRemoved() {
		String previous = "Very good sentence.";
		String current = "Very good.";
		// The removed word carries its leading space, " sentence", so the CONSTANT phrases alone
		// join to "Very good." exactly.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Very good"), deleted(" sentence"), constant("."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void htmlTagAdded() {
		String previous = "Very good sentence.";
		String current = "Very <yes> good sentence.";
		// The "<" is escaped before tokenizing and restored afterwards, so the tag comes back as
		// plain text, "<yes> " in one ADDED phrase with its trailing space.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Very "), added("<yes> "), constant("good sentence."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void ampersandKept() {
		String previous = "Tom & Jerry";
		String current = "Tom & Jerry!";
		// The "&" is escaped like "<" and restored afterwards, so it comes back as typed.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Tom & Jerry"), added("!"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void oneWordAdded() {
		String previous = "Very good sentence.";
		String current = "Very very good sentence.";
		// The inserted word takes the space after it, so the CONSTANT phrases still join to the
		// old text "Very good sentence.".
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Very "), added("very "), constant("good sentence."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void allDifferent() {
		String previous = "Very good";
		String current = "Maybe not";
		// When no word matches, all DELETED words come before all ADDED ones and each space is its
		// own CONSTANT phrase, giving seven phrases for two words on each side.
		List<CommentPhraseTO> expected = Lists.newArrayList(deleted("Very"), constant(" "), deleted("good"), constant(" "), added("Maybe"), constant(" "),
				added("not"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void noDifference() {
		String previous = "Very good.";
		String current = "Very good.";
		// Identical texts give one CONSTANT phrase holding the whole text, not one phrase per
		// token.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Very good."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void oneWordChanged() {
		String previous = "Very good.";
		String current = "Very gooood.";
		// The comparison works on whole tokens, not characters: "good" to "gooood" is a deletion
		// plus an addition even though the new word contains the old one.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Very "), deleted("good"), constant(" "), added("gooood"), constant("."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void chineseChanges() {
		// Unlike the English replacement case, the expected list has no CONSTANT space phrase
		// between the deleted and the added character.
		this.differenceProvider = new CommentsPhrasesProvider("zh");
		String previous = "猫";
		String current = "狗";
		List<CommentPhraseTO> expected = Lists.newArrayList(deleted("猫"), added("狗"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void addChinese() {
		this.differenceProvider = new CommentsPhrasesProvider("zh");
		String previous = "猫";
		String current = "猫狗";
		// The two characters have no space between them yet are compared as separate tokens, so
		// only the second one is ADDED.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("猫"), added("狗"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void removedChinese() {
		this.differenceProvider = new CommentsPhrasesProvider("zh");
		String previous = "猫狗";
		String current = "猫";
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("猫"), deleted("狗"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void noChangedChinese() {
		this.differenceProvider = new CommentsPhrasesProvider("zh");
		String previous = "猫";
		String current = "猫";
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("猫"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void previousEmpty() {
		String previous = "";
		String current = "Ala";
		// With an empty previous text the whole current text is one ADDED phrase; currentEmpty
		// checks the mirror case.
		List<CommentPhraseTO> expected = Lists.newArrayList(added("Ala"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void currentEmpty() {
		String previous = "Ala";
		String current = "";
		List<CommentPhraseTO> expected = Lists.newArrayList(deleted("Ala"));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void oneNull() {
		String previous = "Ala";
		String current = null;
		// A null input gives an empty list, not null and not an exception, because the helper
		// checks both texts for null before tokenizing.
		List<CommentPhraseTO> expected = Lists.newArrayList();

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void bothNull() {
		String previous = null;
		String current = null;
		List<CommentPhraseTO> expected = Lists.newArrayList();

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareAutoComment(previous, current);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	@Test
	public void prepareManualComment() {
		String text = "Yes, this is comment.";
		// Manual text is taken as is, punctuation included, as one CONSTANT phrase.
		List<CommentPhraseTO> expected = Lists.newArrayList(constant("Yes, this is comment."));

		List<CommentPhraseTO> diffResult = this.differenceProvider.prepareManualComment(text);

		String niceString = compareNiceString(expected, diffResult);
		Assert.assertEquals(niceString, expected, diffResult);
	}

	private CommentPhraseTO added(String phrase) {
		return preparePhraseTO(phrase, CommentPhraseType.ADDED);
	}

	private CommentPhraseTO deleted(String phrase) {
		return preparePhraseTO(phrase, CommentPhraseType.DELETED);
	}

	private CommentPhraseTO constant(String phrase) {
		return preparePhraseTO(phrase, CommentPhraseType.CONSTANT);
	}

	/**
	 * Each expected phrase gets a one-element type list, and compareNiceString prints only that
	 * first type.
	 */
	private CommentPhraseTO preparePhraseTO(String phrase, CommentPhraseType type) {
		CommentPhraseTO phraseTO = new CommentPhraseTO(phrase, Lists.newArrayList(type));
		return phraseTO;
	}

	/**
	 * Builds the assertion message only and never fails a test itself. On a size mismatch it
	 * reports just the two sizes, since pairing by index would run past the shorter list;
	 * otherwise it prints each pair numbered from 1 with its text and first type.
	 */
	private String compareNiceString(List<CommentPhraseTO> expectedPhrases, List<CommentPhraseTO> actualPhrases) {
		StringBuilder sb = new StringBuilder();
		if (expectedPhrases.size() != actualPhrases.size()) {
			sb.append("Expected and actual phrases lists have different sizes! ");
			sb.append("Expected: ");
			sb.append(expectedPhrases.size());
			sb.append(" Actual: ");
			sb.append(actualPhrases.size());
			sb.append("\n");
		} else {
			int i = 0;
			for (CommentPhraseTO phrase : expectedPhrases) {
				CommentPhraseTO actualPhrase = actualPhrases.get(i);
				sb.append(i + 1);
				sb.append(". \nExpected text \"");
				sb.append(phrase.getPhrase());
				sb.append("\" Type: ");
				sb.append(phrase.getTypes().get(0));
				sb.append("\nActual text \"");
				sb.append(actualPhrase.getPhrase());
				sb.append("\" Type: ");
				sb.append(actualPhrase.getTypes().get(0));
				sb.append("\n");
				i++;
			}
		}
		return sb.toString();
	}

}
