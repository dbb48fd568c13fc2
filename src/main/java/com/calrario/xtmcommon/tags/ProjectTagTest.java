/*
 * Checks ProjectTag.equals for reflexivity and symmetry across different ids and value lists. The
 * assertions pin down three rules: value order does not matter, even with nulls among the values;
 * a value repeated a different number of times makes tags unequal; and two tags built with the
 * no-argument constructor are equal.
 */
package com.calrario.xtmcommon.tags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import org.junit.Test;

public class ProjectTagTest {

	@Test
	public void testEquality(){
		// pt0 and pt1 differ only in value order (1,3,2 against 1,2,3) and are asserted equal
		// below.
		ProjectTag pt0 = new ProjectTag(1L, Lists.newArrayList(1L,3L,2L));
		ProjectTag pt1 = new ProjectTag(1L, Lists.newArrayList(1L,2L,3L));
		ProjectTag pt2 = new ProjectTag(2L, Lists.newArrayList(1L,2L,3L));
		ProjectTag pt3 = new ProjectTag(2L, Lists.newArrayList(1L,2L,3L,4L));
		ProjectTag pt4 = new ProjectTag(3L, new ArrayList<Long>());
		ProjectTag pt5 = new ProjectTag(3L, Lists.newArrayList(1L));
		ProjectTag pt6 = new ProjectTag();
		ProjectTag pt7 = new ProjectTag();
		ProjectTag pt8 = new ProjectTag();
		pt8.addValue(4L);
		ProjectTag pt9 = new ProjectTag();
		pt9.addValue(4L);
		// pt10 adds 4 twice, while pt9 adds it once, and the two must compare unequal, so repeated
		// values count.
		ProjectTag pt10 = new ProjectTag();
		pt10.addValue(4L);
		pt10.addValue(4L);
		// pt11 and pt12 hold the same nulls and the same 2 at different positions, and must still
		// compare equal.
		ProjectTag pt11 = new ProjectTag(1L, Lists.<Long>newArrayList(null,2L,null));
		ProjectTag pt12 = new ProjectTag(1L, Lists.<Long>newArrayList(null,null,2L));
		
		// reflexive
		assertTrue(pt0.equals(pt0));
		assertTrue(pt1.equals(pt1));
		assertTrue(pt2.equals(pt2));
		assertTrue(pt3.equals(pt3));
		assertTrue(pt4.equals(pt4));
		assertTrue(pt5.equals(pt5));
		assertTrue(pt6.equals(pt6));
		assertTrue(pt7.equals(pt7));
		assertTrue(pt8.equals(pt8));
		assertTrue(pt9.equals(pt9));
		assertTrue(pt10.equals(pt10));
		assertTrue(pt11.equals(pt11));
		assertTrue(pt12.equals(pt12));
		
		
		// symmetric
		assertTrue(pt0.equals(pt1));
		assertTrue(pt1.equals(pt0));
		assertFalse(pt1.equals(pt2));
		assertFalse(pt2.equals(pt1));
		assertFalse(pt2.equals(pt3));
		assertFalse(pt3.equals(pt2));
		assertFalse(pt4.equals(pt5));
		assertFalse(pt5.equals(pt4));
		// A tag from the no-argument constructor must differ from one with id 3 and value 1.
		assertFalse(pt6.equals(pt5));
		assertFalse(pt5.equals(pt6));
		assertTrue(pt6.equals(pt7));
		assertTrue(pt7.equals(pt6));
		assertTrue(pt8.equals(pt9));
		assertTrue(pt9.equals(pt8));
		assertFalse(pt10.equals(pt9));
		assertFalse(pt9.equals(pt10));
		assertTrue(pt11.equals(pt12));
		assertTrue(pt12.equals(pt11));
	}
	
}
