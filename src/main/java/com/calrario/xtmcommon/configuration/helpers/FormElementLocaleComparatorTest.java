/*
 * Pins down the exact return values of FormElementLocaleComparator for null elements, null orders,
 * order comparison and label tie-breaking. Most cases run in both argument orders to confirm that
 * the result flips sign. The expected values are exactly -1, 0 or 1, so any change that returns
 * other magnitudes breaks these tests even if the ordering stays the same.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.xtmcommon.configuration.to.IOrderable;

import java.util.function.BiFunction;

import org.junit.Assert;
import org.junit.Test;

public class FormElementLocaleComparatorTest {
	private static FormElementLocaleComparator comparator = new FormElementLocaleComparator();
	
	@Test
	public void testNull(){
		IOrderable group1 = null;
		IOrderable group2 = null;
		test(0, group1, group2);
	}
	
	@Test
	public void testNull1(){
		IOrderable group1 = null;
		IOrderable group2 = null;
		test(0, group2, group1);
	}
	
	@Test
	public void testFirstNull(){
		IOrderable group1 = null;
		// Only the first argument is a null element, so it must sort first.
		IOrderable group2 = createIOrderable.apply(1, null);
		test(-1, group1, group2);
	}
	
	@Test
	public void testSecondNull(){
		IOrderable group1 = null;
		IOrderable group2 = createIOrderable.apply(1, null);
		// Reverses the testFirstNull pair, so the null element comes second and the expected
		// result is 1.
		test(1, group2, group1);
	}
	
	@Test
	public void testNamesEmpty(){
		// These elements have a null order, not an empty label; two null orders must compare as 0.
		IOrderable group1 = createIOrderable.apply(null, null);
		IOrderable group2 = createIOrderable.apply(null, null);
		test(0, group1, group2);
	}
	
	@Test
	public void testNamesEmpty1(){
		IOrderable group1 = createIOrderable.apply(null, null);
		IOrderable group2 = createIOrderable.apply(null, null);
		test(0, group2, group1);
	}
	
	@Test
	public void testFirstNameNull(){
		IOrderable group1 = createIOrderable.apply(null, null);
		// A null order against order 1 must give -1, because this comparator sorts null orders
		// first.
		IOrderable group2 = createIOrderable.apply(1, null);
		test(-1, group1, group2);
	}
	
	@Test
	public void testSecondNameNull(){
		IOrderable group1 = createIOrderable.apply(null, null);
		IOrderable group2 = createIOrderable.apply(1, null);
		test(1, group2, group1);
	}
	
	
	@Test
	public void test1(){
		IOrderable group1 = createIOrderable.apply(1, null);
		IOrderable group2 = createIOrderable.apply(2, null);
		test(-1, group1, group2);
	}
	
	@Test
	public void test2(){
		IOrderable group1 = createIOrderable.apply(1, null);
		IOrderable group2 = createIOrderable.apply(2, null);
		test(1, group2, group1);
	}
	
	@Test
	public void test3(){
		IOrderable group1 = createIOrderable.apply(1, null);
		// Equal orders with null labels reach compareCaseInsensitive with two nulls, which must
		// return 0.
		IOrderable group2 = createIOrderable.apply(1, null);
		test(0, group1, group2);
	}
	
	@Test
	public void test4(){
		IOrderable group1 = createIOrderable.apply(1, null);
		IOrderable group2 = createIOrderable.apply(1, null);
		test(0, group2, group1);
	}
	
	@Test
	public void test5(){
		// The orders are equal, so the result comes from labels "a" and "b" and must be exactly
		// -1.
		IOrderable group1 = createIOrderable.apply(1, "a");
		IOrderable group2 = createIOrderable.apply(1, "b");
		test(-1, group1, group2);
	}
	
	@Test
	public void test6(){
		IOrderable group1 = createIOrderable.apply(1, "a");
		IOrderable group2 = createIOrderable.apply(1, "b");
		test(1, group2, group1);
	}
	
	/**
	 * Asserts the exact value, not just its sign.
	 */
	private void test(int expectedCompareResult, IOrderable arg1, IOrderable arg2){
		int result = comparator.compare(arg1, arg2);
		Assert.assertEquals(expectedCompareResult, result);
	}
	
	/**
	 * Builds a minimal IOrderable from an order and a label; the tooltip order is fixed at 0
	 * because this comparator never reads it.
	 */
	private BiFunction<Integer, String, IOrderable> createIOrderable = (order, name) -> {
		IOrderable orderable = new IOrderable() {
			
			@Override
			public Integer getOrder() {
				return order;
			}
			
			@Override
			public String getLocalizedLabel() {
				return name;
			}

			@Override
			public Integer getTooltipOrder() {
				return new Integer(0);
			}
		};
		return orderable;
	};
	
}
