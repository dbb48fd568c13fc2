/*
 * Checks the collection finder with a matcher that compares description strings. An object whose
 * description equals the nested description of one list item is found. One whose description
 * matches no item is not found.
 */
package com.calrario.common.text.collections;

import com.calrario.common.XTMLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListFinderUtilsTest {

	private static XTMLogger logger;

	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(ListFinderUtilsTest.class);
	}

	@Test
	public void testFindingItemOnTheList() {
		logger.info("testFindingItemOnTheList");

		final List<TestSimpleItem> simpleItems = new ArrayList<TestSimpleItem>();
		simpleItems.add(new TestSimpleItem("a1", new TestSimpleItemObject("desc1")));
		simpleItems.add(new TestSimpleItem("a2", new TestSimpleItemObject("desc2")));

		final TestSimpleItemObject object = new TestSimpleItemObject("desc2");
		final TestSimpleItemObject object2 = new TestSimpleItemObject("desc3");

		// Compares description text rather than object identity, so a freshly built object with
		// the same description counts as present.
		final IListFinder<TestSimpleItem, TestSimpleItemObject> finder = new IListFinder<TestSimpleItem, TestSimpleItemObject>() {

			@Override
			public boolean exists(TestSimpleItem listItem, TestSimpleItemObject existingObject) {
				boolean resp = listItem.getObject().getDesc().equals(existingObject.getDesc());
				return resp;
			}

		};
		// "desc2" equals the second item's description, so the scan stops there and returns true.
		boolean exists = new ListFinderUtils<TestSimpleItem, TestSimpleItemObject>().find(simpleItems, object, finder);
		boolean exists2 = new ListFinderUtils<TestSimpleItem, TestSimpleItemObject>().find(simpleItems, object2, finder);
		
		Assert.assertTrue(exists);
		// "desc3" matches neither "desc1" nor "desc2", so the scan runs to the end and returns
		// false.
		Assert.assertFalse(exists2);
	}

}
