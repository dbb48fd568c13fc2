/*
 * Checks that TupleIterator pairs elements by position and that it stops at the length of the
 * shorter list. Each case covers empty input on one or both sides, a longer left list, a longer
 * right list and lists of equal size.
 */
package com.calrario.common.collections;

import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class TupleIteratorTest {

	@Test
	public void bothEmpty() throws Exception {
		List<String> collection1 = Lists.newArrayList();
		List<String> collection2 = Lists.newArrayList();
		TupleIterator<String, String> it = new TupleIterator<String, String>(collection1, collection2);

		// With no elements on either side, hasNext is false before any call to next.
		Assert.assertFalse(it.hasNext());
	}

	@Test
	public void firstEmpty() throws Exception {
		List<String> collection1 = Lists.newArrayList();
		List<String> collection2 = Lists.newArrayList("A");
		TupleIterator<String, String> it = new TupleIterator<String, String>(collection1, collection2);

		// One empty side is enough to end iteration, even though the other side still has an
		// element.
		Assert.assertFalse(it.hasNext());
	}

	@Test
	public void secondEmpty() throws Exception {
		List<String> collection1 = Lists.newArrayList("A");
		List<String> collection2 = Lists.newArrayList();
		TupleIterator<String, String> it = new TupleIterator<String, String>(collection1, collection2);

		// The mirror case: the right list is empty, so its lone left element "A" is never paired.
		Assert.assertFalse(it.hasNext());
	}

	@Test
	public void firstHasMoreElements() throws Exception {
		List<String> collection1 = Lists.newArrayList("A", "B", "C");
		List<String> collection2 = Lists.newArrayList("X", "Y");
		// Three lefts against two rights yield exactly two tuples, A-X and B-Y.
		TupleIterator<String, String> it = new TupleIterator<String, String>(collection1, collection2);

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> firstTuple = it.next();
		Assert.assertEquals("A", firstTuple.getLeft());
		Assert.assertEquals("X", firstTuple.getRight());

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> secondTuple = it.next();
		Assert.assertEquals("B", secondTuple.getLeft());
		Assert.assertEquals("Y", secondTuple.getRight());

		// "C" is still waiting on the left, but the right side is used up, so iteration ends here.
		Assert.assertEquals(false, it.hasNext());
	}

	@Test
	public void secondHasMoreElements() throws Exception {
		List<String> collection1 = Lists.newArrayList("A", "B");
		List<String> collection2 = Lists.newArrayList("X", "Y", "Z");
		TupleIterator<String, String> it = new TupleIterator<String, String>(collection1, collection2);

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> firstTuple = it.next();
		Assert.assertEquals("A", firstTuple.getLeft());
		Assert.assertEquals("X", firstTuple.getRight());

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> secondTuple = it.next();
		Assert.assertEquals("B", secondTuple.getLeft());
		Assert.assertEquals("Y", secondTuple.getRight());

		// "Z" is left over on the right side and is never paired, matching the case where the left
		// list is longer.
		Assert.assertEquals(false, it.hasNext());
	}

	@Test
	public void sameSize() throws Exception {
		List<String> collection1 = Lists.newArrayList("A", "B", "C");
		List<String> collection2 = Lists.newArrayList("X", "Y", "Z");
		TupleIterator<String, String> it = new TupleIterator<String, String>(collection1, collection2);

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> firstTuple = it.next();
		Assert.assertEquals("A", firstTuple.getLeft());
		Assert.assertEquals("X", firstTuple.getRight());

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> secondTuple = it.next();
		Assert.assertEquals("B", secondTuple.getLeft());
		Assert.assertEquals("Y", secondTuple.getRight());

		Assert.assertEquals(true, it.hasNext());
		Tuple<String, String> thirdTuple = it.next();
		Assert.assertEquals("C", thirdTuple.getLeft());
		Assert.assertEquals("Z", thirdTuple.getRight());

		// With equal sizes, every element is paired and both sides run out at the same time.
		Assert.assertEquals(false, it.hasNext());
	}
}
