/*
 * Tests CJKUnigramAnalyzer through XTMAnalyzer.analyze. Hiragana, katakana and kanji runs split
 * into one token per character, while Latin words stay whole and are lowercased.
 */
package com.calrario.common.text.analyzer;

import org.apache.lucene.analysis.util.CharArraySet;
import org.junit.Assert;
import org.junit.Test;

public class CJKUnigramAnalyzerTest {

	@Test
	public void testHiragana() {
		String source = "たちつ";
		String expected = "た ち つ";
		testCJKUnigramAnalyzer(source, expected);
	}
	
	@Test
	public void testKatakana() {
		String source = "アヂブ";
		String expected = "ア ヂ ブ";
		testCJKUnigramAnalyzer(source, expected);
	}
	
	@Test
	public void testKanji() {
		String source = "香港門";
		String expected = "香 港 門";
		testCJKUnigramAnalyzer(source, expected);
	}
	
	@Test
	public void testLatinLanguage() {
		String source = "Japanese langugae";
		String expected = "japanese langugae";
		testCJKUnigramAnalyzer(source, expected);
	}
	
	/**
	 * Mixed input keeps word boundaries: 日本語 Japanese 日本語 yields three single-character tokens,
	 * then japanese, then three more.
	 */
	@Test
	public void testMixed() {
		String source = "日本語 Japanese 日本語";
		String expected = "日 本 語 japanese 日 本 語";
		testCJKUnigramAnalyzer(source, expected);
	}
	
	/**
	 * Joins tokens with one space and trims, so the expected string has no trailing delimiter.
	 */
	private void testCJKUnigramAnalyzer(String source, String expected) {
		CJKUnigramAnalyzer analyzer = new CJKUnigramAnalyzer(CharArraySet.EMPTY_SET);
		String actual = XTMAnalyzer.analyze(source, analyzer, " ");
		Assert.assertEquals(expected, actual);
	}
}
