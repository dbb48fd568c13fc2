/*
 * JUnit tests that pin the markup TokensDiff produces. tokens1 plays the new text and tokens2 the
 * old, so tokens only in tokens1 land in insert spans and tokens only in tokens2 land in del
 * spans.
 */
package com.calrario.common.text.diff;

import org.junit.Assert;
import org.junit.Test;

public class TokensDiffTest {

	@Test
	public void testInlines1() {
		String[] tokens1 = {"Ala", " ", "ma", " ", "kota"};
		String[] tokens2 = {"Ala", "{1}", " ", "ma", " ", "kota"};
		
		TokensDiff textDiff = new TokensDiff("insert", "del");
		
		String diff = textDiff.diff(tokens1, tokens2);
		
		// The extra {1} exists only in tokens2, the old text, so it is shown as deleted.
		Assert.assertEquals("Ala<span class=\"del\">{1}</span> ma kota", diff);
	}
	
	@Test
	public void testInlines2() {
		String[] tokens1 = {"{1}", "Ala", " ", "ma", " ", "kota"};
		String[] tokens2 = {"Ala", " ", "ma", " ", "kota"};
		
		TokensDiff textDiff = new TokensDiff("insert", "del");
		
		String diff = textDiff.diff(tokens1, tokens2);
		
		Assert.assertEquals("<span class=\"insert\">{1}</span>Ala ma kota", diff);
	}
	
	@Test
	public void testInsert() {
		String[] tokens1 = {"Ala", " ", "ma", " ", "kota", " ", "i", " ", "psa"};
		String[] tokens2 = {"Ala", " ", "ma", " ", "kota"};
		
		TokensDiff textDiff = new TokensDiff("insert", "del");
		
		String diff = textDiff.diff(tokens1, tokens2);
		
		// The trailing " i psa" exists only in tokens1, so those four tokens form one insert span
		// at the end.
		Assert.assertEquals("Ala ma kota<span class=\"insert\"> i psa</span>", diff);
	}
	
	@Test
	public void testInlines3() {
		String[] tokens1 = {"{1}", "Ala", " ", "ma", " ", "kota"};
		String[] tokens2 = {"{2}", "Ala", " ", "ma", " ", "kota"};
		
		TokensDiff textDiff = new TokensDiff("insert", "del");
		
		String diff = textDiff.diff(tokens1, tokens2);
		
		Assert.assertEquals("<span class=\"del\">{2}</span> <span class=\"insert\">{1}</span>Ala ma kota", diff);
	}
	
	@Test
	public void testMergeSameOperations() {
		String[] tokens1 = {"Ala", " ", "ma", " ", "psa", " ", "a", " ", "nie", " ", "kota"};
		String[] tokens2 = {"Ala", " ", "wcale", " ", "nie", " ", "ma", " ", "psa"};
		
		TokensDiff textDiff = new TokensDiff("insert", "del");
		
		String diff = textDiff.diff(tokens1, tokens2);
		
		// Adjacent changed tokens share one span: "wcale", " ", "nie" and " " become a single del
		// span rather than four.
		Assert.assertEquals("Ala <span class=\"del\">wcale nie </span>ma psa<span class=\"insert\"> a nie kota</span>", diff);
	}
	
}
