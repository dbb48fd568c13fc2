/*
 * Checks both getNextFreeName overloads with "_", "-" and "&" separators, covering empty lists,
 * trailing separators and non-numeric suffixes. Each expected value is the smallest positive
 * integer missing from the suffixes that parse.
 */
package com.calrario.common.text;

import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test for {@link NameUtils}
 */
public class NameUtilsTest {


	/** Test for {@link NameUtils#getNextFreeName(List, String)}  */
	@Test
	public void nextFreeNameTest() {

		List<String> list1 = Lists.newArrayList("test_1", "test_3");
		int resultInt = NameUtils.getNextFreeName(list1, "_");
		Assert.assertEquals(2, resultInt);

		// "test_23_" splits to ["test", "23"], so only 23 is used and 1 stays free; "5/12" is not
		// an integer.
		List<String> list2 = Lists.newArrayList("test_23_", "test_5/12_", "test_5/12");
		resultInt = NameUtils.getNextFreeName(list2, "_");
		Assert.assertEquals(1, resultInt);

		// split drops the trailing separator, leaving 5 as the suffix, so 1 stays free.
		List<String> list3 = Lists.newArrayList("test_5_");
		resultInt = NameUtils.getNextFreeName(list3, "_");
		Assert.assertEquals(1, resultInt);

		List<String> list4 = Lists.newArrayList();
		resultInt = NameUtils.getNextFreeName(list4, "_");
		Assert.assertEquals(1, resultInt);

		// "a_bb" ends in "bb" and "a_" splits to just ["a"]; neither parses, so the answer is 1.
		List<String> list5 = Lists.newArrayList("a_bb", "a_");
		resultInt = NameUtils.getNextFreeName(list5, "_");
		Assert.assertEquals(1, resultInt);

		// "_a" ends in "a" and "test_\\" ends in a backslash, so no suffix parses.
		List<String> list6 = Lists.newArrayList("_a", "test", "test_\\");
		resultInt = NameUtils.getNextFreeName(list6, "_");
		Assert.assertEquals(1, resultInt);

		// Suffixes 1 and 3 leave 2, giving "test_2".
		String result = NameUtils.getNextFreeName(list1, "test", "_");
		Assert.assertEquals("test_2", result);
		result = NameUtils.getNextFreeName(list2, "test", "_");
		Assert.assertEquals("test_1", result);
		result = NameUtils.getNextFreeName(list3, "test", "_");
		Assert.assertEquals("test_1", result);
		result = NameUtils.getNextFreeName(list4, "test", "_");
		Assert.assertEquals("test_1", result);
		result = NameUtils.getNextFreeName(list5, "a", "_");
		Assert.assertEquals("a_1", result);
		result = NameUtils.getNextFreeName(list6, "test", "_");
		Assert.assertEquals("test_1", result);

	}

	/**
	 * Tests {@link NameUtils#getNextFreeName(List, String)},
	 * {@link NameUtils#getNextFreeName(List, String, String)}
	 */
	@Test
	public void nextFreeNameNotDefaultSeparator() {
		String newName = "test";

		List<String> list1 = Lists.newArrayList("test-1", "test-3");
		int resultInt = NameUtils.getNextFreeName(list1, "-");
		Assert.assertEquals(2, resultInt);

		// "test&1&" yields 1 and "test&5/12&2&" yields 2 from its last part, while "test&5/12"
		// fails to parse, so 3 is the first gap.
		List<String> list2 = Lists.newArrayList("test&1&", "test&5/12&2&", "test&5/12");
		resultInt = NameUtils.getNextFreeName(list2, "&");
		Assert.assertEquals(3, resultInt);

		String result = NameUtils.getNextFreeName(list1, newName, "-");
		Assert.assertEquals("test-2", result);
		result = NameUtils.getNextFreeName(list2, newName, "&");
		Assert.assertEquals("test&3", result);
		
		List<String> list3 = Lists.newArrayList("a-bb", "a-");
		resultInt = NameUtils.getNextFreeName(list3, "-");
		Assert.assertEquals(1, resultInt);
		// Neither "a-bb" nor "a-" begins with "test-", so nothing is registered and the result is
		// "test-1".
		result = NameUtils.getNextFreeName(list3, newName, "-");
		Assert.assertEquals("test-1", result);

	}

}
