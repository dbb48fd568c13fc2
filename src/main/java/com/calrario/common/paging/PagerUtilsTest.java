/*
 * JUnit checks for PagerUtils. The splitNumber tests cover an even split, a size dividing the
 * maximum, a size above the maximum, and zero or negative sizes that collapse into one range. The
 * getPage tests walk a ten-item list page by page past its end. They also check that non-positive
 * page or size throws and that null or empty sources give an empty list.
 */
package com.calrario.common.paging;

import com.google.common.collect.Lists;
import com.calrario.common.collections.Tuple;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * @Description 测试分页工具类<br>
 *
 */
public class PagerUtilsTest {

	@Test
	public void testSplitNumber() {
		// 10 split by 2 gives five ranges whose left is the start and right the inclusive end.
		final List<Tuple<Integer, Integer>> splitNumber = PagerUtils.splitNumber(10, 2);

		Assert.assertNotNull(splitNumber);

		Assert.assertEquals(5, splitNumber.size());

		Assert.assertEquals(1, splitNumber.get(0).getLeft().intValue());
		Assert.assertEquals(2, splitNumber.get(0).getRight().intValue());

		Assert.assertEquals(3, splitNumber.get(1).getLeft().intValue());
		Assert.assertEquals(4, splitNumber.get(1).getRight().intValue());

		Assert.assertEquals(5, splitNumber.get(2).getLeft().intValue());
		Assert.assertEquals(6, splitNumber.get(2).getRight().intValue());

		Assert.assertEquals(7, splitNumber.get(3).getLeft().intValue());
		Assert.assertEquals(8, splitNumber.get(3).getRight().intValue());

		Assert.assertEquals(9, splitNumber.get(4).getLeft().intValue());
		// The Integer end is compared with autoboxed 10, which equals it by value.
		Assert.assertTrue(splitNumber.get(4).getRight().equals(10));
	}

	@Test
	public void testSplitNumber2() {
		// 5 divides 10 evenly, so the loop emits [1,5] and the tail adds [6,10].
		final List<Tuple<Integer, Integer>> splitNumber = PagerUtils.splitNumber(10, 5);

		Assert.assertNotNull(splitNumber);

		Assert.assertEquals(2, splitNumber.size());

		Assert.assertEquals(1, splitNumber.get(0).getLeft().intValue());
		Assert.assertEquals(5, splitNumber.get(0).getRight().intValue());

		Assert.assertEquals(6, splitNumber.get(1).getLeft().intValue());
		Assert.assertTrue(splitNumber.get(1).getRight().equals(10));

	}

	@Test
	public void testSplitNumber3() {
		// The size exceeds the maximum, so the loop never runs and only the clamped [1,10] is
		// returned.
		final List<Tuple<Integer, Integer>> splitNumber = PagerUtils.splitNumber(10, 20);

		Assert.assertNotNull(splitNumber);

		Assert.assertEquals(1, splitNumber.size());

		Assert.assertEquals(1, splitNumber.get(0).getLeft().intValue());

		Assert.assertTrue(splitNumber.get(0).getRight().equals(10));

	}

	@Test
	public void testSplitNumber4() {
		// A size of zero is replaced by the maximum, giving one range [1,20].
		final List<Tuple<Integer, Integer>> splitNumber = PagerUtils.splitNumber(20, 0);

		Assert.assertNotNull(splitNumber);

		Assert.assertEquals(1, splitNumber.size());

		Assert.assertEquals(1, splitNumber.get(0).getLeft().intValue());

		Assert.assertTrue(splitNumber.get(0).getRight().equals(20));

	}

	@Test
	public void testSplitNumber5() {
		// A negative size is handled the same way as zero.
		final List<Tuple<Integer, Integer>> splitNumber = PagerUtils.splitNumber(20, -1);

		Assert.assertNotNull(splitNumber);

		Assert.assertEquals(1, splitNumber.size());

		Assert.assertEquals(1, splitNumber.get(0).getLeft().intValue());

		Assert.assertTrue(splitNumber.get(0).getRight().equals(20));

	}

	@Test
	public void testGetPage() {
		final List<Integer> sourceList = Lists.newArrayList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);

		Assert.assertEquals(Lists.newArrayList(1, 2, 3), PagerUtils.getPage(sourceList, 1, 3));
		Assert.assertEquals(Lists.newArrayList(4, 5, 6), PagerUtils.getPage(sourceList, 2, 3));
		Assert.assertEquals(Lists.newArrayList(7, 8, 9), PagerUtils.getPage(sourceList, 3, 3));
		// The fourth page starts at index 9 and is clamped to the list end, so it holds only 10.
		Assert.assertEquals(Lists.newArrayList(10), PagerUtils.getPage(sourceList, 4, 3));
		// Page 5 starts at index 12, past the size of 10, so the result is empty.
		Assert.assertEquals(Lists.newArrayList(), PagerUtils.getPage(sourceList, 5, 3));
	}

	/**
	 * Page 0 is rejected by the page <= 0 guard.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testGetPage1() {
		PagerUtils.getPage(Lists.newArrayList(1), 0, 3);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testGetPage2() {
		PagerUtils.getPage(Lists.newArrayList(1), -1, 3);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testGetPage3() {
		// A page size of 0 is rejected even though the page number is valid.
		PagerUtils.getPage(Lists.newArrayList(1), 3, 0);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testGetPage4() {
		PagerUtils.getPage(Lists.newArrayList(1), 3, -1);
	}

	@Test
	public void testGetPage5() {
		// A null source passes the argument checks and is returned as an empty list, not an
		// exception.
		final List<Integer> page = PagerUtils.getPage(null, 3, 3);
		Assert.assertEquals(Lists.newArrayList(), page);
	}

	@Test
	public void testGetPage6() {
		// An empty source with page 3 also gives an empty list.
		final List<Integer> page = PagerUtils.getPage(Lists.newArrayList(), 3, 3);
		Assert.assertEquals(Lists.newArrayList(), page);
	}
}
