/*
 * Checks each OperatorEnum match rule against a fixed three-word expected list, plus IS_ONLY_IN
 * and IS_NOT_IN on lists of values.
 */
package com.calrario.xtmcommon.tags.profile;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class OperatorEnumTest {

	/**
	 * The expected items shared by the single-value tests: "patient" holds "pat", "ati" and "ent",
	 * while "clinical" does not.
	 */
	final List<String> list = Arrays.asList(new String[]{"regulator", "patient", "clinical"});

	@Test
	public void is() {
		Assert.assertTrue(OperatorEnum.IS.match("patient", list));
		Assert.assertFalse(OperatorEnum.IS.match("pat", list));
		Assert.assertFalse(OperatorEnum.IS.match("ati", list));
	}

	@Test
	public void isNot() {
		Assert.assertFalse(OperatorEnum.IS_NOT.match("patient", list));
		Assert.assertTrue(OperatorEnum.IS_NOT.match("pat", list));
		Assert.assertTrue(OperatorEnum.IS_NOT.match("ati", list));
	}

	@Test
	public void contains() {
		Assert.assertTrue(OperatorEnum.CONTAINS.match("patient", list));
		Assert.assertTrue(OperatorEnum.CONTAINS.match("ati", list));
		Assert.assertFalse(OperatorEnum.CONTAINS.match("atirtyryrtyrt", list));
	}

	@Test
	public void containsNot() {
		Assert.assertFalse(OperatorEnum.CONTAINS_NOT.match("patient", list));
		Assert.assertFalse(OperatorEnum.CONTAINS_NOT.match("ati", list));
		Assert.assertTrue(OperatorEnum.CONTAINS_NOT.match("atirtyryrtyrt", list));
	}

	@Test
	public void startsWith() {
		Assert.assertTrue(OperatorEnum.STARTS_WITH.match("patient", list));
		Assert.assertTrue(OperatorEnum.STARTS_WITH.match("pat", list));
		Assert.assertFalse(OperatorEnum.STARTS_WITH.match("ati", list));
	}

	@Test
	public void endsWith() {
		Assert.assertTrue(OperatorEnum.ENDS_WITH.match("patient", list));
		Assert.assertTrue(OperatorEnum.ENDS_WITH.match("ent", list));
		Assert.assertFalse(OperatorEnum.ENDS_WITH.match("ati", list));
	}

	@Test
	public void isOnlyInRightCollection() {
		List<String> operand = ImmutableList.of("patient", "clinical", "regulator");

		Assert.assertTrue(OperatorEnum.IS_ONLY_IN.match(operand, list, 1));
	}

	@Test
	public void isOnlyInWrongTagsSize() {
		List<String> operand = ImmutableList.of("patient", "clinical", "regulator");

		Assert.assertFalse(OperatorEnum.IS_ONLY_IN.match(operand, list, 2));
	}

	@Test
	public void isOnlyInDuplicatedElement() {
		List<String> operand = ImmutableList.of("patient", "clinical", "patient", "regulator");

		Assert.assertFalse(OperatorEnum.IS_ONLY_IN.match(operand, list, 1));
	}

	@Test
	public void isOnlyInEmptyCollection() {
		List<String> operand = ImmutableList.of();

		Assert.assertFalse(OperatorEnum.IS_ONLY_IN.match(operand, list, 1));
	}

	@Test
	public void isOnlyInIncorrectCollection() {
		List<String> operand = ImmutableList.of("patient213213", "CLINical", "Xregulator");

		Assert.assertFalse(OperatorEnum.IS_ONLY_IN.match(operand, list, 1));
	}

	/**
	 * The single-value form always throws, so the assertion is never reached.
	 */
	@Test(expected = UnsupportedOperationException.class)
	public void isOnlyInSingleElement() {
		String operand = "anything";

		Assert.assertTrue(OperatorEnum.IS_ONLY_IN.match("anything", list));
	}

	@Test
	public void isNotIn_singleElement() {
		String operand1 = "1";
		List<String> operand2 = ImmutableList.of("1", "2", "3");

		Assert.assertFalse("1 is in collection", OperatorEnum.IS_NOT_IN.match("1", operand2));
	}

	@Test
	public void isNotIn_singleElement2() {
		String operand1 = "4";
		List<String> operand2 = ImmutableList.of("1", "2", "3");

		Assert.assertTrue("4 is not in collection", OperatorEnum.IS_NOT_IN.match("4", operand2));
	}

	@Test
	public void isNotIn() {
		List<String> operand1 = ImmutableList.of("1", "2", "3");
		List<String> operand2 = ImmutableList.of("1", "2", "3");

		Assert.assertFalse("1, 2, 3 are in both collections", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn2() {
		List<String> operand1 = ImmutableList.of("1", "2");
		List<String> operand2 = ImmutableList.of("1", "2", "3");

		Assert.assertFalse("1, 2 are in both collections", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn3() {
		List<String> operand1 = ImmutableList.of("1", "2", "3");
		List<String> operand2 = ImmutableList.of("4");

		Assert.assertTrue("No common elements", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn4() {
		List<String> operand1 = ImmutableList.of("1", "2", "3");
		List<String> operand2 = ImmutableList.of("1", "4");

		Assert.assertFalse("1 is in both collections", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn5() {
		List<String> operand1 = ImmutableList.of("1", "2", "3");
		List<String> operand2 = ImmutableList.of("4", "5");

		Assert.assertTrue("No common elements", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn6() {
		List<String> operand1 = ImmutableList.of("1");
		List<String> operand2 = ImmutableList.of("1", "2");

		Assert.assertFalse("1 is in both collections", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn7() {
		List<String> operand1 = ImmutableList.of("1", "3");
		List<String> operand2 = ImmutableList.of("1", "2");

		Assert.assertFalse("1 is in both collections", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}

	@Test
	public void isNotIn8() {
		List<String> operand1 = ImmutableList.of("1", "3");
		List<String> operand2 = ImmutableList.of("1");

		Assert.assertFalse("1 is in both collections", OperatorEnum.IS_NOT_IN.match(operand1, operand2, 1));
	}
}
